/*
 * Holds one tab's tag, indicator view and fragment class, which XSTabFragment reads to add the tab
 * and to index its indicator by tag.
 */
package com.huawei.xs.widget.base.frame;

import android.view.View;

public class TabSpec
{
    public String tabTag;
    public View indicatorView;
    public Class fragmentClass;

    public TabSpec(String tabTag, View indicatorView, Class fragmentClass)
    {
        this.tabTag = tabTag;
        this.indicatorView = indicatorView;
        this.fragmentClass = fragmentClass;
    }
}
