package com.huawei.rcs.contact;

import android.net.Uri;

/**
 * end user Presence message
 * 
 *
 */
public class ContactConsts$Presence {
    public static final String ID = "_id";
    /**
     * Read flag column of a presence row.
     */
    public static final String READ = "bRead";
    /**
     *  end user device type 
     */
    public static final String DEVICE_TYPE = "ideviceType";
    /**
     *  end user note
     */
    public static final String NOTE = "note";
    /**
     *  end user nick name   
     */
    public static final String NICK_NAME = "nickName";
    /**
     *  end user home address
     */
    public static final String HOME_PAGE = "homePage";
    /**
     *  end user icon store address
     */
    public static final String ICON_PATH = "iconPath";
    /**
     *  social networks
     */
    public static final String SOCIAL_NETWORK = "socialNetwork";
    /**
     *  end user group name
     */
    public static final String GROUP = "sGroup";
    /**
     *  end user type
     */
    public static final String USER_TYPE = "userType";
    public static final String RELATION = "relation";
    /**
     *  prefix url
     */
    private static final Uri baseUri = Uri.parse("content://"+ContactConsts.authority);
    /**
     *  contentProvider url
     */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(baseUri, "presence");
    /**
     *  HD Icon address
     */
    public static final String HDICON_PATH = "HDIconPath";
    /**
     *  number
     */
    public static final String NUMBER_SUFFIX = "only_number";
    /**
     *  SIP Number
     */
    public static final String SIP_NUMBER = "sip_number";
    
}
