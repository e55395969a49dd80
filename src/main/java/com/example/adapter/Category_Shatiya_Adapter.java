package com.example.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.database.Pojo;
import com.example.util.ApplicationContextHolder;
import com.tortator.akbarbirbal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Array adapter for story titles, in the saved font size on the saved theme's background.
 * filter() narrows the list it was given in place, searching a full copy taken at construction.
 */
public class Category_Shatiya_Adapter extends ArrayAdapter<Pojo> {

	private Activity activity;
	private int row;
	private List<Pojo> itemsLatest;
	private ArrayList<Pojo> arraycat;

	ApplicationContextHolder AppC;

	public Category_Shatiya_Adapter(Activity act, int res, List<Pojo> arrayList) {
		super(act, res, arrayList);
		activity = act;
		row = res;
		// The caller's list itself, which is also the ArrayAdapter's backing list, so filter()
		// narrows the caller's list as well.
		this.itemsLatest = arrayList;
		// The full copy that filter() searches; later changes to the caller's list never reach it.
		this.arraycat = new ArrayList<Pojo>(arrayList);
		AppC = ApplicationContextHolder.getAppInstance();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, so every field below is set again each time.
			convertView = activity.getLayoutInflater().inflate(row, parent, false);
		}
		TextView txt_quotes = (TextView) convertView.findViewById(R.id.text_quote);
		txt_quotes.setText(itemsLatest.get(position).getQ_CatName());

		int fontSize = AppC.getFont();
		// A stored 0 means the default size, 16.
		txt_quotes.setTextSize(fontSize == 0 ? 16 : fontSize);
		txt_quotes.setTextColor(Color.WHITE);
		// The background is read for each row, so rows drawn after a theme change use the new
		// theme.
		convertView.findViewById(R.id.list_bg).setBackgroundResource(
				AppC.getThemeDrawable());
		return convertView;
	}

	/**
	 * Case-insensitive substring match on the title; an empty query restores every story.
	 */
	public void filter(String charText) {
		// Query and title are lower-cased with the same locale, so "CROW" matches "The Crows".
		charText = charText.toLowerCase(Locale.getDefault());
		itemsLatest.clear();
		for (Pojo wp : arraycat) {
			// An empty query is contained in every title, so all stories come back.
			if (wp.getQ_CatName().toLowerCase(Locale.getDefault()).contains(charText)) {
				itemsLatest.add(wp);
			}
		}
		notifyDataSetChanged();
	}
}
