// Stands in for the native client library and the upgrade server. No server tells of a new
// version, so a check is answered "no new version" (0) through SciUpgradeCb.
package com.huawei.sci;

public class SciUpgrade {
    private static boolean checking = false;

    public static synchronized int check() {
        if (checking) {
            return 3;
        }
        checking = true;
        SciSys.post(new Runnable() {
            public void run() {
                synchronized (SciUpgrade.class) {
                    checking = false;
                }
                SciUpgradeCb.upgradeCbUpgradeCheckNotify(0);
            }
        });
        return 0;
    }

    public static synchronized boolean isChecking() {
        return checking;
    }

    public static int result(int result) {
        return 0;
    }

    // No new version was told of, so there is no package to describe: 1.
    public static int getUpgradePackageInfo(String lang, String region, String[] versionFile, String[] md5,
            String[] description) {
        return 1;
    }
}
