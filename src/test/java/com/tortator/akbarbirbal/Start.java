package com.tortator.akbarbirbal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * The app's start (README): launches the app in Robolectric the way Android does, from the
 * manifest's launcher activity, lets the splash hand over to the home screen and prints what
 * the home screen shows. The tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		MainActivity home = launch();
		System.out.println(((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
		for (String title : titles((ListView) home.findViewById(R.id.lsv_cat))) {
			System.out.println("  " + title);
		}
	}

	/** Starts the launcher activity and returns the home screen it opens, its list loaded. */
	static MainActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest's launcher entry; asSubclass throws if it is not an
		// Activity.
		final Activity splash = Robolectric.buildActivity(Class.forName(
				launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
		// The splash may start the home screen only after posted work, so this polls for it.
		Intent next = waitFor(new Callable<Intent>() {
			public Intent call() {
				return shadowOf(splash).getNextStartedActivity();
			}
		});
		return open(MainActivity.class, next);
	}

	/** Creates and shows the activity for an intent that the app started, once its list is loaded. */
	static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
		final T activity = Robolectric.buildActivity(type, intent).setup().get();
		waitFor(new Callable<Object>() {
			public Object call() {
				ListView list = (ListView) activity.findViewById(R.id.lsv_cat);
				// The activity is only a non-null signal; screens with no list count as ready at
				// once.
				return list == null || list.getAdapter() != null ? activity : null;
			}
		});
		return activity;
	}

	/** Opens the activity that the given one started last, after checking its class. */
	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		// Robolectric removes the intent it returns, so a second call gets the next start or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Checks the class first, so a wrong screen fails with both names rather than later.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(type, intent);
	}

	/** Runs the main looper until the check gives a value, for at most ten seconds. */
	static <T> T waitFor(Callable<T> check) throws Exception {
		// Each round idles the looper, then sleeps 50 ms: 200 rounds gives the ten seconds.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = check.call();
			if (value != null) {
				return value;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/** The titles that a list's rows show. */
	static String[] titles(ListView list) {
		String[] titles = new String[list.getAdapter().getCount()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = row(list, i).getText().toString();
		}
		return titles;
	}

	/** The title view of a list's row. */
	static TextView row(ListView list, int position) {
		// A null convert view builds each row anew, including rows the list would not show.
		return (TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.text_quote);
	}
}
