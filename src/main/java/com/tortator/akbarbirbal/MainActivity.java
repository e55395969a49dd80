/*
 * Home screen that loads every story row from the "One" table on a background task, shows them in
 * a searchable list, and opens a detail screen on tap, passing parallel arrays of every story's
 * fields. onCreate sets up the toolbar with a colour chosen by a stored theme index, analytics, a
 * banner ad and the navigation drawer, then starts the load task and schedules a repeating alarm
 * broadcast. The drawer is rebuilt on every resume so its bookmark count stays current. The
 * progress dialog is shared between the load task and onPause, which dismisses it and sets it to
 * null.
 */
package com.tortator.akbarbirbal;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.banane.alarm.AlarmReceiver;
import com.example.adapter.Category_Shatiya_Adapter;
import com.example.adapter.LeftNavAdapter;
import com.example.database.DataBaseHelper;
import com.example.database.DataBaseHelperFav;
import com.example.database.Pojo;
import com.example.item.Feed;
import com.example.util.ApplicationContextHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MainActivity extends ActionBarActivity {

	int textlength = 0;

	ArrayList<String> allListCatid;
	ArrayList<String> allListCatName;
	String allArrayCatid[];
	String allArrayCatname[];
	/**
	 * Five parallel arrays, filled in onPostExecute: index i in each one describes the same story,
	 * in the order the database returned the rows.
	 */
	String allArrayQId[], allArrayQDetails[], allArrayQCatId[],
			allArrayQLId[], allArrayQCName[];
	ArrayList<String> allListQId, allListQDetails, allListQCatId, allListQLId,
			allListQCName;
	/**
	 * Rows of the "One" table, assigned in doInBackground and again in onPostExecute; it also
	 * backs the list adapter and the item-click lookup.
	 */
	ArrayList<Pojo> itemsList;

	List<Pojo> allData;
	Pojo pojo;
	DataBaseHelper db;
	/**
	 * Shared application object that supplies the language and the theme index (getNight) read
	 * below.
	 */
	ApplicationContextHolder AppC = ApplicationContextHolder.getAppInstance();
	Category_Shatiya_Adapter adaptercategory;

	ListView listcat;
	ProgressDialog pDialog;
	List<Pojo> arrayOfAllcat;

	private Pojo objLatestBean;
	private InterstitialAd mInterstitial;
	private AdView mAdView;

	private DrawerLayout drawerLayout;
	private ListView drawerLeft;
	private ActionBarDrawerToggle drawerToggle;

	public AlarmManager alarmManager;
	PendingIntent pendingIntent;
	private static final String TAG = "BANANEALARM";
	Intent alarmIntent;
	Toolbar toolbar;

	int mNotificationCount;
	static final String NOTIFICATION_COUNT = "notificationCount";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.app_name));
		AppC.getLanguage();

		toolbar.setTitle(getString(R.string.app_name));
		db = new DataBaseHelper(MainActivity.this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		listcat = (ListView) findViewById(R.id.lsv_cat);
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		ApplicationContextHolder.getInstance().trackScreenView(
				"Akbar Home Screen");

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		setupDrawer();

		// getNight values 0 to 9 each pick one toolbar background; any other value leaves the
		// layout's default background.
		if (AppC.getNight() == 0) {
			toolbar.setBackgroundResource(R.drawable.theme_blueviolet);
		} else if (AppC.getNight() == 1) {
			toolbar.setBackgroundResource(R.drawable.theme_crimson);
		} else if (AppC.getNight() == 2) {
			toolbar.setBackgroundResource(R.drawable.theme_darkcyan);
		} else if (AppC.getNight() == 3) {
			toolbar.setBackgroundResource(R.drawable.theme_darkorchid);
		} else if (AppC.getNight() == 4) {
			toolbar.setBackgroundResource(R.drawable.theme_dodgerblue);
		} else if (AppC.getNight() == 5) {
			toolbar.setBackgroundResource(R.drawable.theme_forestgreen);
		} else if (AppC.getNight() == 6) {
			toolbar.setBackgroundResource(R.drawable.theme_indigo);
		} else if (AppC.getNight() == 7) {
			toolbar.setBackgroundResource(R.drawable.theme_mediumpurple);
		} else if (AppC.getNight() == 8) {
			toolbar.setBackgroundResource(R.drawable.theme_orangered);
		} else if (AppC.getNight() == 9) {
			toolbar.setBackgroundResource(R.drawable.theme_dimgray);
		}

		allListCatid = new ArrayList<String>();
		allListCatName = new ArrayList<String>();

		// Both lists are empty here, so these arrays have length zero.
		allArrayCatid = new String[allListCatid.size()];
		allArrayCatname = new String[allListCatName.size()];

		// Loading runs off the main thread; until onPostExecute runs, the list has no adapter and
		// search typing has no effect.
		new LoadStoriesTask().execute();

		 // Runs on every onCreate; the alarm is rescheduled each time the activity is created.
		 setAlarm();
	}

	public void setAlarm(){

		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        alarmIntent = new Intent(this, AlarmReceiver.class);
        // Request code 0 and flags 0 yield the same PendingIntent on every call, so AlarmManager
        // replaces the earlier alarm instead of adding another.
        pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);


        Calendar firingCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();

        firingCal.set(Calendar.HOUR, 12); // At the hour you wanna fire
        firingCal.set(Calendar.MINUTE, 0); // Particular minute
        firingCal.set(Calendar.SECOND, 0); // particular second

        long intendedTime = firingCal.getTimeInMillis();
        long currentTime = currentCal.getTimeInMillis();

        // If the target time today is already past, the first firing moves forward one day; the
        // alarm then repeats every half day.
        if (intendedTime >= currentTime) {
            // set from today
            alarmManager.setRepeating(AlarmManager.RTC, intendedTime, AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
        } else {
            // set from next day
            firingCal.add(Calendar.DAY_OF_MONTH, 1); // It will add 1 day
            intendedTime = firingCal.getTimeInMillis();

            alarmManager.setRepeating(AlarmManager.RTC, intendedTime, AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
        }

	}

	private int getInterval() {
		int hours = 3;
		int interval = hours * (1000 * 60 * 60 * 2);
		return interval;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);

		final SearchView searchView = (SearchView) menu.findItem(R.id.search)
				.getActionView();
		final MenuItem searchMenuItem = menu.findItem(R.id.search);

		searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When the search field loses focus, the item collapses and the query is cleared
				// without submitting; clearing fires onQueryTextChange with an empty string, which
				// resets the filter.
				if (!hasFocus) {
					searchMenuItem.collapseActionView();
					searchView.setQuery("", false);
				}
			}
		});
		searchView.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {

			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {

				// The query is lowercased with the device locale before it goes to the adapter, so
				// its filter receives lowercase text.
				String text = newText.toLowerCase(Locale.getDefault());

				// adaptercategory is null until the load task has finished; text typed earlier is
				// ignored.
				if (adaptercategory != null) {
					adaptercategory.filter(text);

				}

				// Returning false leaves the SearchView's default handling in place.
				return false;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean menu;
		switch (menuItem.getItemId()) {

		case R.id.about:
			Intent intab = new Intent(this, AboutActivity.class);
			startActivity(intab);
			menu = true;
			break;

		case R.id.language:
			startActivity(new Intent(this, SelectActivity.class));
			menu = true;
			break;

		// Opens the list screen on the same "One" table that backs this screen's list.
		case R.id.stories:
			Intent intlist = new Intent(this, QuotesListActivity.class);
			intlist.putExtra("tablename", "One");
			intlist.putExtra("catname", getString(R.string.app_name));
			startActivity(intlist);
			menu = true;
			break;

		default:
			menu = super.onOptionsItemSelected(menuItem);
			break;
		}

		return menu;
	}

	public boolean onKeyDown(int keycode, KeyEvent event) {
		boolean key;
		// The back key is consumed (true) and only shows the dialog; the activity closes only if
		// the user picks "Yes".
		if (keycode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
			alert.setTitle(getString(R.string.app_name));
			alert.setIcon(R.drawable.app_icon);
			alert.setMessage("Are You Sure You Want To Quit?");
			alert.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

							finish();
						}
					});

			alert.setNegativeButton("Rate App",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {

							final String appName = getPackageName();
							// The market URI needs a store app; if none can handle it,
							// ActivityNotFoundException falls back to the web page for the same
							// package name.
							try {
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id="
												+ appName)));
							} catch (android.content.ActivityNotFoundException anfe) {
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id="
												+ appName)));
							}

						}
					});

			alert.show();
			key = true;

		} else {
			key = super.onKeyDown(keycode, event);
		}

		return key;
	}

	private void setupDrawer() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);

		// Passing the toolbar makes the toggle draw the drawer icon on it and handle taps on it.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close) {

			public void onDrawerClosed(View view) {
				MainActivity.this.getSupportActionBar().setTitle(
						R.string.app_name);
				// syncState redraws the toggle icon to match the drawer's new open or closed
				// state.
				syncState();
			}

			public void onDrawerOpened(View drawerView) {
				syncState();
			}
		};

		drawerLayout.setDrawerListener(drawerToggle);
		// The drawer starts closed whatever state the layout restored.
		drawerLayout.closeDrawers();

		// Called here and again in onResume, so on first start the drawer list is built twice.
		setupLeftNavDrawer();

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after state restore, so the toggle icon matches a drawer that was open before a
		// rotation.
		drawerToggle.syncState();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Rebuilding here refreshes the bookmark count after changes made on other screens, such
		// as the favourites screen.
		setupLeftNavDrawer();

	}

	private void setupLeftNavDrawer() {

		drawerLeft = (ListView) findViewById(R.id.left_drawer);
		LayoutInflater inflater = getLayoutInflater();
		View mHeaderView = inflater.inflate(R.layout.left_nav_header, null);

		ArrayList<Feed> al = new ArrayList<Feed>();

		AppC.getLanguage();

		// This local db is a favourites helper and hides the field db (the stories helper) inside
		// this method.
		DataBaseHelperFav db = new DataBaseHelperFav(MainActivity.this);

		int count = db.getProfilesCount();

		// Only the Bookmark row carries a count, shown as text. The order of these six rows must
		// match the position checks in the click listener below.
		al.add(new Feed("Bookmark", null, true, String.valueOf(count)));
		al.add(new Feed("Change Font", null));
		al.add(new Feed("Change Theme", null));
		al.add(new Feed("Contact Us", null));
		al.add(new Feed("Rate App", null));
		al.add(new Feed("Exit", null));

		LeftNavAdapter adp = new LeftNavAdapter(this, al, true);

		drawerLeft.setAdapter(adp);
		drawerLeft.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Each position matches the index of a row added above: 0 Bookmark, 1 Change Font,
				// 2 Change Theme, 3 Contact Us, 4 Rate App, 5 Exit.
				if (position == 0) {

					Intent intentfav = new Intent(MainActivity.this,
							Favoritet_Activity.class);

					drawerLayout.closeDrawer(drawerLeft);
					startActivity(intentfav);

				}
				if (position == 1) {

					Intent intent = new Intent(MainActivity.this,
							SettingActivity.class);

					drawerLayout.closeDrawer(drawerLeft);
					startActivity(intent);

				}
				if (position == 2) {

					Intent intent = new Intent(MainActivity.this,
							Theme_SettingActivity.class);

					drawerLayout.closeDrawer(drawerLeft);
					startActivity(intent);

				}
				if (position == 3) {

					// SENDTO with a mailto URI is meant for email apps; the subject is the app
					// name and the body is empty.
					Intent intentfeedback = new Intent(
							Intent.ACTION_SENDTO,
							Uri.parse("mailto:"
									+ getString(R.string.drawerfeedback_mail)));

					intentfeedback.putExtra(
							Intent.EXTRA_SUBJECT,
							MainActivity.this.getResources().getString(
									R.string.app_name));
					intentfeedback.putExtra(Intent.EXTRA_TEXT,
							Html.fromHtml(""));

					drawerLayout.closeDrawer(drawerLeft);
					startActivity(intentfeedback);

				}
				if (position == 4) {

					final String appName = getPackageName();
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + appName)));
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
										+ appName)));
					}
				}
				if (position == 5) {

					// Finishes only this activity, the same as the "Yes" choice in the back-key
					// dialog.
					finish();
				}
			}
		});

	}

	/**
	 * Reads the stories table on a worker thread, then on the main thread builds the parallel
	 * arrays, the adapter and the item-click handler.
	 */
	private class LoadStoriesTask extends AsyncTask<Void, Void, ArrayList<Pojo>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(MainActivity.this);
			pDialog.setMessage("Loading...");
			// The dialog cannot be dismissed by the user; it closes only in onPostExecute or
			// onPause.
			pDialog.setCancelable(false);

			if (pDialog != null) {
				pDialog.show();
			}
		}

		@Override
		protected ArrayList<Pojo> doInBackground(Void... params) {

			String tablename = "One";
			Log.e("tablename", tablename);

			allListQId = new ArrayList<String>();
			allListQDetails = new ArrayList<String>();
			allListQCatId = new ArrayList<String>();
			allListQLId = new ArrayList<String>();
			allListQCName = new ArrayList<String>();

			allArrayQId = new String[allListQId.size()];
			allArrayQDetails = new String[allListQDetails.size()];
			allArrayQCatId = new String[allListQCatId.size()];
			allArrayQLId = new String[allListQLId.size()];
			allArrayQCName = new String[allListQCName.size()];

			// The only database read; it runs on the worker thread.
			itemsList = db.getAllContactsList(tablename);

			return itemsList;
		}

		@Override
		protected void onPostExecute(ArrayList<Pojo> result) {
			super.onPostExecute(result);

			// the dialog is cleared in onPause
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			itemsList = result;

			// The lists are rebuilt from scratch so a repeated load does not append to the old
			// entries.
			allListQId = new ArrayList<String>();
			allListQDetails = new ArrayList<String>();
			allListQCatId = new ArrayList<String>();
			allListQLId = new ArrayList<String>();
			allListQCName = new ArrayList<String>();

			allArrayQId = new String[allListQId.size()];
			allArrayQDetails = new String[allListQDetails.size()];
			allArrayQCatId = new String[allListQCatId.size()];
			allArrayQLId = new String[allListQLId.size()];
			allArrayQCName = new String[allListQCName.size()];

			// Each pass adds one value to every list, keeping the five lists the same length and
			// aligned by j.
			for (int j = 0; j < itemsList.size(); j++) {

				Pojo objLatestBean = itemsList.get(j);

				// ------ALL POJO DATA----//
				// ------Get//***QL_Id
				allListQId.add(objLatestBean.getQL_Id());
				// toArray receives an array one element too short, so it allocates a new one sized
				// to the list: with three stories loaded, allArrayQId ends with length 3.
				allArrayQId = allListQId.toArray(allArrayQId);

				// ------Get//***QL_Quotes
				allListQDetails.add(objLatestBean.getQL_Quotes());
				allArrayQDetails = allListQDetails.toArray(allArrayQDetails);

				// ------Get//***QL_CatId
				allListQCatId.add(objLatestBean.getQL_CatId());
				allArrayQCatId = allListQCatId.toArray(allArrayQCatId);

				// ------Get//***QL_QId
				allListQLId.add(objLatestBean.getQL_QId());
				allArrayQLId = allListQLId.toArray(allArrayQLId);

				// ------Get//***Q_CatName
				allListQCName.add(objLatestBean.getQ_CatName());
				allArrayQCName = allListQCName.toArray(allArrayQCName);

			}

			// The adapter wraps itemsList itself, and the search filter works through this
			// adapter.
			adaptercategory = new Category_Shatiya_Adapter(MainActivity.this,
					R.layout.title_row, itemsList);
			listcat.setAdapter(adaptercategory);

			listcat.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> p, View v, int position,
						long id) {

					Intent intshow = new Intent(MainActivity.this,
							QuotesDetailActivity.class);

					// The list may be filtered: the story's own index points into the arrays.
					intshow.putExtra("POSITION",
							Integer.parseInt(itemsList.get(position).getQL_Id()));

					// The story fields go to the detail screen as String arrays, except the story
					// text, which is sent as an ArrayList under "QDETAIL1".
					intshow.putExtra("QID", allArrayQId);
					intshow.putStringArrayListExtra("QDETAIL1",
							allListQDetails);
					intshow.putExtra("QCATID", allArrayQCatId);
					intshow.putExtra("QLID", allArrayQLId);
					intshow.putExtra("QCATNM", allArrayQCName);

					Log.e("position", String.valueOf(position));
					Log.e("QID", String.valueOf(allArrayQId.length));
					Log.e("QDETAIL", String.valueOf(allArrayQDetails.length));
					Log.e("QCATID", String.valueOf(allArrayQCatId.length));
					Log.e("QLID", String.valueOf(allArrayQLId.length));
					Log.e("QCATNM", String.valueOf(allArrayQCName.length));

					startActivity(intshow);

				}
			});

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing here keeps the dialog from staying attached to a paused or closing activity;
		// the null assignment tells onPostExecute there is nothing left to close.
		if (pDialog != null) {
			pDialog.dismiss();
		}
		pDialog = null;
	}

}
