/*
 * Feeds a ViewPager with one page per recipe. Each page is built as it is needed and removed when
 * the pager drops it. The adapter keeps the list it was given, not a copy, so its count follows
 * that list.
 */
package com.talvilix.diet.library.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvilix.diet.library.model.RecipeModel;

import java.util.List;

/** One scrolling page per recipe: its name, serving and text. */
public class RecipesAdapter extends PagerAdapter {
	private final Context mContext;
	private final List<RecipeModel> mRecipes;

	public RecipesAdapter(Context context, List<RecipeModel> recipes) {
		mContext = context;
		mRecipes = recipes;
	}

	@Override
	public int getCount() {
		return mRecipes.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		RecipeModel recipe = mRecipes.get(position);
		TextView text = new TextView(mContext);
		// These values are pixels, since setPadding takes pixels.
		text.setPadding(24, 24, 24, 24);
		// The page lays out as name, serving, a blank line, then the text, for example
		// "Porridge\n1 bowl\n\nSimmer…". A null part prints as "null".
		text.setText(recipe.getName() + "\n" + recipe.getServing() + "\n\n" + recipe.getText());
		ScrollView page = new ScrollView(mContext);
		page.addView(text);
		container.addView(page);
		// The page view itself is the key the pager keeps, which is why isViewFromObject compares
		// by identity.
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object page) {
		container.removeView((View) page);
	}

	@Override
	public boolean isViewFromObject(View view, Object page) {
		return view == page;
	}
}
