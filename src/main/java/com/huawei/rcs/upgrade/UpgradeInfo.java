/*
 * Carries a new version's details from the upgrade callback to broadcast receivers: two download
 * addresses, each with an MD5 string, plus a force flag and a description.
 */
package com.huawei.rcs.upgrade;

import java.io.Serializable;

/**
 * Serializable so that _UpgradeApi can put it in an Intent extra; with no declared
 * serialVersionUID, the default one changes whenever the fields change.
 */
public class UpgradeInfo implements Serializable {

    private int forceUpgradeFlag;
    private String newVersion;
    private String newVersionDesc;
    private String url2Md5;
    private String url2Str;
    private String urlMd5;
    private String urlStr;

    /**
     * The constructor is protected, so code outside the package and subclasses can only read the
     * object. _UpgradeApi builds it from the callback arguments plus the queried description.
     */
    protected UpgradeInfo(String newVersion, String urlStr, String urlMd5, String url2Str, String url2Md5, int forceUpgradeFlag, String newVersionDesc) {
        this.newVersion = newVersion;
        this.urlStr = urlStr;
        this.urlMd5 = urlMd5;
        this.url2Str = url2Str;
        this.url2Md5 = url2Md5;
        this.forceUpgradeFlag = forceUpgradeFlag;
        this.newVersionDesc = newVersionDesc;
    }

    /**
     * Holds the callback's bForceUpgrade value unchanged; STATUS_FORCED_UPDATE and
     * FORCED_UPDATE_FLAG both name 1.
     */
    public int getForceUpgradeFlag() {
        return this.forceUpgradeFlag;
    }

    public String getNewVersion() {
        return this.newVersion;
    }

    public String getNewVersionDesc() {
        return this.newVersionDesc;
    }

    public String getUrl2Md5() {
        return this.url2Md5;
    }

    public String getUrl2Str() {
        return this.url2Str;
    }

    public String getUrlMd5() {
        return this.urlMd5;
    }

    public String getUrlStr() {
        return this.urlStr;
    }

    protected void setForceUpgradeFlag(int forceUpgradeFlag) {
        this.forceUpgradeFlag = forceUpgradeFlag;
    }

    protected void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    protected void setNewVersionDesc(String newVersion) {
        this.newVersionDesc = newVersion;
    }

    protected void setUrl2Md5(String url2Md5) {
        this.url2Md5 = url2Md5;
    }

    protected void setUrl2Str(String url2Str) {
        this.url2Str = url2Str;
    }

    protected void setUrlMd5(String urlMd5) {
        this.urlMd5 = urlMd5;
    }

    protected void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}
