package com.example.item;

import android.graphics.drawable.Drawable;

/**
 * A row of the navigation drawer: its title, an optional icon, and a counter shown beside it.
 */
public class Feed {
	private String title;
	private Drawable icon;
	private boolean showCount;
	private String count;

	/**
	 * The counter is kept as text and is shown as given.
	 */
	public Feed(String title, Drawable icon, boolean showCount, String count) {
		this.title = title;
		this.icon = icon;
		this.showCount = showCount;
		this.count = count;
	}

	/**
	 * No counter: showCount is false and count null, so the drawer shows empty text for it.
	 */
	public Feed(String title, Drawable icon) {
		this(title, icon, false, null);
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}

	public boolean isShowCount() {
		return showCount;
	}

	public String getCount() {
		return count;
	}
}
