/*
 * Lists the quotes of one database table, filters them from a search box, and opens
 * QuotesDetailActivity on a tap. onCreate reads the table name and title from the Intent, themes
 * the toolbar and installs the list and click listener. onResume, which follows onCreate, reloads
 * the rows and rebuilds the parallel lists and arrays that the click listener forwards as extras,
 * so the zero-length arrays made in onCreate are only placeholders.
 */
package com.tortator.akbarbirbal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.adapter.QuotesList_Adapter;
import com.example.database.DataBaseHelper;
import com.example.database.Pojo;
import com.example.util.ApplicationContextHolder;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuotesListActivity extends ActionBarActivity
{

	ListView lsv;
	String id, catname, tablename;
	/**
	 * Parallel arrays built in onResume, one entry per row of allData in the same order, read by
	 * the detail pager by index.
	 */
	String allArrayQCatId[], allArrayQDetails[], allArrayQId[],
			allArrayQLId[];

	ArrayList<String> allListQId, allListQDetails, allListQCatId, allListQLId,
			allListQCName;

	Pojo pojo;
	List<Pojo> allData;
	DataBaseHelper db;
	QuotesList_Adapter adapterquoteslist;

	Toolbar toolbar;
	ApplicationContextHolder AppC;

	int textlength = 0;

	private InterstitialAd mInterstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quoteslist_activity);
		AppC = ApplicationContextHolder.getAppInstance();

		Intent i = getIntent();
		id = i.getStringExtra("id");
		catname = i.getStringExtra("catname");
		tablename = i.getStringExtra("tablename");
		Log.e("tablename", tablename);

		toolbar = (Toolbar) findViewById(R.id.toolbar);

		// The category name is parsed as HTML before becoming the title.
		toolbar.setTitle(Html.fromHtml(catname));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		lsv = (ListView) findViewById(R.id.lsv_catitem);

		// Theme index 0 to 9 chooses the toolbar background, the same mapping the detail pager
		// uses; other values leave it unchanged.
		if (AppC.getNight() == 0)
		{
			toolbar.setBackgroundResource(R.drawable.theme_blueviolet);
		}
		else if (AppC.getNight() == 1)
		{
			toolbar.setBackgroundResource(R.drawable.theme_crimson);
		}
		else if (AppC.getNight() == 2)
		{
			toolbar.setBackgroundResource(R.drawable.theme_darkcyan);
		}
		else if (AppC.getNight() == 3)
		{
			toolbar.setBackgroundResource(R.drawable.theme_darkorchid);
		}
		else if (AppC.getNight() == 4)
		{
			toolbar.setBackgroundResource(R.drawable.theme_dodgerblue);
		}
		else if (AppC.getNight() == 5)
		{
			toolbar.setBackgroundResource(R.drawable.theme_forestgreen);
		}
		else if (AppC.getNight() == 6)
		{
			toolbar.setBackgroundResource(R.drawable.theme_indigo);
		}
		else if (AppC.getNight() == 7)
		{
			toolbar.setBackgroundResource(R.drawable.theme_mediumpurple);
		}
		else if (AppC.getNight() == 8)
		{
			toolbar.setBackgroundResource(R.drawable.theme_orangered);
		}
		else if (AppC.getNight() == 9)
		{
			toolbar.setBackgroundResource(R.drawable.theme_dimgray);
		}

		allListQId = new ArrayList<String>();
		allListQDetails = new ArrayList<String>();
		allListQCatId = new ArrayList<String>();
		allListQLId = new ArrayList<String>();

		allArrayQId = new String[allListQId.size()];
		allArrayQDetails = new String[allListQDetails.size()];
		allArrayQCatId = new String[allListQCatId.size()];
		allArrayQLId = new String[allListQLId.size()];

		db = new DataBaseHelper(this);
		// Loads every row of the table named by the "tablename" extra.
		allData = db.getAllContactsList(tablename);
		adapterquoteslist = new QuotesList_Adapter(this,
				R.layout.item_quoteslist, allData);
		lsv.setAdapter(adapterquoteslist);

		lsv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				pojo = allData.get(position);
				// The starting page is the tapped row's QL_Id parsed as an int, not the list
				// position; a non-numeric id throws NumberFormatException.
				int pos = Integer.parseInt(pojo.getQL_Id());
				Intent intshow = new Intent(QuotesListActivity.this,
						QuotesDetailActivity.class);
				intshow.putExtra("POSITION", pos);
				intshow.putExtra("QID", allArrayQId);
				intshow.putStringArrayListExtra("QDETAIL1", allListQDetails);
				// Category names are converted to an array at tap time, while the other arrays
				// were built in onResume.
				intshow.putExtra("QCATNM", allListQCName.toArray(new String[0]));
				intshow.putExtra("QCATID", allArrayQCatId);
				intshow.putExtra("QLID", allArrayQLId);
				startActivity(intshow);

			}
		});

	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Rows are reloaded and a new adapter set on every resume, so returning from the detail
		// screen shows current data.
		allData = db.getAllContactsList(tablename);
		adapterquoteslist = new QuotesList_Adapter(this,
				R.layout.item_quoteslist, allData);
		lsv.setAdapter(adapterquoteslist);

		allListQId = new ArrayList<String>();
		allListQDetails = new ArrayList<String>();
		allListQCatId = new ArrayList<String>();
		allListQLId = new ArrayList<String>();
		allListQCName = new ArrayList<String>();

		allArrayQId = new String[allListQId.size()];
		allArrayQDetails = new String[allListQDetails.size()];
		allArrayQCatId = new String[allListQCatId.size()];
		allArrayQLId = new String[allListQLId.size()];

		for (int j = 0; j < allData.size(); j++)
		{
			Pojo objLatestBean = allData.get(j);
			allListQId.add(objLatestBean.getQL_Id());
			// Passing a too-small array makes toArray return a new one sized to the list; after
			// the loop, with 3 rows, each array holds exactly 3 entries in row order.
			allArrayQId = allListQId.toArray(allArrayQId);

			allListQDetails.add(objLatestBean.getQL_Quotes());
			allArrayQDetails = allListQDetails.toArray(allArrayQDetails);

			allListQCatId.add(objLatestBean.getQL_CatId());
			allArrayQCatId = allListQCatId.toArray(allArrayQCatId);

			allListQLId.add(objLatestBean.getQL_QId());
			allArrayQLId = allListQLId.toArray(allArrayQLId);

			allListQCName.add(objLatestBean.getQ_CatName());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		getMenuInflater().inflate(R.menu.listhome, menu);
		final SearchView searchView = (SearchView) menu.findItem(R.id.search)
				.getActionView();
		final MenuItem searchMenuItem = menu.findItem(R.id.search);
		// Losing focus collapses the search action and clears the query, leaving an empty filter.
		searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (!hasFocus)
				{
					searchMenuItem.collapseActionView();
					searchView.setQuery("", false);
				}
			}
		});
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			@Override
			public boolean onQueryTextChange(String newText)
			{
				// The query is lowercased with the default locale before the adapter filters; a
				// null adapter skips filtering.
				String text = newText.toLowerCase(
						Locale.getDefault());
				if (adapterquoteslist != null)
				{
					adapterquoteslist.filter(text);
				}
				// Returning false lets SearchView keep its default handling.
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String query)
			{
				return false;
			}
		});

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			onBackPressed();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
