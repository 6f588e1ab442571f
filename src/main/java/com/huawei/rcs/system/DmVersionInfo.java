/*
 * Holds version details as public fields with getters and setters, and builds one combined version
 * string in the constructor.
 */
package com.huawei.rcs.system;

public class DmVersionInfo {
    public String version;
    public String platform;
    public String os;
    public String applicationName;
    public String versionInfo;

    public DmVersionInfo(String version, String platform, String os, String applicationName, String versionSuffix) {
        this.version = version;
        this.platform = platform;
        this.os = os;
        this.applicationName = applicationName;
        // Joins the version to the other parts with a single hyphen and no other separators, so
        // "1.0", "A", "B", "C", "D" gives "1.0-ABCD". A null part appears as "null", and the
        // setters below do not rebuild this string.
        this.versionInfo = version + "-" + platform + os + applicationName + versionSuffix;
    }
    public String getApplicationName() {
        return applicationName;
    }
    public String getOs() {
        return os;
    }
    public String getPlatform() {
        return platform;
    }
    public String getVersion() {
        return version;
    }
    public String getVersionInfo() {
        return versionInfo;
    }
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
    public void setOs(String os) {
        this.os = os;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public void setVersion(String version) {
        this.version = version;
    }
}
