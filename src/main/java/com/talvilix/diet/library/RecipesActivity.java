/*
 * Pages through the recipes held in the saved application model using a ViewPager, with a header
 * counter in the form "current/total". The page-change listener stores the selected index in
 * mCurrentPos, and updateRecipeCounter reads that index together with the adapter's count.
 */
package com.talvilix.diet.library;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talvilix.diet.library.model.ApplicationModel;
import com.talvilix.diet.library.model.RecipeModel;
import com.talvilix.diet.library.ui.RecipesAdapter;
import com.talvilix.diet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecipesActivity extends BaseActivity {
	// LOGCAT constants
	private static final String TAG = "RecipesActivity";
	// Views
	private RecipesAdapter mAdapter;
	private ApplicationModel mModel;
	private ViewPager mViewPager;
	private TextView mRecipeCounter;
	/**
	 * This is a zero-based page index, and the counter displays it plus one.
	 */
	private int mCurrentPos = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		disableTitleBar();
		Log.d(TAG, "onCreate");

		setContentView(R.layout.recipes);
		setHeaderText(getString(R.string.recipes));
		Utils.addTypefaceOnView(this, findViewById(R.id.header_title), Typeface.NORMAL);
		mModel = getSavedApplicationModel(this);
		mViewPager = findViewById(R.id.viewpager);
		mRecipeCounter = findViewById(R.id.header_recipe_counter);
		mRecipeCounter.setVisibility(View.VISIBLE);
		Utils.addTypefaceOnView(this, mRecipeCounter, Typeface.NORMAL);
		hideViewById(R.id.action_recipe_holder, false);
		// initialiseView must run before updateRecipeCounter, because the counter reads mAdapter,
		// which initialiseView creates.
		initialiseView();
		updateRecipeCounter();
		requestAd(findViewById(R.id.ad), false);
		try {
			requestAirpushSmartwall();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initialiseView() {
		List<RecipeModel> listData = new ArrayList<RecipeModel>();
		// When there are no recipes, an empty list is kept, so the adapter is still created and
		// the counter shows blank.
		if (mModel.hasRecipes()) {
			listData = mModel.getRecipes();
		}
		mAdapter = new RecipesAdapter(this, listData);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(0);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int position) {
				Log.i(TAG, "onPageSelected: " + position);
				mCurrentPos = position;
				updateRecipeCounter();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
					}
				}, 100);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void updateRecipeCounter() {
		if (mAdapter != null && mAdapter.getCount() > 0) {
			// For example, selecting position 2 with 10 recipes shows "3/10".
			mRecipeCounter.setText((mCurrentPos + 1) + "/" + mAdapter.getCount());
		} else {
			mRecipeCounter.setText("");
		}
	}
}
