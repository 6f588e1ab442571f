// Stands in for the native client library and the address book sync server. A started sync is
// answered with its progress (all done) and "sync ok" for its service through SciNabCb; the
// settings are kept in memory.
package com.huawei.sci;

import java.util.HashMap;
import java.util.Map;

public class SciNab {
    private static final Map<String, String> cfg = new HashMap<String, String>();

    public static int startSync(final int serviceType, int syncType) {
        SciSys.post(new Runnable() {
            public void run() {
                SciNabCb.nabSyncProgress(serviceType, 100);
                SciNabCb.nabSyncOk(serviceType);
            }
        });
        return 0;
    }

    public static int stopSync(int serviceType) {
        return 0;
    }

    public static int syncContinue(int serviceType) {
        return 0;
    }

    public static synchronized String getConfigValue(int major, int minor) {
        return cfg.get(major + ":" + minor);
    }

    public static synchronized int setConfigValue(int major, int minor, String value) {
        cfg.put(major + ":" + minor, value);
        return 0;
    }
}
