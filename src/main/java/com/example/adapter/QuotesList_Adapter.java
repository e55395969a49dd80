package com.example.adapter;

import android.app.Activity;

import com.example.database.Pojo;

import java.util.List;

/**
 * The story list of one table: the same rows and filter as the home list.
 */
public class QuotesList_Adapter extends Category_Shatiya_Adapter {

	/**
	 * The list passed in is the one filter() narrows in place.
	 */
	public QuotesList_Adapter(Activity act, int res, List<Pojo> arrayList) {
		super(act, res, arrayList);
	}
}
