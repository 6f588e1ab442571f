/*
 * Drives XSWColumnIndexLetters with synthetic touches and records every entry its listener
 * reports. The column is laid out 100 px high, so five entries get 20 px each, in the order
 * search, favourites, A, B, C. The listener fires only when the touched entry changes. A touch
 * below the last entry still reports the last one. Lifting reports nothing, and a new press
 * reports its entry.
 */
package com.huawei.rcs.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The letter column maps a touch height to its entry and reports each change once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XSWColumnIndexLettersTest {

    /**
     * Builds the event at x = 5 and hands it straight to onTouchEvent; recycle returns it to the
     * pool that obtain takes from.
     */
    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 5, y, 0);
        v.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void touchedEntriesReachTheListenerOncePerChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XSWColumnIndexLetters column = new XSWColumnIndexLetters(activity, null);
        final List<String> got = new ArrayList<String>();
        column.setOnTouchedIndexLetterChangeListener(new OnLetterChangedListener() {
            public void onLetterChanged(String letter) { got.add(letter); }
        });
        // Category 2 puts search and favourites above the letters: 5 entries of 20 px.
        column.setIconCatgory(2);
        column.setLetters(Arrays.asList("A", "B", "C"));
        column.layout(0, 0, 20, 100);
        // y = 45 is entry 2, "A". y = 55 is still entry 2, so nothing is reported. y = 5 is entry
        // 0, "search". y = 300 gives the last entry, "C". After the lift, a press at y = 25 is
        // entry 1, "favourites".
        touch(column, MotionEvent.ACTION_DOWN, 45);
        touch(column, MotionEvent.ACTION_MOVE, 55);
        touch(column, MotionEvent.ACTION_MOVE, 5);
        touch(column, MotionEvent.ACTION_MOVE, 300);
        touch(column, MotionEvent.ACTION_UP, 300);
        touch(column, MotionEvent.ACTION_DOWN, 25);
        assertEquals(Arrays.asList("A", "search", "C", "favourites"), got);
    }
}
