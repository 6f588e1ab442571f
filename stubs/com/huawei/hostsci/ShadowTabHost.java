// Stands in for Robolectric's own TabHost and TabSpec shadows under the host: none of their
// methods is replaced, so TabHost's own addTab puts each indicator into the TabWidget and its own
// setCurrentTab switches the content, as on a device. Outside com.huawei.sci, so that Robolectric
// does not instrument it.
package com.huawei.hostsci;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class ShadowTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class ShadowTabSpec {
    }
}
