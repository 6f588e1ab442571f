/*
 * Reacts to login status broadcasts on the personal-info step. Status 3 is ignored. Status 1 saves
 * the nickname and any portrait to the user's contact info and then notifies the callback. Every
 * other status shows a tip chosen by the reason.
 */
package com.huawei.rcs.modules.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;

class RegisterStatusReceiver extends BroadcastReceiver {
    final FRA_RegisterPersonalInfo fragment;

    RegisterStatusReceiver(FRA_RegisterPersonalInfo aFRA_RegisterPersonalInfo) {
        fragment = aFRA_RegisterPersonalInfo;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Rechecks the action, so a broadcast with any other action is ignored even if it is
        // delivered.
        if ("com.huawei.rcs.login.STATUS_CHANGED".equals(intent.getAction())) {
            int newStatus = intent.getIntExtra("new_status", -1);
            int errorCode = intent.getIntExtra("reason", -1);
            LogApi.d("FRA_RegisterPersonalInfo", "LoginStateReceiver newStatus==" + newStatus
                    + "  errorCode==" + errorCode);

            switch (newStatus) {
            case 3:
                break;
            case 1:
                // Without a callback nothing is saved, not even the nickname.
                if (fragment.callback != null) {
                    ContactApi
                            .getMyInfo().updateItem(fragment.activity,
                                    1L,
                                    fragment.nicknameInput.getInputContent());
                    // The portrait is saved only when setPortrait stored one; the nickname is
                    // always written before it, whatever the box holds.
                    if (null != fragment.portraitBitmap) {
                        ContactApi.getMyInfo()
                                .updateItem(fragment.activity,
                                        5L, fragment.portraitBitmap);
                    }
                    // Sent only after both update calls, so the callback is told last.
                    fragment.callback.showErrorWithType(Integer.toString(989),
                            4);
                }

                break;
            // Any other status shows a tip. A reason of 0 gives the invalid-account message.
            // Any other code, including -1 when the extra is missing, gives the general failure
            // message.
            default:
                if (0 == errorCode) {
                    fragment.showTip(fragment.getString(R.string.login_invalid_account_info));
                } else {
                    fragment.showTip(fragment.getString(R.string.login_failed_msg_title));
                }
                break;
            }
        }
    }

}
