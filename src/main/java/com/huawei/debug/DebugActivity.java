/*
 * onCreate picks a screen from the start type, keeps it in the static current and lets it build
 * itself on this activity; an unknown type, or no extra at all (read as 0), just finishes. Only
 * one screen lives at a time: clear and onDestroy both destroy it and null current.
 */
package com.huawei.debug;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts one debug screen, chosen by the extra "INTENT_ACT_STARTTYPE": 1001 setting, 1002 error
 * list, 1003 ping, 1004 send mail.
 */
public class DebugActivity extends Activity {
    private static ACT_DebugBase current;

    /**
     * Closes the debug screen that is open, so a new one can take its place.
     */
    public static void clear() {
        if (null != current) {
            // Taken before destroy, which nulls mActivity, so the hosting activity can still be
            // finished afterwards.
            Activity activity = current.mActivity;
            current.destroy();
            current = null;
            if (null != activity) {
                activity.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch (getIntent().getIntExtra("INTENT_ACT_STARTTYPE", 0)) {
            case 1001:
                current = new ACT_DebugSetting();
                break;
            case 1002:
                current = new ACT_DebugViewError();
                break;
            case 1003:
                current = new ACT_DebugPing();
                break;
            case 1004:
                current = new DebugSendMail();
                break;
            default:
                finish();
                return;
        }
        current.create(this);
    }

    @Override
    protected void onDestroy() {
        // Only the activity that owns current clears it; a newer DebugActivity may already have
        // replaced current, and that screen must survive this older one's destroy.
        if (null != current && current.mActivity == this) {
            current.destroy();
            current = null;
        }
        super.onDestroy();
    }
}
