/*
 * Stores one day's name and five meal texts, with a getter, a setter and a has-check for each
 * meal.
 */
package com.talvilix.diet.library.model;

import java.io.Serializable;

/** One day of a diet; a meal stays null where the day gives none. */
public class DayModel implements Serializable {
	private String mName;
	private String mBreakfast;
	private String mSnack1;
	private String mLunch;
	private String mSnack2;
	private String mDinner;

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public String getBreakfast() {
		return mBreakfast;
	}

	public void setBreakfast(String breakfast) {
		mBreakfast = breakfast;
	}

	public boolean hasBreakfast() {
		// Only null counts as absent, so an empty string still reports a breakfast. The other
		// has-checks follow the same rule.
		return mBreakfast != null;
	}

	public String getSnack1() {
		return mSnack1;
	}

	public void setSnack1(String snack1) {
		mSnack1 = snack1;
	}

	public boolean hasSnack1() {
		return mSnack1 != null;
	}

	public String getLunch() {
		return mLunch;
	}

	public void setLunch(String lunch) {
		mLunch = lunch;
	}

	public boolean hasLunch() {
		return mLunch != null;
	}

	public String getSnack2() {
		return mSnack2;
	}

	public void setSnack2(String snack2) {
		mSnack2 = snack2;
	}

	public boolean hasSnack2() {
		return mSnack2 != null;
	}

	public String getDinner() {
		return mDinner;
	}

	public void setDinner(String dinner) {
		mDinner = dinner;
	}

	public boolean hasDinner() {
		return mDinner != null;
	}
}
