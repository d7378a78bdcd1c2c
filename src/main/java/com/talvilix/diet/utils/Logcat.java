/*
 * Wraps Android's info and error logs behind the build's DEBUG flag.
 */
package com.talvilix.diet.utils;

import android.util.Log;

import com.talvilix.diet.gm.BuildConfig;

/** Android's log, only in debug builds. */
public class Logcat {
	public static void LogInfo(String tag, String message) {
		// In a release build nothing is logged, but callers still build the message.
		if (BuildConfig.DEBUG) {
			Log.i(tag, message);
		}
	}

	public static void LogError(String tag, String message) {
		if (BuildConfig.DEBUG) {
			Log.e(tag, message);
		}
	}
}
