package com.huawei.xs.widget.base.analysis;

import android.text.TextUtils;
import android.content.Context;

import com.huawei.rcs.log.LogApi;

import java.io.IOException;
import java.util.regex.PatternSyntaxException;

/**
 * App Version Info
 * 
 */
public class AppVersionUtil
{
	/**
	 * Get Build Time (from classes.dex file)
	 * @param context
	 * @return Build Time String
	 */
	public static String getBuildTime(Context context)
	{
		// Stays null when the package has no classes.dex entry, and becomes an empty string when
		// anything throws, so callers can tell the two cases apart.
		String dexTime = null;

    	java.util.zip.ZipFile zf = null;
    	try
    	{
    		android.content.pm.ApplicationInfo appinfo;
    		appinfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), 0);
			// sourceDir is the path of the installed package file, which is a zip archive.
			zf = new java.util.zip.ZipFile(appinfo.sourceDir);
    		
    		java.util.zip.ZipEntry ze = zf.getEntry("classes.dex");
    		if (null != ze)
    		{
    			long time = ze.getTime();
    			// Uses medium date and time styles in the device's default locale; getTime is the
    			// modification time stored in the zip entry.
    			dexTime = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM).format(new java.util.Date(time)); 
    		}
        } catch (Exception e)
        {
        	dexTime = "";
        	LogApi.d("XSAppVersionUtil", "getBuildTime get Exception: " + e.getStackTrace());
        }
        finally  
        {  
            // Closing in finally releases the archive whether or not the lookup threw.
            if(zf != null)  
            {
                try  
                {  
                    zf.close();  
                }
                catch(IOException e)  
                {  
                    LogApi.d("XSAppVersionUtil", "getBuildTime get IOException: " + e.getStackTrace());
                    e.printStackTrace();  
                }  
            }  
        }
    		
		return dexTime;
	}

	/**
	 * Determine a version string format validity
	 * @param versionStr
	 * @return validity (true - valid / false - invalid)
	 */
	private static boolean isVersionFormatValid(String versionStr)
	{
        boolean bChars = false;
        if (!TextUtils.isEmpty(versionStr))
        {
        	try
        	{
        		//format: main version number, minor version number, major revision number, patch revision number
        		//E.g.: 1.00.01.000-20140514
        		String regex = "\\d{1}[.]\\d{1,2}[.]\\d{1,2}[.]\\d{1,5}[-]\\d{8}"; 
        		// matches needs the whole string to fit the pattern, so leading or trailing text
        		// fails. Each field has at most five digits, so the later Integer.valueOf calls
        		// stay within int range.
        		bChars = versionStr.matches(regex);
        	}
        	catch(PatternSyntaxException ex)
        	{
        		bChars = false;
        	}
        	catch(NullPointerException ex)
        	{
        		bChars = false;
        	}
        }
        return bChars;
	}

    /**
	 * 比较版本，若版本2(latestVersion)比版本1(currentVersion)大时返回true，
	 * 末尾的日期不参与比较
     */
    public static boolean compareVersion(String currentVersion, String latestVersion)
    {
    	boolean bHas = false;
    	if (TextUtils.isEmpty(currentVersion)
    			|| TextUtils.isEmpty(latestVersion))
    	{
    		LogApi.d("XSAppVersionUtil", "compareVersion at least one given verion is empty");
    		return bHas;
    	}
    	
    	//去掉版本前缀V(eg:V1.00.01.000-20140514)
    	currentVersion = currentVersion.replace("V", "");
		latestVersion = latestVersion.replace("V", "");
    	if(!isVersionFormatValid(currentVersion)
    			|| !isVersionFormatValid(latestVersion))
    	{
    		LogApi.d("XSAppVersionUtil", "compareVersion at least one given verion is illegal");
    		return bHas;
    	}

		//去掉后8位日期
    	currentVersion = currentVersion.substring(0, currentVersion.indexOf('-'));
		latestVersion = latestVersion.substring(0, latestVersion.indexOf('-'));

		//转换为版本数字数组
		String[] currentVersionNums = currentVersion.split("\\.");
		String[] latestVersionNums = latestVersion.split("\\.");

		//两个版本号格式相同,分割后生成的数组等长
		int counter = currentVersionNums.length;
		for (int index = 0; index < counter; ++index)
		{
			//版本2较大
			if(Integer.valueOf(latestVersionNums[index]) > Integer.valueOf(currentVersionNums[index]))
			{
				bHas = true;
				return bHas;
			}
			//版本2较小
			else if (Integer.valueOf(latestVersionNums[index]) < Integer.valueOf(currentVersionNums[index]))
			{
				return bHas;
			}
		}
    	// Reached only when all four fields are equal, so versions that differ only in the date
    	// give false.
    	return bHas;
    }
}
