/*
 * Builds XSPTitlebarView inside a Robolectric activity and drives it through findViewById and
 * performClick. The first test records each listener call as one letter, so the order and the
 * number of calls show in a single string. The second test follows the right button's visibility
 * and enabled state through the setters.
 */
package com.huawei.rcs.widget.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The title bar sends each button's click to its listener by the button's tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XSPTitlebarViewTest {

    @Test
    public void clicksReachTheListenerByButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XSPTitlebarView bar = new XSPTitlebarView(activity);
        // Each callback appends one letter, so "LRT" means left, right, then title, each exactly
        // once and in that order.
        final StringBuilder clicks = new StringBuilder();
        bar.setOnTitleBarClickEvent(new TitlebarClickListener() {
            public void onTitleClick(View view) { clicks.append("T"); }
            public void onRightButtonClick(View view) { clicks.append("R"); }
            public void onLeftButtonClick(View view) { clicks.append("L"); }
        });
        bar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
        bar.findViewById(R.id.tv_left_button).performClick();
        bar.findViewById(R.id.tv_right_button).performClick();
        // The title takes clicks only once it has an icon.
        bar.findViewById(R.id.tv_title).performClick();
        bar.setTitleIcon(R.drawable.common_title_done_selector);
        // Only this second title click may count: if the earlier click before setTitleIcon had
        // reached the listener, the string would read "LRTT".
        bar.findViewById(R.id.tv_title).performClick();
        assertEquals("LRT", clicks.toString());
    }

    @Test
    public void disabledOrInvisibleRightButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XSPTitlebarView bar = new XSPTitlebarView(activity);
        View right = bar.findViewById(R.id.tv_right_button);
        // A new bar starts with the right button GONE, not INVISIBLE, so the button takes no
        // layout space until an icon is set.
        assertEquals(View.GONE, right.getVisibility());
        bar.setRightIcon(R.drawable.common_title_done_selector);
        assertEquals(View.VISIBLE, right.getVisibility());
        bar.setRightEnable(false);
        assertEquals(false, right.isEnabled());
        // INVISIBLE, unlike the GONE start state, hides the button but keeps its space in the
        // layout.
        bar.setRightInvisible();
        assertEquals(View.INVISIBLE, right.getVisibility());
    }
}
