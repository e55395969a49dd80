package com.example.util;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tortator.akbarbirbal.R;

/**
 * The application: holds the user's settings (language, theme, font size) in SharedPreferences
 * and reports screen views to analytics. An unset setting reads 0.
 */
public class ApplicationContextHolder extends Application {

	private static final String PREFS = "settings";
	private static final String KEY_LANGUAGE = "language";
	private static final String KEY_NIGHT = "night";
	private static final String KEY_FONT = "font";

	/** The theme drawables in theme index order, as the theme screen lists them. */
	private static final int[] THEMES = { R.drawable.theme_blueviolet,
			R.drawable.theme_crimson, R.drawable.theme_darkcyan,
			R.drawable.theme_darkorchid, R.drawable.theme_dodgerblue,
			R.drawable.theme_forestgreen, R.drawable.theme_indigo,
			R.drawable.theme_mediumpurple, R.drawable.theme_orangered,
			R.drawable.theme_dimgray };

	private static ApplicationContextHolder instance;

	private SharedPreferences preferences;
	private Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before any activity starts; getAppInstance() returns null before this runs.
		instance = this;
		// The getters and savers need this, so they work only after onCreate.
		preferences = getSharedPreferences(PREFS, MODE_PRIVATE);
	}

	public static ApplicationContextHolder getAppInstance() {
		return instance;
	}

	/**
	 * Returns the same instance as getAppInstance().
	 */
	public static ApplicationContextHolder getInstance() {
		return instance;
	}

	public int getLanguage() {
		return preferences.getInt(KEY_LANGUAGE, 0);
	}

	public void saveLanguage(int language) {
		// apply() writes in the background, but the next get sees the new value at once.
		preferences.edit().putInt(KEY_LANGUAGE, language).apply();
	}

	public int getNight() {
		return preferences.getInt(KEY_NIGHT, 0);
	}

	public void saveNight(int night) {
		preferences.edit().putInt(KEY_NIGHT, night).apply();
	}

	public int getFont() {
		return preferences.getInt(KEY_FONT, 0);
	}

	public void saveFont(int font) {
		preferences.edit().putInt(KEY_FONT, font).apply();
	}

	/** The saved theme's drawable, for the screens added beside the first ones. */
	public int getThemeDrawable() {
		// The saved night value is the index: unset (0) is blueviolet, 8 is orangered, and a value
		// outside 0 to 9 throws ArrayIndexOutOfBoundsException.
		return THEMES[getNight()];
	}

	/**
	 * Synchronized so that calls from several threads create only one tracker.
	 */
	public synchronized void trackScreenView(String screenName) {
		if (tracker == null) {
			// Created on the first screen view, not at startup.
			tracker = GoogleAnalytics.getInstance(this).newTracker(
					getString(R.string.ga_tracking_id));
		}
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
