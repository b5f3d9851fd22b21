/*
 * Writes info-level messages to Logcat under one fixed tag.
 */
package com.ixterio.sgj.libbese.utils;

import android.util.Log;

/**
 * Logger工具类
 */
public class Logger {

	/**
	 * 输出普通信息
	 */
	public static void logInfo(String logStr) {
		Log.i("mtag", logStr);
	}


}
