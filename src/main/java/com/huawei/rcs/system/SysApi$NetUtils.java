package com.huawei.rcs.system;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciSys;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Iterator;

/**
 * @@Description:helper tools to get network info
 * 
 **/
public final class SysApi$NetUtils {
    private static final String TAG = SysApi$NetUtils.class.getSimpleName();

    /**
     * Row of the currently preferred APN in the telephony provider.
     */
    private static final Uri PREFER_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    public static final int NETWORK_TYPE_WIFI = 1;

    public static final int NETWORK_TYPE_3G = 2;

    public static final int NETWORK_TYPE_2G = 3;

    public static final int NETWORK_TYPE_UNKNOWN = 4;

    /**
     * Equals TelephonyManager.NETWORK_TYPE_LTE.
     */
    private static int lteSubtype = 13;

    /**
     * Returns "" when there is no row, no "apn" column, or the query fails. A null cursor throws
     * at moveToFirst and ends up in the catch.
     */
    private static String getApn(Context ctx) {
        if (null == ctx) {
            return "";
        }

        Cursor cursor = null;
        String strName = "";
        try {
            cursor = ctx.getContentResolver().query(PREFER_APN_URI, null, null, null, null);
            if (cursor.moveToFirst()) {
                int i = cursor.getColumnIndex("apn");
                if (i >= 0) {
                    strName = cursor.getString(i);
                }
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            if (cursor != null)
                cursor.close();
            strName = "";
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return strName;
    }

    /**
     * Returns null on failure. A UTF-8 SSID comes back in double quotes and is passed on
     * unchanged.
     */
    private static String getWifiSSID2(Context ctx) {
        String ssid = null;
        try {
            WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            ssid = wifi.getConnectionInfo().getSSID();
        } catch (Exception ex) {
            LogApi.d(TAG, "getWifiSSID(),get wifi ssid is error.");
        }
        return ssid;
    }

    private static NetworkInfo getActiveNetworkInfo(Context ctx) {
        if (null == ctx) {
            return null;
        }
        ConnectivityManager cmg = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cmg) {
            return null;
        } else {
            return cmg.getActiveNetworkInfo();
        }
    }

    /**
     * Connected Wi-Fi wins over connected mobile. Mobile subtypes from UMTS upward, except CDMA,
     * count as 3G, including LTE. GPRS and EDGE count as 2G.
     */
    public static int getNetworkType(Context ctx) {
        if (null == ctx) {
            return NETWORK_TYPE_UNKNOWN;
        }

        int iRet = NETWORK_TYPE_UNKNOWN;
        ConnectivityManager cmg = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cmg) {
            return NETWORK_TYPE_UNKNOWN;
        }

        NetworkInfo nInfo = cmg.getActiveNetworkInfo();
        if (null == nInfo) {
            return NETWORK_TYPE_UNKNOWN;
        }

        NetworkInfo netWifiInfo = cmg.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo netMobileInfo = cmg.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netWifiInfo != null && netWifiInfo.getState() == NetworkInfo.State.CONNECTED) {
            iRet = NETWORK_TYPE_WIFI;
        } else if (netMobileInfo != null && netMobileInfo.getState() == NetworkInfo.State.CONNECTED) {
            int subType = netMobileInfo.getSubtype();
            if (subType >= TelephonyManager.NETWORK_TYPE_UMTS && subType != TelephonyManager.NETWORK_TYPE_CDMA) {
                iRet = NETWORK_TYPE_3G;
            } else {
                iRet = NETWORK_TYPE_2G;
            }

        } else {
            // An active network that is neither connected Wi-Fi nor connected mobile is reported
            // as Wi-Fi.
            iRet = NETWORK_TYPE_WIFI;
        }

