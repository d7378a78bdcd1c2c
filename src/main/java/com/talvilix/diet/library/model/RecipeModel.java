/*
 * One recipe: a name, a serving text, a numeric category and its text, each of which stays at its
 * default, null or 0, until set.
 */
package com.talvilix.diet.library.model;

import java.io.Serializable;

public class RecipeModel implements Serializable {
	private String mName;
	private String mServing;
	private int mCategory;
	private String mText;

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public String getServing() {
		return mServing;
	}

	public void setServing(String serving) {
		mServing = serving;
	}

	public int getCategory() {
		return mCategory;
	}

	public void setCategory(int category) {
		mCategory = category;
	}

	public String getText() {
		return mText;
	}

	public void setText(String text) {
		mText = text;
	}
}
