package com.talvilix.diet.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Utils {
	/** The app's typeface is the platform's serif one. */
	public static void addTypefaceOnView(Context context, TextView view, int style) {
		view.setTypeface(Typeface.create(Typeface.SERIF, style));
	}
}
