/*
 * Builds two-line list rows from DietPlanAdapterData, so one list can hold day headers and meal
 * rows together.
 */
package com.talvilix.diet.library.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvilix.diet.library.model.DietPlanAdapterData;

import java.util.List;

/** A day row shows its name on its own colour, a meal row its label and text. */
public class DietPlanAdapter extends ArrayAdapter<DietPlanAdapterData> {
	public DietPlanAdapter(Context context, List<DietPlanAdapterData> data) {
		// Uses the platform's two-line item layout, and text1 is the view the base adapter fills.
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class reuses or inflates the row and puts the item's toString in text1, which
		// the next line overwrites with the title.
		View row = super.getView(position, convertView, parent);
		DietPlanAdapterData data = getItem(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(data.getTitle());
		TextView text = row.findViewById(android.R.id.text2);
		text.setText(data.getText());
		// Visibility and background are set for both kinds of row because rows are recycled.
		// Without this, a reused header row would keep its colour and hidden text in a meal row.
		text.setVisibility(data.isHeader() ? View.GONE : View.VISIBLE);
		row.setBackgroundColor(data.isHeader() ? 0xFFC8E6C9 : 0);
		return row;
	}
}
