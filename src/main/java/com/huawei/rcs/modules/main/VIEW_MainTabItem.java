/*
 * Builds one tab indicator view from the shared indicator layout and fills it with an icon and a
 * label.
 */
package com.huawei.rcs.modules.main;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;

/**
 * The indicator of one main tab: icon, name and an unread flag. The tab id is kept as the view's
 * tag.
 */
public class VIEW_MainTabItem {

    public static View createTabView(Application application, String tabId, int iconId, int labelId) {
        // With no parent given, the root layout attributes of the indicator layout are not applied
        // here.
        View view = LayoutInflater.from(application).inflate(R.layout.main_tab_frame_indicator, null);
        ((ImageView) view.findViewById(R.id.iv_tab_icon)).setImageResource(iconId);
        ((TextView) view.findViewById(R.id.tv_tab_name)).setText(labelId);
        // FRA_MainCustomTabFrame.onClick compares this tag with the current tab tag.
        view.setTag(tabId);
        return view;
    }
}
