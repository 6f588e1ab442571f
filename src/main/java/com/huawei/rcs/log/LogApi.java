package com.huawei.rcs.log;

import android.content.Context;

import com.huawei.rcs.uplog.UpLogApi;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciUplog;

/**
 * Provide log recording and reporting interfaces.
 * 
 */
public class LogApi
{
	/**
	 * Events of uploading logs
	 */
	public static final String EVENT_LOG_UPLOAD_REQUEST = "com.huawei.rcs.log.UPLOAD_REQUEST";

    /**
     * Events of uploading logs
     */
    public static final String EVENT_LOG_UPLOAD_RESULT = "com.huawei.rcs.log.UPLOAD_RESULT";

	/**
	 * The key of the param of uploading result 
	 */
	public static final String PARAM_LOG_UPLOAD_RESULT = "upload_result";
	
	/**
     * Configuration Minor Type: default
     */
	public static final int CONFIG_MINOR_TYPE_DEFAULT = 0x7fffffff;
	
	/**
	 * The result of uploading success
	 */
	public static final int RESULT_SUCCESS = 900;
	
	/**
	 * The result of uploading failed
	 */
	public static final int RESULT_FAILED = 1;
	
	/**
	 * The result of uploading is timeout
	 */
	public static final int RESULT_TIMEOUT = 2;
	
	/**
	 * The result of uploading, net is Unavailable
	 */
	public static final int RESULT_NET_UNAVAILABLE = 3;
	
    /**
     * Initialize log api module.
     * 
     * @param context Context
     */
    public static void init(Context context)
    {
        // A null context is only logged; UpLogApi is left uninitialized and no exception reaches
        // the caller.
        if(null != context)
        {
            UpLogApi.initialApi(context);
        }
        else
        {
            SciLog.e("LogApi", "init(), ctx = null");
        }
    }
    
    /**
     * Upload log
     * @param uploadLength maximum upload size; a default is used when not positive
     */
    public static void uploadLog(int uploadLength)
    {
        SciLog.logApi("LogApi", "uploadLog maxSize = " + uploadLength);
        int maxLength = uploadLength;
        if (maxLength <= 0)
        {
            // 500 * 1024 = 512000. Zero and negative sizes both get this value, so UpLogApi is
            // always given a positive size.
            maxLength = 500 * 1024;
        }
        
        // A fresh UpLogApi instance is created for every upload request rather than reusing one.
        new UpLogApi().uploadLog(maxLength);
    }
	

    /**
     * Upload QoE log
     * @param uploadLength maximum upload size; a default is used when not positive
     */
    public static void uploadLogQoe(int uploadLength)
    {
        SciLog.logApi("LogApi", "uploadLogQoe maxSize = " + uploadLength);
        int maxLength = uploadLength;
        if (maxLength <= 0)
        {
            // Same fallback as uploadLog: any value not above zero becomes 512000.
            maxLength = 500 * 1024;
        }

        new UpLogApi().uploadLogQoe(maxLength);

    }

	/**
	 * Only copy the last log file.
	 * 
	 */
	public static synchronized void copyLastLog()
	{
	    // The method is synchronized on the LogApi class, so concurrent copy requests made through
	    // here run one at a time.
	    UpLogApi.copyLastLog();
    }

    
    /**
	 * Get configuration string
	 * 
	 * @param majorType Configuration major type
	 * @param minorType Configuration minor type
	 * @return Configuration string
	 */
	public static String getConfig(int majorType, int minorType)
	{
		return null;
	}
	
	/**
	 * Set configuration
	 * 
	 * @param majorType Configuration major type
	 * @param minorType Configuration minor type
	 * @param config Configuration string
	 */
	public static int setConfig(int majorType, int minorType, String config)
	{
		return 0;
	}
	
	/**
	 * Configuration of log file
	 * 
	 * @param logInfo Configuration of log file
	 * @return true on success; false on failure
	 */
	public static boolean setLogFileInfo(LogFileInfo logInfo)
	{
		// A null configuration is rejected before it reaches UpLogApi, so false means nothing was
		// applied.
		if (logInfo == null)
		{
			return false;
		}
		
		UpLogApi.setLogFileInfo(logInfo);

		// True only means the configuration was handed to UpLogApi; no result from that call is
		// checked.
		return true;
	}
	
	
	/**
	 * Get configuration of log file
	 * 
	 * @return Configuration of log file
	 */
	public static LogFileInfo getLogFileInfo()
	{
		return UpLogApi.getLogFileInfo();
	}

	/**
	 * Log debug messages.
	 * 
	 * @param sTag Label
	 * @param excepFormat Text format of logs
	 */
	public static void d(String sTag, String excepFormat)
	{
	    SciLog.d(sTag, excepFormat);
	}
	
    /**
     * Log debug messages.
     * 
     * @param sTag Label
     * @param excepFormat Text format of logs
     */
    public static void d(String sTag, String excepFormat,Object... args)
    {
        // The arguments go to SciLog unchanged; formatting against excepFormat is left to SciLog.
        SciLog.d(sTag, excepFormat, args);
    }
	
	/**
	 * Log info messages.
	 * 
	 * @param sTag Label
	 * @param excepFormat Text format of logs
	 */
	public static void i(String sTag, String excepFormat)
	{
	    SciLog.i(sTag, excepFormat);
	}
	
	/**
     * Log info messages.
     * 
     * @param sTag Label
     * @param excepFormat Text format of logs
     */
    public static void i(String sTag, String excepFormat,Object... args)
    {
        SciLog.i(sTag, excepFormat, args);
    }
	
	/**
	 * Log error messages.
	 * 
	 * @param sTag Label
	 * @param excepFormat Text format of logs
	 */
	public static void e(String sTag, String excepFormat)
	{
	    SciLog.e(sTag, excepFormat);
	}

    /**
     * Log error messages.
     * 
     * @param sTag Label
     * @param excepFormat Text format of logs
     */
    public static void e(String sTag, String excepFormat, Object... args)
    {
        SciLog.e(sTag, excepFormat, args);
    }

    /**
     * Set log file path
     * @param path log file path
     */
	public static void setLogFilePath(String path)
	{
	    UpLogApi.setCurrentLogPath(path);
	}
	
    /**
     * Set log file count
     * @param logFileCount number of log files
     */
	public static void setLogFileCount(int logFileCount)
	{
	    UpLogApi.setLogFileCount(logFileCount);
	}
	
    /**
     * Set log qoe enable
     * @param isEnable whether QoE logging is enabled
     */
	public static int setLogQoeEnable(boolean isEnable)
	{
        // The request is logged before it is forwarded, so it is recorded whatever SciUplog
        // returns.
        SciLog.logApi("LogApi", "setLogQoeEnable isEnable = " + isEnable);
	    // The SciUplog result is returned as is, without mapping to the RESULT_ constants.
	    return SciUplog.setLogQoeEnable(isEnable);
	}
}
