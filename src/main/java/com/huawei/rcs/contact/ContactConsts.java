package com.huawei.rcs.contact;
import android.net.Uri;

/**
 * Contact Provider const.
 *
 */
public class ContactConsts
{
	/**
	 * Not final: ContactProvider.setAuthority overwrites it, and every CONTENT_URI in the nested
	 * const classes is built from it.
	 */
	static String authority = "org.gsma.joyn.contact";

    /**
     * end user my info message
     * 
     *
     */
    public static class MyInfo {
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

    /**
     * RCS contact Capability message.
     * 
     *
     */
    public static class Capability {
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

    /**
     * end user Presence message
     * 
     *
     */
    public static class Presence {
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

    /**
     * the presence contact type
     *
     */
    public final static class PresPeerType {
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
}
