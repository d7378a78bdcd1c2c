// Stand-in for Google's +1 button: a plain "+1" button that only logs how the app sets it up.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

public class PlusOneButton extends Button {
	public static final int ANNOTATION_NONE = 0;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	public void setAnnotation(int annotation) {
		Log.i("PlusOneButton", "setAnnotation " + annotation);
	}

	public void initialize(String url, int requestCode) {
		Log.i("PlusOneButton", "initialize " + url + " " + requestCode);
	}
}
