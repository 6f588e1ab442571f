/*
 * Screen with no UI that finishes at once when a call session is active and it is not the only
 * living call; otherwise it opens the group or single chat named in its extras, then finishes.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.call.state.CallStateHelper;

public class ACT_TurnToChat extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (CallStateHelper.hasActiveCallSession() && !CallStateHelper.hasOnlyOneLivingCall()) {
            finish();
        }
        else if (getIntent().getBooleanExtra("IsGroupChat", false)) {
            // "IsGroupChat" picks the group screen with the serialized conversation; otherwise the
            // number extra opens a single chat.
            ACT_MessagingGroupChat.start(ACT_TurnToChat.this,
                    (GroupConversation) getIntent().getSerializableExtra("PARAM_CONVERSATION"));
            finish();
        }
        else {
            ACT_MessagingChat.launchFromNumber(this,
                    getIntent().getStringExtra("papam_number"));
            finish();
        }
    }

}
