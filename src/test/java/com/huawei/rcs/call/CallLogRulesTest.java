/*
 * Checks the call log through its public API: rows go straight into CallLogsProvider, then are
 * read back through CallLogApi grouped by number, filtered by type, limited, and deleted through
 * CallLogManager. A last test checks how CallEntity sets its call type, mode and note from its
 * constructor arguments. setUp runs before each test. It initialises the CallLogManager singleton
 * for the Robolectric application and sets CFG_USE_SYS_CALLLOG to CFG_VALUE_NO before any row is
 * written or read.
 */
package com.huawei.rcs.call;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;

import com.huawei.rcs.call.provider.CallLogsProvider;
import com.huawei.rcs.modules.call.biz.CallEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Rules the call log and the call entities rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallLogRulesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CallLogManager.init(app);
        CallApi.setCustomCfg(CallApi.CFG_USE_SYS_CALLLOG, CallApi.CFG_VALUE_NO);
    }

    /**
     * Writes one call row with a fixed duration of 10, "new" set to 0 and a sip_uri built from the
     * number, so "13900000002" gives "sip:13900000002@ims"; the row goes through the content
     * resolver, not through CallLogApi.
     */
    private void call(String number, long date, int type) {
        ContentValues row = new ContentValues();
        row.put("number", number);
        row.put("date", date);
        row.put("duration", 10);
        row.put("type", type);
        row.put("new", 0);
        row.put("sip_uri", "sip:" + number + "@ims");
        app.getContentResolver().insert(CallLogsProvider.CONTENT_URI, row);
    }

    @Test
    public void callsGroupByNumberWithTheNewestCallFirst() {
        call("13900000002", 1000L, CallLog.TYPE_AUDIO_OUTGOING);
        call("13900000003", 2000L, CallLog.TYPE_VIDEO_INCOMING);
        call("13900000002", 3000L, CallLog.TYPE_AUDIO_MISSING);

        // The two rows for 13900000002 (at 1000 and 3000) and the one for 13900000003 (at 2000)
        // collapse into two groups. The 13900000002 group comes first because its newest row, at
        // 3000, is later than 2000. That group reports the type and time of its newest row. A type
        // of 0 and a limit of 0 apply no filter and no limit, as the calls below with a type and
        // with a limit of 1 show.
        List logs = CallLogApi.getContactCallLogList(0, 0);
        assertEquals(2, logs.size());
        ContactCallLog first = (ContactCallLog) logs.get(0);
        assertEquals("13900000002", first.getPeerInfo().getAddress());
        assertEquals(CallLog.TYPE_AUDIO_MISSING, first.getLastCallType());
        assertEquals(3000L, first.getLastCallTimeLong());
        // The limit counts groups, not rows.
        assertEquals(1, CallLogApi.getContactCallLogList(0, 1).size());
        // A type filter keeps only the rows stored with that type.
        assertEquals(1, CallLogApi.getContactCallLogList(CallLog.TYPE_AUDIO_MISSING, 0).size());
    }

    @Test
    public void deletingAllEmptiesTheLog() {
        call("13900000002", 1000L, CallLog.TYPE_AUDIO_OUTGOING);
        // Goes through the manager instance created in setUp; afterwards even an unfiltered,
        // unlimited list is empty.
        CallLogManager.getInstance().deleteAllCallLogs();
        assertEquals(0, CallLogApi.getContactCallLogList(0, 0).size());
    }

    @Test
    public void supplementaryServiceEntitiesAreTypeSsop() {
        // A number plus a supplementary-service constant gives call type 104, keeps the constant
        // as the mode and the number as the note. The one-argument form also gives 104. A plain
        // type such as 101 is kept as the call type, with mode -1.
        CallEntity forward = new CallEntity("13900000009", _CallApi.SSOP_CALL_ACTIVE_CFU);
        assertEquals(104, forward.getCallType());
        assertEquals(_CallApi.SSOP_CALL_ACTIVE_CFU, forward.getMode());
        assertEquals("13900000009", forward.getNote());
        assertEquals(104, new CallEntity(_CallApi.SSOP_CALL_ACTIVE_CW).getCallType());
        CallEntity audio = new CallEntity("13900000009", 101);
        assertEquals(101, audio.getCallType());
        assertEquals(-1, audio.getMode());
    }
}
