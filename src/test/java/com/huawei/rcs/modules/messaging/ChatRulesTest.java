/*
 * Checks two formatting rules under Robolectric: formatDateWithYesterday gives only the clock time
 * for today, a localized yesterday label plus time for the day before, and year/month/day plus
 * time for older dates, while getFaceText turns known face keys into ImageSpans and leaves other
 * text alone. Dates are built relative to the current clock, so the expectations hold on any run
 * day.
 */
package com.huawei.rcs.modules.messaging;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.face.FaceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;

/** The rules the chat rows rest on: how a message's time heads the list, and where faces go in text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRulesTest {
    /**
     * Moves back whole days from now and then overwrites only hour and minute, so seconds and
     * milliseconds keep their current values; at(1, 23, 59) is yesterday at 23:59.
     */
    private static Date at(int daysAgo, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }

    @Test
    public void dateHeadersShortenWithAge() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("09:05", MessageUtil.formatDateWithYesterday(app, at(0, 9, 5)));
        assertEquals(app.getString(com.huawei.rcs.R.string.str_base_show_yesterday) + " 23:59",
                MessageUtil.formatDateWithYesterday(app, at(1, 23, 59)));
        Calendar lastYear = Calendar.getInstance();
        // Calendar months are zero-based: MARCH is stored as 2 but must come out as 03 in the
        // header.
        lastYear.set(lastYear.get(Calendar.YEAR) - 1, Calendar.MARCH, 4, 8, 30);
        assertEquals((lastYear.get(Calendar.YEAR)) + "/03/04 08:30",
                MessageUtil.formatDateWithYesterday(app, lastYear.getTime()));
    }

    @Test
    public void faceKeysBecomeImagesAndOtherTextStays() {
        FaceUtil faces = FaceUtil.getInstance(RuntimeEnvironment.getApplication());
        Spanned text = (Spanned) faces.getFaceText("hi [applause] and :-) but [nothing]");
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        // The first span begins after the three characters of "hi " and ends at 13, covering the
        // ten-character bracketed applause key; the unknown bracketed word at the end adds no
        // span.
        assertEquals(3, text.getSpanStart(spans[0]));
        assertEquals(13, text.getSpanEnd(spans[0]));
        assertEquals(0, ((Spanned) faces.getFaceText("plain")).getSpans(0, 5, ImageSpan.class).length);
        // A null input yields an empty result rather than an exception.
        assertEquals("", faces.getFaceText(null).toString());
    }
}
