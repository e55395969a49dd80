/*
 * Shows a swipeable pager of quote texts handed over as parallel arrays in the launching Intent,
 * and lets the user bookmark, share or copy the quote on screen. onCreate unpacks the arrays,
 * attaches QuotePagerAdapter and jumps to the requested page. The page-change listener, FirstFav,
 * AddtoFav and RemoveFav keep the first menu item's icon in step with whether the current quote's
 * QLID has a row in the favourites database. Every array is read with the same pager position, so
 * they must share length and order.
 */
package com.tortator.akbarbirbal;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.database.DataBaseHelperFav;
import com.example.database.PojoFav;
import com.example.util.ApplicationContextHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

public class QuotesDetailActivity extends ActionBarActivity
{

	ViewPager quotes_page;
	/**
	 * Scratch strings overwritten by the adapter, the menu handlers and AddtoFav for whichever
	 * position was last touched; they hold no per-page state.
	 */
	String qid, qhead, qdetails, qcatid, qlid, qcatname, qtname;
	/**
	 * Parallel arrays from the Intent: index k in each describes the same quote, and getCount uses
	 * the length of allArrayQId.
	 */
	String[] allArrayQDetails, allArrayQId, allArrayQCatId, allArrayQHeading,
			allArrayQLId, allArrayQCName, allArrayTName;
	ArrayList<String> allListQDetails;
	public DataBaseHelperFav db;
	/**
	 * Captured in onCreateOptionsMenu; item 0 is treated as the favourite toggle whose icon is
	 * swapped.
	 */
	private Menu menu;

