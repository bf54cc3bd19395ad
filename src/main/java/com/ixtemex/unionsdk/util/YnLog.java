/*
 * Wraps android.util.Log with the fixed tag UnionSDK: i and e always log, while d logs only when
 * the level set through setLogLevel is above zero. String.valueOf turns a null message into the
 * text null.
 */
package com.ixtemex.unionsdk.util;

import android.util.Log;

/**
 * 联运SDK日志，d 级别仅在 UsInitParams.logLevel > 0 时输出
 */
public class YnLog {
	private static final String TAG = "UnionSDK";
	private static int logLevel = 0;

	public static void setLogLevel(int level) { logLevel = level; }

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void d(String msg) {
		if (logLevel > 0) {
			Log.d(TAG, String.valueOf(msg));
		}
	}

	public static void d(String msg, Throwable tr) {
		if (logLevel > 0) {
			Log.d(TAG, String.valueOf(msg), tr);
		}
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String msg, Throwable tr) {
		Log.e(TAG, String.valueOf(msg), tr);
	}
}
