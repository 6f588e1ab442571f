// Stands in for the native client library: an account's login flags (1 on, 0 off).
package com.huawei.sci;

public class SciCfgLogin {
    public int remPass;
    public int autoLogin;
    public int verified;
}
