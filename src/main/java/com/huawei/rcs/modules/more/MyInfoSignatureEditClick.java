/*
 * Click listener that opens ACT_MoreModifyTopic with the current signature as an extra. It uses
 * startActivityForResult with request code 5, so the edited value returns to the activity under
 * that code.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

class MyInfoSignatureEditClick implements View.OnClickListener {

    final ACT_MoreMyInfo activity;

    MyInfoSignatureEditClick(ACT_MoreMyInfo act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ACT_MoreModifyTopic.class);
        intent.putExtra("com.huawei.rcs.modules.more.USERS_SIGNATURE", activity.signature);
        activity.startActivityForResult(intent, 5);
    }
}
