/*
 * Checks XSPAlertDialog under Robolectric by showing a two-button dialog in a real activity. It
 * then reads back the platform AlertDialog that Robolectric recorded to check the shown texts,
 * that a click on button 2 reaches the second listener once, and that dismissDialog hides both the
 * wrapper and the platform dialog.
 */
package com.huawei.rcs.widget.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The alert dialog fills its layouts and hands the button clicks on; dismissDialog closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XSPAlertDialogTest {

    @Test
    public void twoButtonDialogShowsItsTextsAndPassesClicks() {
        // setup() takes the activity through create, start and resume, so it has a window the
        // dialog can attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XSPAlertDialog dialog = new XSPAlertDialog(activity);
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals; it counts clicks.
        final int[] clicked = {0};
        // The first button's listener is null; only the second listener is checked.
        dialog.showTwoButtonDialogCancelable("Title", "Message", "No", null, "Yes", new View.OnClickListener() {
            public void onClick(View v) { clicked[0]++; }
        }, true);
        assertTrue(dialog.isShowing());
        // ShadowDialog keeps the most recently shown dialog; the cast holds only if the wrapper
        // shows an AlertDialog, otherwise a ClassCastException fails the test.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Message", ((TextView) shown.findViewById(R.id.alert_dialog_message)).getText().toString());
        assertEquals("Yes", ((TextView) shown.findViewById(R.id.alert_dialog_button_2)).getText().toString());
        // performClick runs the click listener synchronously, so the count is already 1 on the
        // next line.
        shown.findViewById(R.id.alert_dialog_button_2).performClick();
        assertEquals(1, clicked[0]);
        dialog.dismissDialog();
        assertFalse(dialog.isShowing());
        // The platform dialog is checked as well, so a wrapper that only reset its own flag would
        // fail here.
        assertFalse(shown.isShowing());
    }
}