        return iRet;
    }

    public static boolean isNetworkAvailable(Context ctx) {
        boolean bRet = false;
        NetworkInfo nInfo = getActiveNetworkInfo(ctx);
        if (null == nInfo) {
            return bRet;
        }
        LogApi.d(TAG, "isNetworkAvailable(), networkInfo.getTypeName = " + nInfo.getTypeName());

        // "UNKNOW" is compared exactly as spelled, ignoring case.
        if (nInfo.isAvailable() && false == TextUtils.isEmpty(nInfo.getTypeName()) && (false == "UNKNOW".equalsIgnoreCase(nInfo.getTypeName()))) {

            bRet = true;
        }
        return bRet;
    }

    /**
     * @@Description: get local phone ip
     * @param context
     * @return
     */
    public static String getIP(final Context context) {
        String ip = "0.0.0.0";
        if (null == context) {
            return ip;
        } else {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if ((null != wifiManager) && wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (null != wifiInfo) {
                    // formatIpAddress turns the int from WifiInfo into dotted IPv4 text.
                    ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());
                }
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Class<?> conMgrClass = null;
                conMgrClass = connectivityManager.getClass();
                try {
                    // hidden API, reached through reflection
                    if (null != conMgrClass) {
                        final Method method = conMgrClass.getMethod("getActiveLinkProperties");
                        final Object propertiesObject = method.invoke(connectivityManager);
                        if (null != propertiesObject) {
                            final Class<?> linkpropretiesClass = Class.forName("android.net.LinkProperties");
                            if (null != linkpropretiesClass) {
                                final Method addressesMethod = linkpropretiesClass.getMethod("getAddresses");
                                final Collection<?> col = (Collection<?>) addressesMethod.invoke(propertiesObject);
                                if (null != col) {
                                    Iterator<?> iter = col.iterator();
                                    while (iter.hasNext()) {
                                        Object addressStr = iter.next();
                                        // Takes the first IPv4 address of the link and ignores
                                        // IPv6 ones.
                                        if (addressStr instanceof Inet4Address) {
                                            ip = ((InetAddress) addressStr).getHostAddress();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return ip;
        }

    }

    public static void notifyNetDisconnect() {
        SciSys.notifyNetDisconnect();
    }

    /**
     * The first argument selects SciSys's network kind. The four 2G-era subtypes share one code,
     * LTE has another and is labelled "LTE", other mobile subtypes share a third, and every
     * non-mobile type sends a fourth code with the Wi-Fi SSID.
     */
    public static void notifyNetConnect(Context ctx) {
        NetworkInfo nInfo = getActiveNetworkInfo(ctx);
        if (null == nInfo) {
            return;
        } else if (nInfo.isAvailable()) {
            boolean g4g = false;
            switch (nInfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                String ip = getIP(ctx);
                String apn = getApn(ctx);
                switch (nInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    SciSys.notifyNetConnect(8, ip, null, apn);
                    return;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    SciSys.notifyNetConnect(8, ip, null, apn);
                    return;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    SciSys.notifyNetConnect(8, ip, null, apn);
                    return;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    SciSys.notifyNetConnect(8, ip, null, apn);
                    return;
                default:
                    // Below API level 11 there is no LTE subtype, and the unknown subtype 0 is
                    // what counts as LTE.
                    if (Build.VERSION.SDK_INT >= 11) {
                        if (nInfo.getSubtype() != lteSubtype) {
                            g4g = false;
                        } else {
                            g4g = true;
                        }
                    } else {
                        if (nInfo.getSubtype() != 0) {
                            g4g = false;

                        } else {
                            g4g = true;
                        }
                    }

                    if (g4g) {
                        SciSys.notifyNetConnect(20, ip, "LTE", apn);
                        return;
                    }

                    if (SciCfg.getSdkVersion() == 0) {
                        SciSys.notifyNetConnect(5, ip, null, apn);
                        return;
                    }

                    int iRet = getNetworkType(ctx);
                    LogApi.d(TAG, "not main notifyNetConnect,netType = " + iRet);
                    if (NETWORK_TYPE_2G == iRet) {
                        SciSys.notifyNetConnect(5, ip, null, apn);
                    } else {
                        SciSys.notifyNetConnect(5, ip, null, apn);
                    }
                    return;
                }
            // Only non-mobile types reach this branch, because every mobile case returns above.
            default:
                SciSys.notifyNetConnect(1, getIP(ctx), getWifiSSID2(ctx), null);
                break;
            }

        }
    }
}
