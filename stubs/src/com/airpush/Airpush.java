// Stand-in for the Airpush ad service: it only logs what the app asks.
package com.airpush;

import android.content.Context;
import android.util.Log;

public final class Airpush {
	public static void setUp(Context context) {
		Log.i("Airpush", "setUp");
	}

	public static void cacheSmartWall(Context context) {
		Log.i("Airpush", "cacheSmartWall");
	}

	public static void show360(Context context) {
		Log.i("Airpush", "show360");
	}

	public static void showSmartWall(Context context) {
		Log.i("Airpush", "showSmartWall");
	}
}
