/*
 * A named diet whose days are kept in the order they were added. getDietDays returns the live
 * list.
 */
package com.talvilix.diet.library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DietModel implements Serializable {
	private String mName;
	private final List<DayModel> mDietDays = new ArrayList<DayModel>();

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public void addDietDay(DayModel day) {
		mDietDays.add(day);
	}

	public List<DayModel> getDietDays() {
		return mDietDays;
	}
}
