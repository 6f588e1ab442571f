/*
 * A contact card that converts to and from a JSON object with name fields and three phone-number
 * arrays. parse builds an entry from such JSON, and toString writes the same keys back.
 * getVcardNumber picks one number, preferring mobile, then home, then work. The avatar bitmap is
 * transient and is left out of both the JSON and Java serialization.
 */
package com.huawei.rcs.message;

import android.graphics.Bitmap;

import com.huawei.rcs.log.LogApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VCardEntry implements Serializable {
    /** 家庭号码 */
    public List homeTelList = new ArrayList();

    /** 移动电话号码 */
    public List mobileTelList = new ArrayList();

    /** 工作号码 */
    public List workTelList = new ArrayList();

    /** 姓 */
    public String familyName;

    /** 名 */
    public String firstName;

    /** 中间名 */
    public String middleName;

    /** 头像 */
    public transient Bitmap vCardAvatar;

    /**
     * Display name, stored under the "vcardName" key.
     */
    public String vcardName;

    public VCardEntry() {
    }

    /**
     * Returns null on any JSONException, including invalid JSON; name keys that are missing become
     * "" through optString.
     */
    public static VCardEntry parse(String data) {
        VCardEntry vcardEntry = null;
        try {
            JSONObject json = new JSONObject(data);
            vcardEntry = new VCardEntry();
            vcardEntry.familyName = json.optString("familyName"); //$NON-NLS-1$
            vcardEntry.firstName = json.optString("firstName"); //$NON-NLS-1$
            vcardEntry.middleName = json.optString("middleName"); //$NON-NLS-1$

            vcardEntry.vcardName = json.optString("vcardName"); //$NON-NLS-1$

            // Home Tel
            JSONArray homaTelArray = json.getJSONArray("homeTel"); //$NON-NLS-1$
            for (int i = 0; i < homaTelArray.length(); i++) {
                vcardEntry.homeTelList.add(homaTelArray.getString(i));
            }
            // Mobile Tel
            JSONArray mobileTelArray = json.getJSONArray("mobileTel"); //$NON-NLS-1$
            for (int i = 0; i < mobileTelArray.length(); i++) {
                vcardEntry.mobileTelList.add(mobileTelArray.getString(i));
            }

            // Work Tel
            JSONArray workTelArray = json.getJSONArray("workTel"); //$NON-NLS-1$
            for (int i = 0; i < workTelArray.length(); i++) {
                vcardEntry.workTelList.add(workTelArray.getString(i));
            }
        } catch (JSONException e) {
            vcardEntry = null;
        }
        return vcardEntry;
    }

    /**
     * Example: no mobile numbers and home ["123"] returns "123"; null when all three lists are
     * empty.
     */
    public String getVcardNumber() {
        if (mobileTelList.size() > 0) {
            return (String) mobileTelList.get(0);
        } else if (homeTelList.size() > 0) {
            return (String) homeTelList.get(0);
        } else if (workTelList.size() > 0) {
            return (String) workTelList.get(0);
        }
        return null;
    }

    @Override
    public String toString() {
        // Each field has its own try, so a failure on one does not drop the rest; a null name
        // makes put drop that key, and parse reads it back as "".
        JSONObject json = new JSONObject();
        try {
            json.put("familyName", this.familyName); //$NON-NLS-1$
        } catch (JSONException e) {
        }
        try {
            json.put("firstName", this.firstName); //$NON-NLS-1$
        } catch (JSONException e) {
        }
        try {
            json.put("middleName", this.middleName); //$NON-NLS-1$
        } catch (JSONException e) {
        }
        try {
            json.put("vcardName", this.vcardName); //$NON-NLS-1$
        } catch (JSONException e) {
        }
        // Arrays are written even when empty, so this output always has the three keys that parse
        // requires.
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < mobileTelList.size(); i++) {
                array.put(mobileTelList.get(i));
            }
            json.put("mobileTel", array); //$NON-NLS-1$
        } catch (JSONException e) {
        }
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < homeTelList.size(); i++) {
                array.put(homeTelList.get(i));
            }
            json.put("homeTel", array); //$NON-NLS-1$
        } catch (JSONException e) {
        }
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < workTelList.size(); i++) {
                array.put(workTelList.get(i));
            }
            json.put("workTel", array); //$NON-NLS-1$
        } catch (JSONException e) {
        }

        String ret = json.toString();
        // The full JSON, numbers included, goes to the debug log.
        LogApi.d("VCardEntry", "toString() result:" + ret); //$NON-NLS-1$ //$NON-NLS-2$
        return ret;
    }
}
