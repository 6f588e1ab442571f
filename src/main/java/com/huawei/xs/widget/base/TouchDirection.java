/*
 * Holds the same five constants, in the same order, as SlideDirection.
 */
package com.huawei.xs.widget.base;

enum TouchDirection
{
  LEFT, RIGHT, NO_DIRECTION, SCROLL_LEFT, SCROLL_RIGHT;
}
