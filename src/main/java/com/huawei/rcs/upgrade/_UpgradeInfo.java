/*
 * A mutable, serializable record of a new version's number, two download addresses with their MD5
 * strings, a force flag and a change description. It is built either through the full constructor
 * or empty and then filled by public setters.
 */
package com.huawei.rcs.upgrade;

import java.io.Serializable;

public class _UpgradeInfo implements Serializable {

    private String changeDesStr;
    private int forceUpgradeFlag;
    private String newVersion;
    private String url2Md5;
    private String url2Str;
    private String urlMd5;
    private String urlStr;

    /**
     * Leaves every String null and forceUpgradeFlag at 0 until the setters run.
     */
    public _UpgradeInfo() {
    }

    /**
     * Takes the same argument order as UpgradeInfo's constructor, with changeDesStr in place of
     * newVersionDesc.
     */
    public _UpgradeInfo(String newVersion, String urlStr, String urlMd5, String url2Str, String url2Md5, int forceUpgradeFlag, String changeDesStr) {
        this.newVersion = newVersion;
        this.urlStr = urlStr;
        this.urlMd5 = urlMd5;
        this.url2Str = url2Str;
        this.url2Md5 = url2Md5;
        this.forceUpgradeFlag = forceUpgradeFlag;
        this.changeDesStr = changeDesStr;
    }

    public String getChangeDesStr() {
        return this.changeDesStr;
    }

    /**
     * As in UpgradeInfo, 1 is the value that _UpgradeApi names FORCED_UPDATE_FLAG.
     */
    public int getForceUpgradeFlag() {
        return this.forceUpgradeFlag;
    }

    public String getNewVersion() {
        return this.newVersion;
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

    public void setChangeDesStr(String changeDesStr) {
        this.changeDesStr = changeDesStr;
    }

    public void setForceUpgradeFlag(int forceUpgradeFlag) {
        this.forceUpgradeFlag = forceUpgradeFlag;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setUrl2Md5(String url2Md5) {
        this.url2Md5 = url2Md5;
    }

    public void setUrl2Str(String url2Str) {
        this.url2Str = url2Str;
    }

    public void setUrlMd5(String urlMd5) {
        this.urlMd5 = urlMd5;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }

    /**
     * Lists all seven fields in constructor order under the label "UpgradeInfo" rather than this
     * class's own name; null fields print as "null".
     */
    @Override
    public String toString() {
        return "UpgradeInfo [newVersion=" + this.newVersion + ", urlStr="
                + this.urlStr + ", urlMd5=" + this.urlMd5 + ", url2Str="
                + this.url2Str + ", url2Md5=" + this.url2Md5
                + ", forceUpgradeFlag=" + this.forceUpgradeFlag
                + ", changeDesStr=" + this.changeDesStr + "]";
    }
}