	int position;
	int LAST_INDEX;
	Toolbar toolbar;
	ApplicationContextHolder AppC;
	/**
	 * Starting page from the "POSITION" extra, 0 when the extra is absent.
	 */
	private int currentPosition = 0;
	private InterstitialAd mInterstitial;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quotesviewpager_activity);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		AppC = ApplicationContextHolder.getAppInstance();

		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		ApplicationContextHolder.getInstance().trackScreenView(
				"Kahani Home Screen");
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		quotes_page = (ViewPager) findViewById(R.id.quotes_viewepager);

		// One favourites helper shared by the page listener, the menu handlers and FirstFav.
		db = new DataBaseHelperFav(this);

		Intent i = getIntent();
		currentPosition = i.getIntExtra("POSITION", 0);
		allArrayQId = i.getStringArrayExtra("QID");

		allArrayQCatId = i.getStringArrayExtra("QCATID");
		allArrayQLId = i.getStringArrayExtra("QLID");
		allArrayQHeading = i.getStringArrayExtra("QHEADING");
		allArrayQCName = i.getStringArrayExtra("QCATNM");
		allListQDetails = i.getStringArrayListExtra("QDETAIL1");
		// Copies the detail ArrayList into an array so every field is looked up the same way by
		// position.
		allArrayQDetails = new String[allListQDetails.size()];
		for (int k = 0; k < allArrayQDetails.length; k++)
		{
			allArrayQDetails[k] = allListQDetails.get(k);
		}

		Log.e("currentPosition", currentPosition + "");

		LAST_INDEX = allArrayQId.length - 1;
		QuotePagerAdapter adapter = new QuotePagerAdapter();

		quotes_page.setAdapter(adapter);
		// The loop sets contains on its first pass whenever allArrayQId has at least one entry;
		// with zero entries it never runs, so the jump and title are skipped.
		boolean contains = false;
		for (int j = 0; j < allArrayQId.length; j++)
		{
			if (allArrayQId.length >= 1)
			{
				contains = true;
				break;
			}
		}
		if (contains)
		{
			// The page-change listener is registered only afterwards, so this jump does not reach
			// onPageSelected; FirstFav covers the first page's icon instead.
			quotes_page.setCurrentItem(currentPosition);
			getSupportActionBar().setTitle(allArrayQCName[currentPosition]);
		}

		quotes_page
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
				{

					@Override
					public void onPageSelected(int position)
					{
						Log.e("currentPosition", position + "");
						// Reads the pager's current item, which equals the selected position
						// passed in, to pick the category title and the QLID.
						int position_curr = quotes_page.getCurrentItem();
						getSupportActionBar().setTitle(
								allArrayQCName[position_curr]);
						Log.e("catname", allArrayQCName[position_curr]);

						qlid = allArrayQLId[position_curr];
						// No row for this QLID means not bookmarked (outline icon); a first row
						// with the same QLID means bookmarked (filled icon).
						List<PojoFav> pojolist = db.getFavRow(qlid);
						if (pojolist.size() == 0)
						{
							// Relies on onCreateOptionsMenu having stored menu before the user
							// swipes.
							menu.getItem(0).setIcon(
									getResources().getDrawable(
											R.drawable.fav));
						}
						else if (pojolist.get(0).getFQL_QId().equals(qlid))
						{
							menu.getItem(0).setIcon(
									getResources().getDrawable(
											R.drawable.fav_hover));
						}
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2)
					{
					}

					@Override
					public void onPageScrollStateChanged(int arg0)
					{
					}
				});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		// Stored before FirstFav, which reads this field.
		this.menu = menu;
		FirstFav();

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

		// Toggle: no favourite row adds the quote, a matching row removes it; a first row with
		// another id changes nothing.
		case R.id.fav:
			position = quotes_page.getCurrentItem();

			qlid = allArrayQLId[position];
			List<PojoFav> pojolist = db.getFavRow(qlid);
			if (pojolist.size() == 0)
			{
				AddtoFav(position);

			}
			else if (pojolist.get(0).getFQL_QId().equals(qlid))
			{
				RemoveFav(position);

			}
			return true;

		// Shares plain text made of the quote followed by a line pointing to this app's store
		// page, built from getPackageName().
		case R.id.share:
			position = quotes_page.getCurrentItem();
			qdetails = allArrayQDetails[position];

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							qdetails
									+ "\n"
									+ "Download This Application from PlayStore "
									+ "https://play.google.com/store/apps/details?id="
									+ getPackageName());
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
			return true;

		case R.id.copy:
			position = quotes_page.getCurrentItem();
			qdetails = allArrayQDetails[position];

			// Uses the older android.content.ClipboardManager, whose setText takes plain text
			// directly.
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			clipboard.setText("" + qdetails);
			Toast.makeText(this,
					"Text has been copied to clipboard", Toast.LENGTH_SHORT)
					.show();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Gathers the five fields at this position into a PojoFav, stores it and shows the filled
	 * icon.
	 */
	public void AddtoFav(int position)
	{
		qid = allArrayQId[position];
		qdetails = allArrayQDetails[position];
		qcatid = allArrayQCatId[position];
		qlid = allArrayQLId[position];
		qcatname = allArrayQCName[position];

		db.AddtoFavoriteFv(new PojoFav(qid, qdetails, qcatid, qlid, qcatname));
		Toast.makeText(getApplicationContext(), "Added to Bookmark",
				Toast.LENGTH_SHORT).show();
		menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover));
	}
	
	public void RemoveFav(int position)
	{
		qlid = allArrayQLId[position];
		// Only the QLID is needed to identify the row to delete.
		db.RemoveFav(new PojoFav(qlid));
		Toast.makeText(getApplicationContext(), "Removed from Bookmark",
				Toast.LENGTH_SHORT).show();
		menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav));
	}
	
	/**
	 * Sets the icon for the page shown when the menu is first built, since the page-change
	 * listener does not fire for it.
	 */
	public void FirstFav()
	{
		int first = quotes_page.getCurrentItem();
		String firstQlid = allArrayQLId[first];
		List<PojoFav> pojolist = db.getFavRow(firstQlid);
		if (pojolist.size() == 0)
		{
			menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav));
		}
		else if (pojolist.get(0).getFQL_QId().equals(firstQlid))
		{
			menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover));
		}
	}


	/**
	 * Inflates a fresh page view for each position and removes it on destroy; views are not
	 * reused.
	 */
	private class QuotePagerAdapter extends PagerAdapter
	{

		private LayoutInflater inflater;
		private Object holder;

		public QuotePagerAdapter()
		{

			inflater = getLayoutInflater();

		}

		@Override
		public int getCount()
		{
			return allArrayQId.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			// instantiateItem returns the page View itself as its key, so equality identifies the
			// page.
			return view.equals(object);
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position)
		{

			View pageLayout = inflater.inflate(R.layout.quotesdetail_activity,
					view, false);

			final TextView txt_quotes = (TextView) pageLayout
					.findViewById(R.id.textView_quotes);

			// Overwrites the activity's scratch fields; only qdetails is used to fill this page.
			qid = allArrayQId[position];
			qdetails = allArrayQDetails[position];
			qcatid = allArrayQCatId[position];
			qlid = allArrayQLId[position];

			String formattedDetails = qdetails;

			int language = AppC.getLanguage();
			// Every language turns the literal "\n" sequences into <br /> tags and renders the text
			// through Html.fromHtml.
			if (language == 2)
			{
				formattedDetails = formattedDetails.replace("\\n", "<br />");
				formattedDetails = formattedDetails.replace("\\r", "");
				txt_quotes.setText(Html.fromHtml(formattedDetails));
			}
			else
			{
				txt_quotes.setText(Html.fromHtml(formattedDetails.replace("\\n", "<br />").replace("\\r", "")));
			}

			// Font size 0 and 16 both give 16; any other stored value, e.g. 20, is applied as-is
			// in scaled pixels.
			int fontSize = AppC.getFont();
			if (fontSize == 0 || fontSize == 16)
			{
				txt_quotes.setTextSize(16);
			}
			else
			{
				txt_quotes.setTextSize(fontSize);
			}

			// Theme index 0 to 9 picks the toolbar background; any other value leaves it
			// unchanged. It is reapplied each time a page is built.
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

			view.addView(pageLayout, 0);
			return pageLayout;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Removes the same View that instantiateItem added and returned.
			container.removeView((View) object);
		}

	}

	/**
	 * Returns true when the package manager gives a launch intent for the package, so an installed
	 * package without a launcher activity reports false.
	 */
	protected boolean isAppInstalled(String packageName)
	{
		Intent mIntent = getPackageManager().getLaunchIntentForPackage(
				packageName);
		if (mIntent != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
