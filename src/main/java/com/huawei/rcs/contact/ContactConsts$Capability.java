package com.huawei.rcs.contact;

import android.net.Uri;

/**
 * RCS contact Capability message.
 * 
 *
 */
public class ContactConsts$Capability {
    public static final String ID = "_id";
     /**
      *  Support dp
      *  true means support dp service
      */
    public static final String IS_SUPPORT_DP = "bIsSuptDp";
    /**
     *  whether or not support cs
     */
    public static final String IS_SUPPORT_CS = "bIsSuptCs";
    /**
     *  whether or not support ps   
     */
    public static final String IS_SUPPORT_PS = "bIsSuptPs";
    /**
     *  whether or not support is 
     */    
    public static final String IS_SUPPORT_IS = "bIsSuptIs";
    /**
     *  whether or not support vs
     */
    public static final String IS_SUPPORT_VS = "bIsSuptVs";
    /**
     *  whether or not support sp
     */
    public static final String IS_SUPPORT_SP = "bIsSuptSp";
    /**
     *  whether or not support nab
     */
    public static final String IS_SUPPORT_NAB = "bIsSuptNab";
    /**
     *  prefix url
     */
    private static final Uri baseUri = Uri.parse("content://"+ContactConsts.authority);
    /**
     *  contentProvider url
     */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(baseUri, "capability");
    /**
     *  number suf
     */
    public static final String NUMBER_SUFFIX = "only_number";
    /**
     *  SIP String
     */
    public static final String SIP_NUMBER = "sip_number";
    /**
     *  whether or not support im
     */
    public static final String IS_SUPPPORT_IM = "bIsSuptIm";
    /**
     *  whether or not support ft
     */
    public static final String IS_SUPPORT_FT = "bIsSuptFt";
    /**
     *  whether or not support mt
     */
    public static final String IS_SUPPORT_MT = "bIsSuptMt";
    /**
     *  whether or not support vc
     */
    public static final String IS_SUPPORT_VC = "bIsSuptVc";
    /**
     *  whether or not support ac
     */
    public static final String IS_SUPPORT_AS = "bIsSuptAc";
    /**
     *  whether or not support ls
     */
    public static final String IS_SUPPORT_LS = "bIsSuptLs";
    /**
     *  rcs type   
     */
    public static final String RCS_TYPE = "iRCSType";
    /**
     *  active status
     */
    public static final String STATUS = "iActiveStatus";
    
}
