/*
 * Binds a list of quote entries to list rows, showing each title with a user-chosen font size and
 * one of ten color themes, and narrows the rows by a text search. The caller's list stays the live
 * data, shared with the base ArrayAdapter, while a private copy keeps the full set; filter
 * rebuilds the live list from that copy and notifies the view to redraw. Font size and theme are
 * read from the application-wide holder on every bind, so a change there shows on the next redraw.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortator.akbarbirbal.R;
import com.example.database.PojoTypeList;
import com.example.util.ApplicationContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TypeList_Adapter extends ArrayAdapter<PojoTypeList> {
	public class ViewHolder {
		
		// Keep all Views in row.xml in ViewHolder
		
		public TextView txt_quotes;
		public LinearLayout lay_list;
		
		
		
	}

	/**
	 * Starts at -1 so the first bound row counts as moving down; getView compares each position
	 * against it to pick the slide direction.
	 */
	private int lastPosition = -1;

	private Activity activity;
	private int row;
	private PojoTypeList objLatestBean;
	private List<PojoTypeList> itemsLatest;
	private ArrayList<PojoTypeList> arraycat;

	ApplicationContextHolder AppC;

	public TypeList_Adapter(Activity act, int res,
			List<PojoTypeList> arrayList) {
		super(act, res, arrayList);
		activity = act;
		row = res;
		this.itemsLatest = arrayList;

		// This copy is taken once, here, and filter always refills from it, so items added to the
		// caller's list later are dropped by the next filter call.
		this.arraycat = new ArrayList<PojoTypeList>();
		this.arraycat.addAll(itemsLatest);

		AppC = ApplicationContextHolder.getAppInstance();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Inflate the view if it is null
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


			convertView = inflater.inflate(row, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		// Same as position < size; an out-of-range position returns the row unchanged, still
		// showing whatever a recycled view last held.
		if (itemsLatest != null && position + 1 <= itemsLatest.size()) {

			objLatestBean = itemsLatest.get(position);

			// Moving down slides in from the bottom, otherwise from the top; e.g. after rows 0 to
			// 5 were shown, binding row 2 on scroll-up uses slide_in_top.
			Animation animation = AnimationUtils.loadAnimation(//
					getContext(),
					(position > lastPosition) ? R.anim.slide_in_bottom
							: R.anim.slide_in_top);
			convertView.startAnimation(animation);
			lastPosition = position;

			
			holder.txt_quotes = (TextView) convertView
					.findViewById(R.id.text_quote);

			
			holder.lay_list = (LinearLayout) convertView
					.findViewById(R.id.list_bg);


			
			
			holder.txt_quotes.setText(objLatestBean.getQuoteTitle()
					.toString());
			
			// 0 is treated like the default of 16; any other value is used as is, in scaled
			// pixels, e.g. 20 gives 20sp.
			int fontSize = AppC.getFont();
			if (fontSize == 0 || fontSize == 16) {
				holder.txt_quotes.setTextSize(16);
			} else {
				holder.txt_quotes.setTextSize(fontSize);
			}


			 // Values 0 to 9 each pick a background with white text; any other value leaves the
			 // recycled row's previous color and background.
			 if(AppC.getNight()==(0)){
				holder.txt_quotes.setTextColor(Color.WHITE);
				holder.lay_list.setBackgroundResource(R.drawable.theme_blueviolet);
			}
			else if(AppC.getNight()==(1)){
				holder.txt_quotes.setTextColor(Color.WHITE);
				holder.lay_list.setBackgroundResource(R.drawable.theme_crimson);
			}
			else if(AppC.getNight()==(2)){
				holder.txt_quotes.setTextColor(Color.WHITE);
				holder.lay_list.setBackgroundResource(R.drawable.theme_darkcyan);
			}
			else if(AppC.getNight()==(3)){
				holder.txt_quotes.setTextColor(Color.WHITE);
				holder.lay_list.setBackgroundResource(R.drawable.theme_darkorchid);
			}else if(AppC.getNight()==(4)){
				holder.txt_quotes.setTextColor(Color.WHITE);
				holder.lay_list.setBackgroundResource(R.drawable.theme_dodgerblue);
			}else if(AppC.getNight()==(5)){
				holder.txt_quotes.setTextColor(Color.WHITE);
				holder.lay_list.setBackgroundResource(R.drawable.theme_forestgreen);
			}else if(AppC.getNight()==(6)){
				holder.txt_quotes.setTextColor(Color.WHITE);
				holder.lay_list.setBackgroundResource(R.drawable.theme_indigo);
			}else if(AppC.getNight()==(7)){
				holder.txt_quotes.setTextColor(Color.WHITE);
				holder.lay_list.setBackgroundResource(R.drawable.theme_mediumpurple);
			}else if(AppC.getNight()==(8)){
				holder.txt_quotes.setTextColor(Color.WHITE);
				holder.lay_list.setBackgroundResource(R.drawable.theme_orangered);
			}else if(AppC.getNight()==(9)){
				holder.txt_quotes.setTextColor(Color.WHITE);
				holder.lay_list.setBackgroundResource(R.drawable.theme_dimgray);
			}

		}

		return convertView;
	}

	/**
	 * charText and every stored title must be non-null, or lowercasing throws. Matching is a
	 * case-insensitive substring test in the default locale, e.g. "king" keeps "The King's Ring";
	 * an empty string restores every entry.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		itemsLatest.clear();
		if (charText.length() == 0) {
			itemsLatest.addAll(arraycat);
		} else {
			for (PojoTypeList wp : arraycat) {
				if (wp.getQuoteTitle().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					itemsLatest.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}
	

}
