/*
 * Checks that an error recorded through ACT_DebugViewError appears, decoded, on DebugActivity when
 * it is started with start type 1002.
 */
package com.huawei.debug;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    /**
     * Depth-first search for any TextView whose text contains the given text, so a match inside a
     * longer line also counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theErrorViewShowsReportedErrorsDecoded() {
        // Recorded first. setup then runs create, start and resume, so the views exist before the
        // search.
        ACT_DebugViewError.addError("200-2-486", "call rejected", "12:00");
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class,
                new Intent().putExtra("INTENT_ACT_STARTTYPE", 1002)).setup().get();
        // The error code is expected back with its parts decoded into a call type and a SIP status
        // text on the same line.
        assertTrue(shows(screen.getWindow().getDecorView(), "ErrCode: 200-2-486 [Voice Call] SIP: 486 Busy Here"));
        assertTrue(shows(screen.getWindow().getDecorView(), "ErrDesc: call rejected"));
    }
}
