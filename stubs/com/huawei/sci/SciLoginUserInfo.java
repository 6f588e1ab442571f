// Stands in for the native client library: a login account.
package com.huawei.sci;

public class SciLoginUserInfo {
    public String countryCode;
    public String areaCode;
    public String passWord;
    public String userName;
    public String authName;
}
