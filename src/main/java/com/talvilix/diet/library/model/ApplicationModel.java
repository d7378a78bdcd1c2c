/*
 * Holds the parsed diet plans, the recipes and the file's version number in lists kept in the
 * order they were added. The object is Serializable, so it can be written whole and read back. The
 * getters return the live lists, so a caller's changes show up in the model.
 */
package com.talvilix.diet.library.model;

import com.talvilix.diet.utils.Logcat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What the diet plans file holds. */
public class ApplicationModel implements Serializable {
	private static final String TAG = "ApplicationModel";
	private int mVersion;
	private final List<DietModel> mDiets = new ArrayList<DietModel>();
	private final List<RecipeModel> mRecipes = new ArrayList<RecipeModel>();

	public void reset() {
		// Returns the model to the state a new instance starts in: version 0 and both lists empty.
		mVersion = 0;
		mDiets.clear();
		mRecipes.clear();
	}

	public int getVersion() {
		return mVersion;
	}

	public void setVersion(int version) {
		mVersion = version;
	}

	public void addDiet(DietModel diet) {
		mDiets.add(diet);
	}

	public List<DietModel> getDiets() {
		return mDiets;
	}

	public boolean hasDiets() {
		return !mDiets.isEmpty();
	}

	public void addRecipe(RecipeModel recipe) {
		mRecipes.add(recipe);
	}

	public List<RecipeModel> getRecipes() {
		return mRecipes;
	}

	public boolean hasRecipes() {
		return !mRecipes.isEmpty();
	}

	public void printDiet() {
		for (DietModel diet : mDiets) {
			for (DayModel day : diet.getDietDays()) {
				// Writes one line per diet day, with the meals separated by semicolons; a meal the
				// day lacks prints as null.
				Logcat.LogInfo(TAG, diet.getName() + ", " + day.getName() + ": " + day.getBreakfast() + "; "
						+ day.getSnack1() + "; " + day.getLunch() + "; " + day.getSnack2() + "; " + day.getDinner());
			}
		}
	}

	public void printRecipes() {
		for (RecipeModel recipe : mRecipes) {
			Logcat.LogInfo(TAG, recipe.getName() + ", " + recipe.getServing() + ", " + recipe.getCategory());
		}
	}
}
