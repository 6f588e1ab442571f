package com.huawei.rcs.system;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.sci.SciCfg;

import java.text.DecimalFormat;

/**
 * For phone utils api
 * 
 **/
public final class SysApi$PhoneUtils {

    /**
     * Used by formatNumberToInternational. The "00" check there assumes a two-digit country code
     * after "+".
     */
    private static String countryCodePrefix = "+86"; // Default: China

    private static String trunkPrefix = "0"; // Default: China

    /**
     * @@Description: formats a duration in seconds as [hh:]mm:ss
     * @return null for a negative duration
     */
    static public String getCallDurationTime(final int duration) {
        String time = null;
        if (duration < 0) {
            return time;
        } else if (0 == duration) {
            time = "00:00";
            return time;
        }
        final int hour = duration / 3600;
        int minute = duration / 60;
        final int second = duration % 60;
        // Keeps only the minutes past the hour once the total reaches an hour.
        if (minute >= 60) {
            minute = minute % 60;
        }

        final DecimalFormat f = new DecimalFormat("00");
        final String hourStr = f.format(hour);
        final String minuteStr = f.format(minute);
        final String secondStr = f.format(second);
        if (0 < hour) {
            time = hourStr + ":" + minuteStr + ":" + secondStr;
        } else {
            time = minuteStr + ":" + secondStr;
        }
        return time;
    }

    static public int getMaxUriLenForCmp() {
        return SciCfg.getMaxUriLenForCmp();
    }

    /**
     * @@Description: Set max uri len for compare
     */
    static public int setMaxUriLenForCmp(int nMax) {
        return SciCfg.setMaxUriLenForCmp(nMax);
    }

    // get bare pure phone number
    public static String getOnlyUri(String sUri) {

        // Null or blank input returns "" without calling SciCfg.
        String sRet = phoneNumFomat(sUri);
        if (TextUtils.isEmpty(sRet)) {
            return "";
        }
        sRet = SciCfg.getOnlyUri(sRet);
        return sRet;
    }

    static public boolean compareUri(String cptUri1, String cptUri2) {

        String formatUri1 = phoneNumFomat(cptUri1);
        String formatUri2 = phoneNumFomat(cptUri2);
        return SciCfg.compareUri(formatUri1, formatUri2);

    }

    static public String adjustNumberToUri(String number) {
        String sRet = null;

        if (TextUtils.isEmpty(number)) {
            return sRet;
        }

        sRet = SciCfg.adjustNumberToUriX(number);

        return sRet;
    }

    /**
     * With the defaults, "0086123", "0123" and "123" all become "+86123". A number already
     * starting with "+" is returned with only its separators stripped.
     */
    public static String formatNumberToInternational(String number) {
        if (number == null) {
            return null;
        }

        String result = PhoneNumberUtils.stripSeparators(number.trim());

        if (result.startsWith("00" + countryCodePrefix.substring(1))) {
            result = countryCodePrefix + result.substring(4);
        } else if ((trunkPrefix.length() > 0) && (result.startsWith(trunkPrefix))) {
            result = countryCodePrefix + result.substring(trunkPrefix.length());
        } else if (!result.startsWith("+")) {
            result = countryCodePrefix + result;
        }
        return result;
    }

    /**
     * Blank input gives "". Only spaces and hyphens are removed.
     */
    public static String phoneNumFomat(String phoneNum) {
        if (null == phoneNum || phoneNum.trim().equals("")) {
            return "";
        }

        String uri = phoneNum;
        uri = uri.replace(" ", "");
        uri = uri.replace("-", "");
        return uri;
    }

    /**
     * For example, "<sip:+123@host;user=phone>" gives "+123", and "tel:0123;x=y" gives "+86123".
     * Text that is missing a closing ">" or, after "sip:", an "@" throws in substring and yields
     * null.
     */
    public static String extractNumberFromUri(String uri) {
        try {
            if (TextUtils.isEmpty(uri)) {
                return null;
            }
            int index = 0;
            String temp = uri;
            String result = null;
            index = uri.indexOf("<");
            if (index != -1) {
                temp = uri.substring(index + 1, uri.indexOf(">", index));
            }
            index = temp.indexOf("tel:");
            if (index != -1) {
                temp = temp.substring(index + 4);
            }
            index = temp.indexOf("sip:");
            if (index != -1) {
                temp = temp.substring(index + 4, temp.indexOf("@", index));
            }
            index = temp.indexOf(";");
            if (index != -1) {
                result = temp.substring(0, index);
            } else {
                result = temp;
            }
            result = formatNumberToInternational(result);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /*
     * whether the SIM card is ready
     */
    public static boolean isSimCardReady(Context context) {
        TelephonyManager telMana = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TelephonyManager.SIM_STATE_READY == telMana.getSimState()) {
            return true;
        }
        return false;
    }
}
