/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.huawei.rcs.widget;

public final class WidgetUtils
{
}
