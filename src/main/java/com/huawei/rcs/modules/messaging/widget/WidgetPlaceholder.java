/*
 * Declares an empty class with no fields or methods.
 */
package com.huawei.rcs.modules.messaging.widget;

class WidgetPlaceholder {
}
