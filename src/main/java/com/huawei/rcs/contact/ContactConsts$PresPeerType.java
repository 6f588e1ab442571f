package com.huawei.rcs.contact;

/**
 * the presence contact type
 *
 */
public final class ContactConsts$PresPeerType {
    /**
     * Peer type codes: 0 means the type is unknown, and 1 to 4 name the kinds commented beside
     * each.
     */
    public static final long TYPE_UNKNWON = 0;
    public static final long TYPE_ACTIVE = 1;     /*active contact*/
    public static final long TYPE_PASSIVE = 2;    /*passive contact*/
    public static final long TYPE_INDIRECT = 3;   /*indirect contact*/
    public static final long TYPE_DOUBLE = 4;     /*double identity contact*/
}
