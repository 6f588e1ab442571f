package com.huawei.rcs.system;

import com.huawei.sci.SciSys;
import com.huawei.sci.SciSys$SYS_TIME;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * For time utils api
 * 
 **/
public final class SysApi$TimeUtils {

    /**
     * A single shared formatter. SimpleDateFormat is not thread-safe, so it is only created and
     * used inside synchronized methods.
     */
    private static SimpleDateFormat m_X = null;

    private static String byteToTwoDigits(final byte b) {
        if (b < 10) {
            return "0" + b;
        }
        return "" + b;
    }

    private static synchronized void initDateFormat() {
        if (null == m_X) {
            m_X = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        }
    }

    /**
     * Returns "" for a non-positive time or a failed conversion. A time from today gives "HH:mm",
     * from this year "MM-dd HH:mm", otherwise "yyyy-MM-dd HH:mm".
     */
    public static String getDateTime(long lTime) {
        if (lTime <= 0) {
            return "";
        }
        SciSys$SYS_TIME[] tmp = new SciSys$SYS_TIME[1];
        int nRet = SciSys.transferTime2SysTime(lTime, tmp);
        if (nRet != 0) {
            return "";
        }
        SciSys$SYS_TIME sys = tmp[0];
        if (sys == null) {
            return "";
        } else {
            String strTime = "" + sys.wYear + "-" + byteToTwoDigits(sys.ucMonth) + "-" + byteToTwoDigits(sys.ucDay) + " "
                    + byteToTwoDigits(sys.ucHour) + ":" + byteToTwoDigits(sys.ucMinute);
            Date d = new Date();
            // Only the date part of this string is compared, so the 12-hour "hh" does not affect
            // the result.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm");
            String dateNow = format.format(d);
            // same day: time only; same year: without the year
            if (dateNow.substring(0, dateNow.indexOf(" ")).equals(strTime.substring(0, dateNow.indexOf(" ")))) {
                // Both strings have the same 16-character layout, so dateNow's length also marks
                // the end of strTime.
                return strTime.substring(dateNow.indexOf(" ") + 1, dateNow.length());
            } else if (dateNow.substring(0, dateNow.indexOf("-")).equals(strTime.substring(0, dateNow.indexOf("-")))) {
                return strTime.substring(strTime.indexOf("-") + 1, strTime.length());
            }
            return strTime;
        }
    }

    /**
     * Local time with a numeric offset, for example "+0100" after the seconds.
     */
    public static synchronized String getGreenWichTime(long time) {
        initDateFormat();
        return m_X.format(new Date(time));
    }
}
