/*
 * Base for list entries; XSBaseAdapter uses getItemType to choose each row's holder and renderer.
 */
package com.huawei.xs.widget.base.frame;

public abstract class ListItem
{
    public abstract String getItemType();
}
