package com.talvilix.diet.library.model;

/** A row of the day list: a day header, or a meal's label and text. */
public class DietPlanAdapterData {
	private final boolean mHeader;
	private final String mTitle;
	private final String mText;

	public DietPlanAdapterData(boolean header, String title, String text) {
		mHeader = header;
		mTitle = title;
		mText = text;
	}

	public boolean isHeader() {
		return mHeader;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getText() {
		return mText;
	}
}
