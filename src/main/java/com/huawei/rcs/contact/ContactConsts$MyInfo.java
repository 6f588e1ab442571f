package com.huawei.rcs.contact;

import android.net.Uri;

/**
 * end user my info message
 * 
 *
 */
public class ContactConsts$MyInfo {
    public static final String ID = "_id";
    /**
     *  sip number
     */
    public static final String SIP_NUMBER = "sip_number";
    /**
     *  my presence status
     */
    public static final String STATUS = "status";  
    /**
     *  my note
     */
    public static final String NOTE = "note";
    
    /**
     * Same column name as in the Presence table.
     */
    public static final String NICK_NAME = "nickName";
    /**
     *  my home address
     */
    public static final String HOME_PAGE = "homePage";
    /**
     *  my icon address
     */
    public static final String ICON_PATH = "iconPath";
    /**
     *  social networks
     */
    public static final String SOCIAL_NETWORK = "socialNetwork";
    /**
     *  prefix url
     */
    private static final Uri baseUri = Uri.parse("content://"+ContactConsts.authority);
    /**
     *  contentProvider url
     */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(baseUri, "myinfo");
    /**
     *  HD Icon path
     */
    public static final String HDICON_PATH = "HDIconPath";
    
}
