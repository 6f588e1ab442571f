/*
 * Exercises XSWTipsBarView inside a Robolectric activity and moves the paused main looper forward
 * so its delayed hides run at set times. newBar starts every bar GONE, so any visibility a test
 * sees comes only from the calls under test. show with a duration makes the bar visible and
 * schedules a hide. Plain show drops a pending hide. setMessage fills the title and detail lines,
 * and a line with no text is hidden. A message followed by hideDelayed leaves the bar visible
 * until the delay passes. A cancelable bar hides on a tap.
 */
package com.huawei.rcs.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The tips bar: timed showing, its two message lines, and the tap that cancels it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XSWTipsBarViewTest {

    private XSWTipsBarView newBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XSWTipsBarView bar = new XSWTipsBarView(activity);
        activity.setContentView(bar);
        bar.setVisibility(View.GONE);
        return bar;
    }

    @Test
    public void showForADurationThenHides() {
        XSWTipsBarView bar = newBar();
        bar.setMessage("Sent", R.color.rcs_dark_gray, "", 0);
        bar.show(900);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // At 800 ms of the 900 ms the hide has not run yet; the next 200 ms pass 900 ms, so it
        // runs and the bar is GONE.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, bar.getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void showDropsAPendingHide() {
        XSWTipsBarView bar = newBar();
        bar.show(500);
        bar.show();
        // The hide scheduled for 500 ms would have run inside these 1000 ms; the bar is still
        // visible, so the later show() removed it.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void messageLinesAndColours() {
        XSWTipsBarView bar = newBar();
        bar.setMessage("No network", R.color.rcs_red, "", 0);
        TextView title = bar.getMessageTitleTextView();
        assertEquals("No network", title.getText().toString());
        // The colour resource id is resolved to a colour value and applied to the title; the
        // detail line is GONE because its text was the empty string.
        assertEquals(0xFFD83A3A, title.getCurrentTextColor());
        assertEquals(View.GONE, bar.findViewById(R.id.tips_message_detail).getVisibility());
        // With string ids, 0 stands for no text.
        bar.setMessage(0, 0, R.string.str_base_action_cancel, 0);
        // A title id of 0 hides the title line, while the detail id resolves to the "Cancel"
        // string and fills the detail line.
        assertEquals(View.GONE, title.getVisibility());
        assertEquals("Cancel", ((TextView) bar.findViewById(R.id.tips_message_detail)).getText().toString());
    }

    @Test
    public void aMessageShowsTheBarUntilItsDelayedHide() {
        XSWTipsBarView bar = newBar();
        bar.setMessage("Wrong password", R.color.rcs_red, "", 0);
        bar.hideDelayed(2000);
        assertEquals(View.VISIBLE, bar.getVisibility());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aCancelableBarHidesWhenTapped() {
        XSWTipsBarView bar = newBar();
        bar.show();
        bar.setCancelable(true);
        bar.performClick();
        // Runs whatever the click posted to the main looper before visibility is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, bar.getVisibility());
    }
}
