/*
 * Item click callback that opens ACT_MoreBaseSettings. The intent's context is the fragment's host
 * activity, and the fragment starts it with plain startActivity, so no result returns.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.widget.ItemClickCallback;

class BaseSettingsClick implements ItemClickCallback {

    final FRA_MoreMain fragment;

    BaseSettingsClick(FRA_MoreMain fra) {
        fragment = fra;
    }

    @Override
    public void onItemClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ACT_MoreBaseSettings.class);
        fragment.startActivity(intent);
    }
}
