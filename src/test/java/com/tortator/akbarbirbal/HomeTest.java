/*
 * Robolectric tests that drive the home screen through Start, a helper in this package. Launching
 * is expected to install the story database and show the five bundled titles. Further tests cover
 * the toolbar search narrowing and opening stories, the drawer rows for mail, rate and exit, the
 * back key asking before quitting, About opening from the menu, and a repeating alarm firing the
 * reminder. Each test starts from fresh app storage and unset settings, and several assertions
 * depend on that.
 */
package com.tortator.akbarbirbal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.ListView;

import com.banane.alarm.AlarmReceiver;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The home screen: launch, list, search, drawer actions, quit dialog, about, reminder, ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Titles of the bundled stories in stored order; ReaderTest reuses them by index.
	 */
	static final String[] TITLES = { "The Crows of the City", "The Shorter Line",
			"Cooking by Candlelight", "The Well and Its Water", "The Honest Stick" };

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void splashInstallsTheDatabaseAndOpensTheHomeScreen() throws Exception {
		File db = app.getDatabasePath("stories.sqlite");
		// Fresh storage has no installed copy, so the file's presence afterwards proves the launch
		// copied it.
		assertFalse(db.exists());
		MainActivity home = Start.launch();
		assertTrue(db.exists());
		assertEquals("Stories", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
	}

	@Test
	public void homeListShowsTheBundledStoriesInTheSavedLook() throws Exception {
		MainActivity home = Start.launch();
		ListView list = (ListView) home.findViewById(R.id.lsv_cat);
		assertArrayEquals(TITLES, Start.titles(list));
		// Unset settings read 0: theme index 0 is theme_blueviolet, and font 0 falls back to size
		// 16.
		assertEquals(R.drawable.theme_blueviolet, shadowOf(home.findViewById(R.id.toolbar)
				.getBackground()).getCreatedFromResId());
		assertEquals(16f, Start.row(list, 0).getTextSize(), 0);
	}

	@Test
	public void searchFiltersTheListAndOpensTheStoryFound() throws Exception {
		MainActivity home = Start.launch();
		ListView list = (ListView) home.findViewById(R.id.lsv_cat);
		SearchView search = (SearchView) ((Toolbar) home.findViewById(R.id.toolbar)).getMenu()
				.findItem(R.id.search).getActionView();
		// Filtering ignores case, so WELL matches only TITLES[3]. The click at filtered position 0
		// must open that story, not the full list's first one.
		search.setQuery("WELL", false);
		assertArrayEquals(new String[] { TITLES[3] }, Start.titles(list));
		shadowOf(list).performItemClick(0);
		QuotesDetailActivity reader = Start.next(home, QuotesDetailActivity.class);
		assertEquals(TITLES[3], reader.getSupportActionBar().getTitle());
		// An empty query restores all five titles.
		search.setQuery("", false);
		assertArrayEquals(TITLES, Start.titles(list));
	}

	@Test
	public void drawerContactsRatesAndExits() throws Exception {
		MainActivity home = Start.launch();
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		// Drawer positions 3, 4 and 5 are contact, rate and exit, in that order.
		shadowOf(drawer).performItemClick(3);
		Intent mail = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(Uri.parse("mailto:feedback@example.com"), mail.getData());
		assertEquals("Stories", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		shadowOf(drawer).performItemClick(4);
		assertEquals("market://details?id=com.tortator.akbarbirbal",
				shadowOf(home).getNextStartedActivity().getDataString());

		shadowOf(drawer).performItemClick(5);
		assertTrue(home.isFinishing());
	}

	@Test
	public void rateFallsBackToTheWebStoreWithoutAMarketApp() throws Exception {
		MainActivity home = Start.launch();
		// With checkActivities on, starting an intent that no registered activity resolves fails.
		// The only activity registered here handles http views, so the market link cannot open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("browser", "Browser");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, webFilter());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The quit dialog's negative button is the one that rates. Idling the main looper lets the
		// posted work finish before the check.
		quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://play.google.com/store/apps/details?id=com.tortator.akbarbirbal",
				shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void backKeyAsksBeforeQuitting() throws Exception {
		MainActivity home = Start.launch();
		// Returning true means the key was consumed, and the activity stays open until the
		// positive button is pressed.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertFalse(home.isFinishing());
		AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void aboutOpensFromTheMenu() throws Exception {
		MainActivity home = Start.launch();
		shadowOf(home).clickMenuItem(R.id.about);
		AboutActivity about = Start.next(home, AboutActivity.class);
		assertEquals("About", about.getSupportActionBar().getTitle());
	}

	@Test
	public void reminderIsScheduledAndNotifies() throws Exception {
		MainActivity home = Start.launch();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Launching the home screen is expected to have scheduled a half-day repeating alarm aimed
		// at AlarmReceiver.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.getIntervalMs());
		Intent fire = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), fire.getComponent().getClassName());

		// Broadcasting the alarm's own saved intent runs AlarmReceiver just as the alarm would.
		app.sendBroadcast(fire);
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		// The title is the app_name string that the receiver sets.
		assertEquals("Stories", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent)
				.getSavedIntent().getComponent().getClassName());

		// The home screen is also expected to have started loading its banner ad.
		assertTrue(((AdView) home.findViewById(R.id.adView)).isLoading());
	}

	private static IntentFilter webFilter() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		// Implicit activity starts add CATEGORY_DEFAULT, so a filter without that category would
		// not match.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		return filter;
	}
}
