/*
 * Starts ACT_MoreMayKnown on a tap; the fragment's getActivity gives the Intent its context, so
 * the fragment must be attached, and the fragment itself, not the activity, starts it.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

class MayKnowClick implements View.OnClickListener {

    final FRA_MoreMain fragment;

    MayKnowClick(FRA_MoreMain fra) {
        fragment = fra;
    }

    @Override
    public void onClick(View view) {
        // Opens the list of people the network recommends, as About does, without a result.
        Intent intent = new Intent(fragment.getActivity(), ACT_MoreMayKnown.class);
        fragment.startActivity(intent);
    }
}
