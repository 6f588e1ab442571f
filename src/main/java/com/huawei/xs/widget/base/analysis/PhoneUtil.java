package com.huawei.xs.widget.base.analysis;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;

public class PhoneUtil {
    /**
     * filter the input chars which is onlyl contain numbers, chars "*","+"
     * "#". Return an empty sequence if the input is null.
     * 
     * @param inputText The whole string to filter
     * @return The whole string after filter
     */
    public static CharSequence filterDialableChars(CharSequence inputText) {
        StringBuilder tempText = new StringBuilder();
        if (null != inputText) {
            int length = inputText.length();
            for (int i = 0; i < length; i++) {
                char c = inputText.charAt(i);
                String pattern = String.valueOf(c);
                if (pattern.matches("[0-9]") || pattern.equals("*") || pattern.equals("+")
                        || pattern.equals("#")) {
                    tempText = tempText.append(pattern);
                }
            }
        } else {
            return "";
        }
        return tempText;
    }

    // phone Number to universal resource identifier
    public static String normalizeNumber(String number) {
        // A null number gives "" without reaching adjustNumberToUri.
        if (number == null) {
            return "";
        }

        // Only spaces and hyphens are stripped; other separators are passed on.
        number = number.replace(" ", "");
        number = number.replace("-", "");

        String uri = SysApi.PhoneUtils.adjustNumberToUri(number);

        return uri;
    }

    /**
     * Is the SIM card on screen Monitor.
     * 
     * @return boolean
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager telephonyMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Any SIM state other than READY, such as absent or locked, gives false.
        if (TelephonyManager.SIM_STATE_READY == telephonyMgr.getSimState()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * is the number contact with service number.
     * 
     * boolean
     */
    public static boolean isSecretaryNumber(String number) {
        // Returns true only when both normalized numbers are non-empty and equal. If the contact
        // library's native code is not linked, it returns false.
        boolean isSecretaryNumber = false;
        String mSecretaryNumber = null;
        try {
            mSecretaryNumber = normalizeNumber(ContactApi.getServicesNumber());
        } catch (UnsatisfiedLinkError e) {
            LogApi.d(TAG, "isSecretaryNumber error.....");
            return isSecretaryNumber;
        }
        if (TextUtils.isEmpty(mSecretaryNumber) || TextUtils.isEmpty(number)
                || !mSecretaryNumber.equals(normalizeNumber(number))) {
            LogApi.d(TAG, " number = " + number + " mSecretaryNumber = " + mSecretaryNumber
                    + " saFormatNum = " + normalizeNumber(number));
        } else {
            isSecretaryNumber = true;
        }
        return isSecretaryNumber;
    }

    private static final String TAG = "XSPhoneUtil";
}
