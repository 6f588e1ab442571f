/*
 * Turns message timestamps and second counts into display strings. formatTime picks the time of
 * day, a yesterday label, a weekday name or a date by how many local calendar days lie between the
 * message and now. The label and weekday texts come from string resource ids that the setters must
 * store first, since an unset id stays 0. formatHms and formatClock split a second count into
 * hours, minutes and seconds.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtil {

    /**
     * Resource ids stored by the setters and read only when formatTime needs a label.
     */
    private static int yesterdayResId, mondayResId, tuesdayResId, wednesdayResId, thursdayResId;
    private static int fridayResId, saturdayResId, sundayResId;

    public static long minutesBetween(Date begin, Date end) {
        // A null end point counts as now, and the gap is absolute and cut to whole minutes, e.g.
        // 119 seconds gives 1.
        begin = (begin == null) ? new Date() : begin;
        end = (end == null) ? new Date() : end;
        return Math.abs(end.getTime() - begin.getTime()) / (1000 * 60);
    }

    private static String weekdayName(Context c, int which) {
        String result;
        // which is a Calendar.DAY_OF_WEEK value; anything outside SUNDAY to SATURDAY falls back to
        // the Sunday text.
        switch (which) {
            case Calendar.SUNDAY:
                result = c.getResources().getString(sundayResId);
                break;
            case Calendar.MONDAY:
                result = c.getResources().getString(mondayResId);
                break;
            case Calendar.TUESDAY:
                result = c.getResources().getString(tuesdayResId);
                break;
            case Calendar.WEDNESDAY:
                result = c.getResources().getString(wednesdayResId);
                break;
            case Calendar.THURSDAY:
                result = c.getResources().getString(thursdayResId);
                break;
            case Calendar.FRIDAY:
                result = c.getResources().getString(fridayResId);
                break;
            case Calendar.SATURDAY:
                result = c.getResources().getString(saturdayResId);
                break;
            default:
                result = c.getResources().getString(sundayResId);
                break;
        }
        return result;
    }

    public static String formatTime(Context c, long msgTime) {
        String result = "00:00";

        // A zero or future timestamp shows as "00:00" instead of a relative label.
        if (0 == msgTime) {
            return result;
        }
        long currentTime = System.currentTimeMillis();

        if (msgTime > currentTime) {
            return result;
        }

        Calendar msgCalendar = Calendar
                .getInstance(TimeZone.getDefault());
        msgCalendar.setTimeInMillis(msgTime);
        Calendar nowCalendar = Calendar.getInstance(TimeZone.getDefault());

        SimpleDateFormat dfHM = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat dfMD = new SimpleDateFormat("MM-dd", Locale.getDefault());
        SimpleDateFormat dfYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // The year check matters only for messages seven or more days old.
        boolean dateInSameYear = (nowCalendar.get(Calendar.YEAR) == msgCalendar
                .get(Calendar.YEAR)) ? true : false;

        // Both times are shifted by the local zone offset and cut into whole days since the epoch
        // by plain division, so day boundaries fall on local midnight. For example, day 10 plus 5
        // hours against day 11 plus 1 hour gives 1, which shows as "yesterday".
        long nowMillis = nowCalendar.getTimeInMillis();
        int dateInterval = (int) (((nowMillis + nowCalendar.getTimeZone().getOffset(nowMillis)) / MILLS_IN_DAY)
                - ((msgTime + msgCalendar.getTimeZone().getOffset(msgTime)) / MILLS_IN_DAY));

        // Days apart decide the format: 0 gives HH:mm, 1 the yesterday text, 2 to 6 the weekday
        // name, e.g. a message three days before a Friday shows Tuesday; 7 or more gives MM-dd
        // within the same year, otherwise yyyy-MM-dd.
        if (dateInterval == 0) {
            result = dfHM.format(msgCalendar.getTime());
        } else if (dateInterval == 1) {
            result = c.getString(yesterdayResId);
        } else if (dateInterval > 1 && dateInterval < 7) {
            result = weekdayName(c, msgCalendar.get(Calendar.DAY_OF_WEEK));
        } else if (dateInSameYear) {
            result = dfMD.format(msgCalendar.getTime());
        } else {
            result = dfYMD.format(msgCalendar.getTime());
        }

        return result;
    }


    public static void setYesterdayResId(int yesterdayResId) {
        TimeFormatUtil.yesterdayResId = yesterdayResId;
    }

    public static void setMondayResId(int mondayResId) {
        TimeFormatUtil.mondayResId = mondayResId;
    }

    public static void setTuesdayResId(int tuesdayResId) {
        TimeFormatUtil.tuesdayResId = tuesdayResId;
    }

    public static void setWednesdayResId(int wednesdayResId) {
        TimeFormatUtil.wednesdayResId = wednesdayResId;
    }

    public static void setThursdayResId(int thursdayResId) {
        TimeFormatUtil.thursdayResId = thursdayResId;
    }

    public static void setFridayResId(int fridayResId) {
        TimeFormatUtil.fridayResId = fridayResId;
    }

    public static void setSaturdayResId(int saturdayResId) {
        TimeFormatUtil.saturdayResId = saturdayResId;
    }

    public static void setSundayResId(int sundayResId) {
        TimeFormatUtil.sundayResId = sundayResId;
    }


    /**
     * Integer to String, a single digit is padded to 2 chars
     * 
     * @return the string
     */
    public static String padTwoDigits(int t) {
        // Only single-character results are padded: 5 gives "05", while 12 and -5 stay as they
        // are.
        String tt = t + "";
        if (tt.length() == 1) {
            tt = "0" + tt;
        }
        return tt;
    }

    /**
     * Eg. 00:00:00 format to display in UI .
     * 
     * @return the string
     */
    public static String formatHms(int num) {
        long hour = 0;
        long minute = 0;
        long second = 0;

        // Integer division splits the seconds: 3725 gives 1 hour, (3725 - 3600) / 60 = 2 minutes
        // and 5 seconds, shown as "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
        hour = num / (CONSTANTS_NUM_3600);
        minute = (num - (CONSTANTS_NUM_3600 * hour)) / CONSTANTS_NUM_60;
        second = (num - (CONSTANTS_NUM_3600 * hour) - (CONSTANTS_NUM_60 * minute));

        String hourStr = (hour < CONSTANTS_NUM_10) ? ("0" + hour) : (hour + "");
        String minuteStr = (minute < CONSTANTS_NUM_10) ? ("0" + minute) : (minute + "");
        String secondStr = (second < CONSTANTS_NUM_10) ? ("0" + second) : (second + "");

        String showText = hourStr + ":" + minuteStr + ":" + secondStr;
        return showText;
    }

    /**
     * Eg. 00:00 format to display in UI .
     * 
     * @return the string
     */
    public static String formatClock(int num) {
        long hour = 0;
        long minute = 0;
        long second = 0;

        hour = num / (CONSTANTS_NUM_3600);
        minute = (num - (CONSTANTS_NUM_3600 * hour)) / CONSTANTS_NUM_60;
        second = (num - (CONSTANTS_NUM_3600 * hour) - (CONSTANTS_NUM_60 * minute));

        String hourStr = (hour < CONSTANTS_NUM_10) ? ("0" + hour) : (hour + "");
        String minuteStr = (minute < CONSTANTS_NUM_10) ? ("0" + minute) : (minute + "");
        String secondStr = (second < CONSTANTS_NUM_10) ? ("0" + second) : (second + "");

        // The hour part is dropped when it is zero, so 125 gives "02:05" while 3725 gives
        // "01:02:05".
        String showText = (0 == hour) ? ((minuteStr + ":" + secondStr))
                : (hourStr + ":" + minuteStr + ":" + secondStr);
        return showText;
    }

    /**
     * 86,400,000 milliseconds, the day length used for the day arithmetic in formatTime.
     */
    private static final long MILLS_IN_DAY = 24 * 60 * 60 * 1000;
    private static final int CONSTANTS_NUM_60 = 60;
    private static final int CONSTANTS_NUM_10 = 10;
    private static final int CONSTANTS_NUM_3600 = 3600;
}
