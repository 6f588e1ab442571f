// Stands in for the native client library: upgrade check results.
package com.huawei.sci;

public class SciUpgradeCb {
    private static Callback mCallback = null;

    public static void setCallback(Callback cb) {
        mCallback = cb;
    }

    public static void upgradeCbUpgradeCheckNotify(int result) {
        if (mCallback != null) {
            mCallback.sciUpgradeCbUpgradeCheckNotify(result);
        }
    }

    public static void upgradeCbUpgradeNotify(String newVersion, String url, String urlMd5, String url2,
            String url2Md5, int forceUpgrade) {
        if (mCallback != null) {
            mCallback.sciUpgradeCbUpgradeNotify(newVersion, url, urlMd5, url2, url2Md5, forceUpgrade);
        }
    }

    public static interface Callback {
        public void sciUpgradeCbUpgradeCheckNotify(int result);

        public void sciUpgradeCbUpgradeNotify(String newVersion, String url, String urlMd5, String url2,
                String url2Md5, int forceUpgrade);
    }
}
