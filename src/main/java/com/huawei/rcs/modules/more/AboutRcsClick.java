/*
 * Item click callback for the fragment. Each click builds an explicit intent for ACT_MoreAboutRcs
 * from the fragment's host activity and starts it through the fragment, with no result expected
 * back.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.widget.ItemClickCallback;

class AboutRcsClick implements ItemClickCallback {

    final FRA_MoreMain fragment;

    AboutRcsClick(FRA_MoreMain fra) {
        fragment = fra;
    }

    @Override
    public void onItemClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ACT_MoreAboutRcs.class);
        fragment.startActivity(intent);
    }
}
