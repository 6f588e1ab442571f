/*
 * Click listener that opens ACT_MoreModifyName with the current nickname as an extra. It uses
 * startActivityForResult with request code 4, so the edited value returns to the activity under
 * that code.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

class MyInfoNickNameEditClick implements View.OnClickListener {

    final ACT_MoreMyInfo activity;

    MyInfoNickNameEditClick(ACT_MoreMyInfo act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ACT_MoreModifyName.class);
        intent.putExtra("com.huawei.rcs.modules.more.USERS_NICK_NAME", activity.nickName);
        activity.startActivityForResult(intent, 4);
    }
}
