/*
 * Five direction constants: left, right, none, and scrolling left or right.
 */
package com.huawei.xs.widget.base;

enum SlideDirection {
    LEFT, RIGHT, NO_DIRECTION, SCROLL_LEFT, SCROLL_RIGHT
}
