/*
 * Static logging helpers with no instance state: logDebug writes through Android Log at debug
 * level, while printInfo and printWarning write to standard output. The four-part overloads all
 * build one bracketed line from their arguments.
 */
package com.huawei.rcs.location;

import android.util.Log;

/**
 * 
 * 日志工具类
 */
public class LocationLogger {
	private static boolean printEnabled = true;	
	
	/**
	 * 日志输出开关
	 */
	private static boolean logcatEnabled = true;	
	
	private static boolean traceEnabled = false;
	
	/**
	 * 开始时间
	 */
	private static long startTime = System.currentTimeMillis();
	
	private static long lastTime = System.currentTimeMillis(); 
	
	/**
	 * 输出调试日志信息
	 * 
	 * @param tag
	 *            日志标签
	 * @param message
	 *            日志内容
	 */
	public static void logDebug(final String tag,final String message) {
		Log.d(tag, message);
	}
	
	public static void logDebug(final String module, final String className,
			final String methodName, final String message) {
		// The module is used as the Log tag and left out of the text, e.g. module "Loc", class
		// "Map", method "init", message "ok" logs "[Map][init][ok]" under tag Loc, where printInfo
		// would print "[Loc][Map][init][ok]".
		Log.d(module, "[" + className + "][" + methodName + "][" + message + "]");
	}

	/**
	 * printInfo and printWarning write the same "[module][class][method][message]" line to
	 * standard output, not to Log, and only while logcatEnabled is true. logDebug ignores that
	 * flag.
	 */
	public static void printInfo(final String module, final String className,
			final String methodName, final String message) {
		if (logcatEnabled) {
			String source = "[" + module + "][" + className + "][" + methodName + "][" + message + "]";
			System.out.println(source);
		}
	}
	
	public static void printWarning(final String module, final String className,
			final String methodName, final String message) {
		if (logcatEnabled) {
			String source = "[" + module + "][" + className + "][" + methodName + "][" + message + "]";
			System.out.println(source);
		}
	}
}
