/*
 * Drives XSWLeftSlidingActionListView with hand-made touch events. The adapter builds three rows,
 * each with a 200 px text and an 80 px action button that starts GONE and carries the id passed to
 * setQuickActionItemId. After a measure and layout at 300×300, the test swipes row 1 leftwards
 * from x 250 to x 150 and expects its action button to be VISIBLE. It then clicks that button and
 * expects the listener to receive position 1 and the button to be GONE again.
 */
package com.huawei.xs.widget.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Swiping a row left shows its action button; its click reports the row and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XSWLeftSlidingActionListViewTest {

    /**
     * Every row's action button and setQuickActionItemId share this id, which is how the list
     * finds the button to show.
     */
    private static final int ACTION_ID = 0x7f7f0001;

    /**
     * Calls onTouchEvent directly, so dispatchTouchEvent and any onInterceptTouchEvent are
     * skipped. Down and event times are equal, and the meta state is 0. The event is recycled
     * because obtain takes it from a shared pool.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void swipeShowsTheActionAndItsClickReportsTheRow() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XSWLeftSlidingActionListView list = new XSWLeftSlidingActionListView(activity, null);
        list.setAdapter(new BaseAdapter() {
            public int getCount() { return 3; }
            public Object getItem(int i) { return i; }
            public long getItemId(int i) { return i; }
            public View getView(int i, View convert, ViewGroup parent) {
                LinearLayout row = new LinearLayout(activity);
                TextView text = new TextView(activity);
                text.setText("row " + i);
                row.addView(text, new LinearLayout.LayoutParams(200, 50));
                Button action = new Button(activity);
                action.setId(ACTION_ID);
                action.setVisibility(View.GONE);
                row.addView(action, new LinearLayout.LayoutParams(80, 50));
                return row;
            }
        });
        list.setQuickActionItemId(ACTION_ID);
        final int[] reported = {-1};
        list.setOnQuickActionClickListenor(new LayoutStateListener() {
            public void onStateChanged(int position) { reported[0] = position; }
        });
        // Without measure and layout the list has no children, and getChildAt(1) would return
        // null; the 300 px height leaves room for all three 50 px rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);

        // 10 px below row 1's top is inside its 50 px height, so the gesture lands on row 1 and
        // not on a neighbouring row.
        float y = list.getChildAt(1).getTop() + 10;
        // The swipe moves 100 px leftwards, from x 250 to x 150, with no vertical movement.
        touch(list, MotionEvent.ACTION_DOWN, 250, y);
        touch(list, MotionEvent.ACTION_MOVE, 150, y);
        touch(list, MotionEvent.ACTION_UP, 150, y);
        View action = list.getChildAt(1).findViewById(ACTION_ID);
        assertEquals(View.VISIBLE, action.getVisibility());

        action.performClick();
        assertEquals(1, reported[0]);
        // After the click the button is back in the GONE state it had before the swipe.
        assertEquals(View.GONE, action.getVisibility());
    }
}
