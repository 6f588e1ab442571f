// Stands in for the native client library: capability and presence queries. There is no presence
// server, so queries get no answer; an upload of my info is answered as taken; the settings are
// kept in memory.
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

    // The presence server takes the change: answered as the library's notify of its type
    // (note, nickname, homepage, social network, status, icon), status 0.
    private static final long[] MY_INFO_NTY = {SciCapqCb.EN_COPS_NTY_SET_NOTE, SciCapqCb.EN_COPS_NTY_SET_NICKNAME,
        SciCapqCb.EN_COPS_NTY_SET_HOMEPAGE, SciCapqCb.EN_COPS_NTY_SET_SOCIALNETWORK,
        SciCapqCb.EN_COPS_NTY_SET_ACTIVESTATUS, SciCapqCb.EN_COPS_NTY_SET_ICON};

    public static int uploadMyInfo(final long type, final String value) {
        if (type < 0 || type >= MY_INFO_NTY.length) {
            return 0;
        }
        SciSys.post(new Runnable() {
            public void run() {
                if (SciCapqCb.mCallback != null) {
                    SciCapqCb.mCallback.sciCapqCbPresOperRst(0, MY_INFO_NTY[(int) type], null, null,
                            SciCapqCb.EN_CAPQ_OPERATE_SUCCESS);
                }
            }
        });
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
