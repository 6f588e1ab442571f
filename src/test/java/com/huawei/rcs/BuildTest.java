/*
 * Checks that generated resource ids equal the numbers kept in the holder classes, and pins a few
 * TimeFormatUtil results.
 */
package com.huawei.rcs;

import static org.junit.Assert.assertEquals;

import com.huawei.xs.widget.base.analysis.TimeFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

/** The build: aapt's resource ids keep the numbers the holder classes give, and the code runs on them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildTest {
    @Test
    public void resourceIdsKeepTheHoldersNumbers() {
        assertEquals(StringResourceIds.app_name, R.string.app_name);
        // Passes only if the holder's id resolves to the app's string resource at runtime.
        assertEquals("RCS", RuntimeEnvironment.getApplication().getString(StringResourceIds.app_name));
    }

    @Test
    public void timeFormatRules() {
        assertEquals("00:00", TimeFormatUtil.formatTime(RuntimeEnvironment.getApplication(), 0));
        // A time one minute in the future is expected to format the same as time 0.
        assertEquals("00:00", TimeFormatUtil.formatTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis() + 60000));
        // 90000 ms is one and a half minutes and is expected as 1, so the part minute is dropped.
        assertEquals(1, TimeFormatUtil.minutesBetween(new Date(0), new Date(90000)));
    }
}
