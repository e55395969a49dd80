/*
 * Lists the bookmarked stories and opens the reader on the tapped one. onResume rebuilds four
 * parallel arrays, a text list and the Pojo list from the bookmark table, all indexed alike. The
 * click listener sends all of them with the tapped position, so one position names the same story
 * in every extra.
 */
package com.tortator.akbarbirbal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.adapter.QuotesList_Adapter;
import com.example.database.DataBaseHelperFav;
import com.example.database.Pojo;
import com.example.database.PojoFav;
import com.example.util.ApplicationContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarked stories. A tap opens the reader over the bookmarks, with the extras that
 * MainActivity sends; the list is reloaded on resume, so a story unbookmarked there is gone.
 */
public class Favoritet_Activity extends ActionBarActivity {

	ListView lsv;
	ArrayList<Pojo> allData;
	ArrayList<String> allListQDetails;
	/**
	 * These run parallel to allData: entry j of each array describes row j. Each resume replaces
	 * them rather than editing them.
	 */
	String allArrayQId[], allArrayQCatId[], allArrayQLId[], allArrayQCName[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quoteslist_activity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Bookmark");
		toolbar.setBackgroundResource(ApplicationContextHolder.getAppInstance().getThemeDrawable());
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		lsv = (ListView) findViewById(R.id.lsv_catitem);
		lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intshow = new Intent(Favoritet_Activity.this, QuotesDetailActivity.class);
				// The position indexes the arrays below directly, which holds because this list is
				// never filtered.
				intshow.putExtra("POSITION", position);
				// QID carries each bookmark's FQL_Id and QLID its FQL_QId, matching the Pojo
				// fields they fill below.
				intshow.putExtra("QID", allArrayQId);
				intshow.putStringArrayListExtra("QDETAIL1", allListQDetails);
				intshow.putExtra("QCATID", allArrayQCatId);
				intshow.putExtra("QLID", allArrayQLId);
				intshow.putExtra("QCATNM", allArrayQCName);
				startActivity(intshow);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The bookmarks are re-read on every resume, so a story unbookmarked in the reader is gone
		// on return. An empty table gives zero-length arrays and an empty list.
		List<PojoFav> favs = new DataBaseHelperFav(this).getAllData();
		int size = favs.size();
		allData = new ArrayList<Pojo>();
		allListQDetails = new ArrayList<String>();
		allArrayQId = new String[size];
		allArrayQCatId = new String[size];
		allArrayQLId = new String[size];
		allArrayQCName = new String[size];
		for (int j = 0; j < size; j++) {
			PojoFav fav = favs.get(j);
			allArrayQId[j] = fav.getFQL_Id();
			allListQDetails.add(fav.getFQL_Quotes());
			allArrayQCatId[j] = fav.getFQL_CatId();
			allArrayQLId[j] = fav.getFQL_QId();
			allArrayQCName[j] = fav.getFQL_CatName();
			allData.add(new Pojo(allArrayQId[j], allListQDetails.get(j), allArrayQCatId[j],
					allArrayQLId[j], allArrayQCName[j]));
		}
		// A new adapter is built each time because the adapter copies its list at construction for
		// filtering.
		lsv.setAdapter(new QuotesList_Adapter(this, R.layout.item_quoteslist, allData));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
