/*
 * Collects the tab setup before it is handed on. The three ids are fixed by the constructor, and
 * addTab calls extend the spec list until the object is passed to the fragment.
 */
package com.huawei.xs.widget.base.frame;

import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a tab frame: its layout, the ids of the tab host and of the container the tab
 * fragments go into, and one TabSpec per tab in the order added. It reaches XSTabFragment as a
 * Serializable argument ("tab_para"); the indicator views are not serializable, so the fragment
 * state must not be saved with it.
 */
public class TabParams implements Serializable
{
    private final int layoutId;
    private final int tabHostId;
    private final int containerId;
    /**
     * Raw list of TabSpec. getTabSpecs hands out this same list, so a caller's changes show here,
     * and duplicate tags are stored as given.
     */
    private final List tabSpecs = new ArrayList();

    public TabParams(int layoutId, int tabHostId, int containerId)
    {
        this.layoutId = layoutId;
        this.tabHostId = tabHostId;
        this.containerId = containerId;
    }

    public void addTab(String tabTag, View indicatorView, Class fragmentClass)
    {
        tabSpecs.add(new TabSpec(tabTag, indicatorView, fragmentClass));
    }

    public List getTabSpecs()
    {
        return tabSpecs;
    }

    public int getLayoutId()
    {
        return layoutId;
    }

    public int getTabHostId()
    {
        return tabHostId;
    }

    public int getContainerId()
    {
        return containerId;
    }
}
