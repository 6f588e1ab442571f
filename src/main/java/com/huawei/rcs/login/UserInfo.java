/*
 * A mutable holder of account strings; every field starts as null and nothing is validated.
 */
package com.huawei.rcs.login;

/**
 * An account as the login screens and LoginApi pass it around.
 */
public class UserInfo {
    public String countryCode;
    public String areaCode;
    public String username;
    public String password;
    public String authname;
}
