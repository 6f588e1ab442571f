/*
 * Tab fragment whose layout, tab host, container and tab list come from a TabParams object in its
 * arguments under "tab_para". onCreate reads it, and the fragment lifecycle runs onCreate before
 * onCreateView calls getLayoutId and initView. setupTabs then adds one tab per TabSpec as a child
 * fragment and records each indicator view by tag.
 */
package com.huawei.xs.widget.base.frame;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;

import java.util.HashMap;

public class XSTabFragment extends XSFragment
{

    protected FragmentTabHost tabHost;
    protected TabWidget tabWidget;
    protected HashMap tabViews = new HashMap();
    private TabParams tabParams;

    private void setupTabs(View rootView)
    {
        tabHost = (FragmentTabHost) rootView.findViewById(tabParams.getTabHostId());
        // Uses the child fragment manager, so the tab fragments are nested inside this fragment.
        tabHost.setup(getActivity(), getChildFragmentManager(), tabParams.getContainerId());
        tabWidget = tabHost.getTabWidget();
        for (int i = 0; i < tabParams.getTabSpecs().size(); i++)
        {
            TabSpec spec = (TabSpec) tabParams.getTabSpecs().get(i);
            // An indicator view that still has a parent must be detached before it can be set as
            // this tab's indicator, and it is deselected so it does not show as active.
            ViewGroup parent = (ViewGroup) spec.indicatorView.getParent();
            if (parent != null)
            {
                parent.removeView(spec.indicatorView);
                spec.indicatorView.setSelected(false);
            }
            tabHost.addTab(tabHost.newTabSpec(spec.tabTag).setIndicator(spec.indicatorView), spec.fragmentClass,
                    null);
            // A later spec with the same tag replaces the earlier entry here.
            tabViews.put(spec.tabTag, spec.indicatorView);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState)
    {
        setupTabs(rootView);
    }

    @Override
    protected int getLayoutId()
    {
        return tabParams.getLayoutId();
    }

    @Override
    protected void setupListeners()
    {
    }

    @Override
    protected void initData()
    {
    }

    public FragmentTabHost getTabHost()
    {
        return tabHost;
    }

    public int getTabCount()
    {
        // Zero until onCreate has read the arguments.
        return tabParams == null ? 0 : tabParams.getTabSpecs().size();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The arguments must be present and hold "tab_para", or this line throws.
        tabParams = (TabParams) getArguments().getSerializable("tab_para");
    }
}
