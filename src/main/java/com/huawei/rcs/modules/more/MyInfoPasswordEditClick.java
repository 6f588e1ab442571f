/*
 * Click listener that opens ACT_MoreModifyPassword with plain startActivity. Unlike the nickname
 * and signature editors, it gets no result back.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

class MyInfoPasswordEditClick implements View.OnClickListener {

    final ACT_MoreMyInfo activity;

    MyInfoPasswordEditClick(ACT_MoreMyInfo act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ACT_MoreModifyPassword.class);
        activity.startActivity(intent);
    }
}
