/*
 * Shows the diet plan as a day-by-day list of meals. The activity loads the saved application
 * model, then parses the bundled diet_plans.xml asset through AppController with an AppParser that
 * fills that same model. Because the activity is also the parse observer, handleFileParsed runs
 * when parsing finishes: it saves the model, then builds the list on the UI thread. The list shows
 * only the first diet. The recipe and help buttons are wired only after a successful parse.
 */
package com.talvilix.diet.library;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.appbrain.AppBrain;
import com.google.android.gms.plus.PlusOneButton;
import com.talvilix.commonlibrary.xml.FileParseObserver;
import com.talvilix.diet.controller.AppController;
import com.talvilix.diet.controller.AppParser;
import com.talvilix.diet.library.model.ApplicationModel;
import com.talvilix.diet.library.model.DayModel;
import com.talvilix.diet.library.model.DietPlanAdapterData;
import com.talvilix.diet.library.ui.DietPlanAdapter;
import com.talvilix.diet.utils.Logcat;
import com.talvilix.diet.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements FileParseObserver {
	// LOGCAT constants
	private static final String TAG = "MainActivity";

	private ApplicationModel mModel;
	private ListView mListview;
	private DietPlanAdapter mAdapter;
	private String APP_URL = "https://market.android.com/details?id=";
	private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
	private PlusOneButton mPlusOneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupAirpush();
		disableTitleBar();
		setContentView(R.layout.activity_main);
		// requesting Ads
		AppBrain.init(this);
		requestAd(findViewById(R.id.ad), false);
		Utils.addTypefaceOnView(this, findViewById(R.id.header_title), Typeface.NORMAL);
		mListview = findViewById(R.id.listview);
		// Constructing AppParser in downloadFromAssets calls reset() on this same object, so
		// whatever was saved is cleared and refilled by the parse.
		mModel = getSavedApplicationModel(this);
		View header = getLayoutInflater().inflate(R.layout.image, mListview, false);
		// The header is added here, before initialiseViews calls setAdapter, because older
		// ListView versions accept header views only before an adapter is set.
		mListview.addHeaderView(header);
		// parse the diet plans file from the assets
		downloadFromAssets();
		handleGooglePlus();
		requestAirpushCacheSmartWall();
		requestAirpush360();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mPlusOneButton != null) {
			// This runs on every resume so the button is re-initialised with the store page URL,
			// built from the package_name string, and the resolve-error request code. It is
			// skipped when handleGooglePlus left the button null.
			mPlusOneButton.initialize(APP_URL + getString(R.string.package_name), REQUEST_CODE_RESOLVE_ERR);
		}
	}

	private void handleGooglePlus() {
		// Below FROYO the button is never looked up, so mPlusOneButton stays null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			mPlusOneButton = findViewById(R.id.plus_one_button);
			if (mPlusOneButton != null) {
				mPlusOneButton.setAnnotation(PlusOneButton.ANNOTATION_NONE);
			}
			showViewById(R.id.action_googleplus_holder, false);
		}
	}

	private void downloadFromAssets() {
		AssetManager assetManager = getBaseContext().getAssets();
		InputStream in = null;
		try {
			in = assetManager.open("diet_plans.xml");
			// The activity is passed both as the context and as the FileParseObserver, so results
			// come back through handleFileParsed or handleFileParseError. If opening the asset
			// throws, the stack trace is printed and initialiseViews never runs.
			AppController.getInstance().performTransaction(this, this, in, new AppParser(mModel));
		} catch (Exception ex) {
			// TODO General error handling for xml parsing
			ex.printStackTrace();
		}
	}

	private void initialiseViews() {
		RelativeLayout recipeBtn = findViewById(R.id.action_recipe_holder);
		recipeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showActivity(RecipesActivity.class, null);
			}
		});
		RelativeLayout helpBtn = findViewById(R.id.action_help_holder);
		helpBtn.setVisibility(View.VISIBLE);
		helpBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showYesNoDialog(-1, getString(R.string.how_does_work),
						getString(R.string.general_info_text), "Ok", null);
			}
		});

		// Set up the ListView
		List<DietPlanAdapterData> listData = new ArrayList<DietPlanAdapterData>();
		// Each day adds a header row (true, day name, null) followed by one row per meal it has,
		// in the fixed order breakfast, snack1, lunch, snack2, dinner. Both snacks share the
		// "snack" label. For example, a day with only breakfast and dinner yields three rows.
		for (DayModel dayModel : mModel.getDiets().get(0).getDietDays()) {
			Logcat.LogInfo(TAG, "DietDay: " + dayModel.getName());
			listData.add(new DietPlanAdapterData(true, dayModel.getName(), null));
			if (dayModel.hasBreakfast()) {
				listData.add(new DietPlanAdapterData(false, getString(R.string.breakfast), dayModel.getBreakfast()));
			}
			if (dayModel.hasSnack1()) {
				listData.add(new DietPlanAdapterData(false, getString(R.string.snack), dayModel.getSnack1()));
			}
			if (dayModel.hasLunch()) {
				listData.add(new DietPlanAdapterData(false, getString(R.string.lunch), dayModel.getLunch()));
			}
			if (dayModel.hasSnack2()) {
				listData.add(new DietPlanAdapterData(false, getString(R.string.snack), dayModel.getSnack2()));
			}
			if (dayModel.hasDinner()) {
				listData.add(new DietPlanAdapterData(false, getString(R.string.dinner), dayModel.getDinner()));
			}
		}

		mAdapter = new DietPlanAdapter(this, listData);
		mListview.setAdapter(mAdapter);
	}

	@Override
	public void handleFileParseError(String message, Exception e) {
		// TODO Handle parsing error
	}

	@Override
	public void handleFileParsed(String result) {
		Logcat.LogError(TAG, "FileParsed: " + mModel.getVersion() + "\nhas diet: " + mModel.hasDiets());
		// View and adapter work is posted through runOnUiThread because the parse callback may
		// arrive off the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The parsed model is saved first, so screens that call getSavedApplicationModel,
				// such as RecipesActivity, see the new data.
				BaseActivity.saveApplicationModel(MainActivity.this, mModel);
				mModel.printDiet();
				mModel.printRecipes();
				initialiseViews();
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Logcat.LogInfo(TAG, "onBackPressed()");
		AppBrain.getAds().showInterstitial(this);
		finish();
	}
}
