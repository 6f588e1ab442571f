/*
 * Item click callback that opens ACT_MoreFeatureIntroduce. It passes the text of the
 * str_features_url string resource under the key URL_DATA_STRING, so the page to load is set in
 * resources rather than in code.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.ItemClickCallback;

class FeatureIntroduceClick implements ItemClickCallback {

    final FRA_MoreMain fragment;

    FeatureIntroduceClick(FRA_MoreMain fra) {
        fragment = fra;
    }

    @Override
    public void onItemClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ACT_MoreFeatureIntroduce.class);
        intent.putExtra("URL_DATA_STRING", fragment.getString(R.string.str_features_url));
        fragment.startActivity(intent);
    }
}
