// Stand-in for the AppBrain ad service: it only logs what the app asks; its banner is a grey strip.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

public final class AppBrain {
	private static final AdService ADS = new AdService();

	public static void init(Context context) {
		Log.i("AppBrain", "init");
	}

	public static AdService getAds() {
		return ADS;
	}

	public static final class AdService {
		public boolean showInterstitial(Activity activity) {
			Log.i("AppBrain", "showInterstitial");
			return false;
		}
	}

	public static final class Banner extends TextView {
		public Banner(Context context) {
			super(context);
			setText("ad stand-in");
			setBackgroundColor(0xFFDDDDDD);
		}
	}
}
