/*
 * Gives each screen shared helpers: header text, showing and hiding views with an optional fade,
 * starting another screen, a two-button dialog and ad calls. It also saves and loads the
 * ApplicationModel by Java serialization in one private file. The save and load methods are static
 * so that any Context can use them, and getSavedApplicationModel reads back whatever
 * saveApplicationModel last wrote.
 */
package com.talvilix.diet.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.airpush.Airpush;
import com.appbrain.AppBrain;
import com.talvilix.diet.library.model.ApplicationModel;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The screens' common parts: header, dialogs, ads and the saved model. */
public class BaseActivity extends Activity {
	private static final String MODEL_FILE = "application_model";

	protected void disableTitleBar() {
		// Must run before the content view is set, because Android rejects window features
		// requested after that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	protected void setHeaderText(String text) {
		((TextView) findViewById(R.id.header_title)).setText(text);
	}

	protected void showViewById(int id, boolean animate) {
		setVisibility(id, View.VISIBLE, animate ? android.R.anim.fade_in : 0);
	}

	protected void hideViewById(int id, boolean animate) {
		setVisibility(id, View.GONE, animate ? android.R.anim.fade_out : 0);
	}

	private void setVisibility(int id, int visibility, int animation) {
		View view = findViewById(id);
		// An animation id of 0 means no animation, which showViewById and hideViewById pass when
		// animate is false.
		if (animation != 0) {
			view.startAnimation(AnimationUtils.loadAnimation(this, animation));
		}
		view.setVisibility(visibility);
	}

	protected void showActivity(Class<?> activity, Bundle extras) {
		Intent intent = new Intent(this, activity);
		// With null extras, the screen starts from a bare intent.
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent);
	}

	/** The no button shows only when a no word is given. */
	protected void showYesNoDialog(int id, String title, String message, String yes, String no) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(yes, null)
				.setNegativeButton(no, null).show();
	}

	public static void saveApplicationModel(Context context, ApplicationModel model) {
		// MODE_PRIVATE overwrites any earlier file, so only the model saved last is kept.
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(MODEL_FILE, MODE_PRIVATE))) {
			out.writeObject(model);
		} catch (Exception e) {
			// A failed write is only printed, and callers get no sign of it.
			e.printStackTrace();
		}
	}

	/** The last saved model, or an empty one. */
	public static ApplicationModel getSavedApplicationModel(Context context) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(MODEL_FILE))) {
			return (ApplicationModel) in.readObject();
		} catch (Exception e) {
			// Any failure, such as no file yet or an object of another class, gives a fresh empty
			// model.
			return new ApplicationModel();
		}
	}

	protected void requestAd(ViewGroup adLayout, boolean testing) {
		adLayout.addView(new AppBrain.Banner(this));
	}

	protected void setupAirpush() {
		Airpush.setUp(this);
	}

	protected void requestAirpushCacheSmartWall() {
		Airpush.cacheSmartWall(this);
	}

	protected void requestAirpush360() {
		Airpush.show360(this);
	}

	protected void requestAirpushSmartwall() {
		Airpush.showSmartWall(this);
	}
}
