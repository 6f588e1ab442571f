// Stands in for the native client library: capability and presence queries. There is no presence
// server, so queries get no answer; the settings are kept in memory.
package com.huawei.sci;

import java.util.HashMap;
import java.util.Map;

public class SciCapq {
    private static final Map<String, String> cfg = new HashMap<String, String>();

    public static int capqInital() {
        return 0;
    }

    public static int query(long cookie, String uri, boolean force) {
        return 0;
    }

    public static int optionQuery(long cookie, String uri) {
        return 0;
    }

    public static int addBuddy(long cookie, String group, String uri, String nickName) {
        return 0;
    }

    public static int rmvBuddy(long cookie, String group, String uri) {
        return 0;
    }

    public static int refuseBuddy(long cookie, String uri) {
        return 0;
    }

    public static int setBuddyNickName(long cookie, String group, String uri, String nickName) {
        return 0;
    }

    public static int uploadMyInfo(long type, String value) {
        return 0;
    }

    public static int getPresenceRules(long cookie, String uri) {
        return 0;
    }

    public static int putPresenceRules(long cookie, String uri, int rule) {
        return 0;
    }

    public static int delPresenceRules(long cookie, String uri) {
        return 0;
    }

    public static boolean getDispControl(long cookie) {
        return false;
    }

    // The services number comes from the server's configuration; none here: 1.
    public static int getServicesNumber(String[] number) {
        return 1;
    }

    public static boolean supportCabDiscovery() {
        return false;
    }

    public static void startBatRcsUserDiscovery() {
    }

    public static int batchSetBuddyInfo(SciCapqCb.BUDDY_PRES_DB_INFO[] infos, boolean last) {
        return 0;
    }

    public static int batchSetContactInfo(SciCapqCb.CAP_READ_NUMBERS_INFO[] infos, boolean last) {
        return 0;
    }

    public static synchronized String getCfgValue(int major, int minor) {
        return cfg.get(major + ":" + minor);
    }

    public static synchronized int setCfgValue(int major, int minor, String value) {
        cfg.put(major + ":" + minor, value);
        return 0;
    }
}
