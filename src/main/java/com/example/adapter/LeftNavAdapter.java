/*
 * Binds each Feed of the list it was given to a left_nav_item row, in list order, and uses the row
 * position as the row's id. The list is held by reference, not copied.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.item.Feed;
import com.tortator.akbarbirbal.R;

import java.util.ArrayList;

/**
 * The navigation drawer's rows: a title with its icon, and the row's counter where both the
 * row and the adapter show counters.
 */
public class LeftNavAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Feed> items;
	/**
	 * When false, no row shows a counter, whatever its Feed says.
	 */
	private boolean showCounters;

	public LeftNavAdapter(Context context, ArrayList<Feed> items, boolean showCounters) {
		this.context = context;
		this.items = items;
		this.showCounters = showCounters;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Feed getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.left_nav_item, parent, false);
		}
		Feed feed = items.get(position);
		TextView title = (TextView) convertView.findViewById(R.id.nav_title);
		title.setText(feed.getTitle());
		// The icon sits to the left of the title; a null icon leaves that side empty.
		title.setCompoundDrawablesWithIntrinsicBounds(feed.getIcon(), null, null, null);
		TextView count = (TextView) convertView.findViewById(R.id.nav_count);
		// The empty string also clears any count left over in a recycled row.
		count.setText(showCounters && feed.isShowCount() ? feed.getCount() : "");
		return convertView;
	}
}
