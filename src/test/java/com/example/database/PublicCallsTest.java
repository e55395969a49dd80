/*
 * Robolectric tests for calls outside the screens' flow. They cover DataBaseHelperFav's typed
 * bookmark rows and its database manager singleton, and TypeList_Adapter's rows and filter.
 */
package com.example.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.adapter.TypeList_Adapter;
import com.example.util.ApplicationContextHolder;
import com.tortator.akbarbirbal.AboutActivity;
import com.tortator.akbarbirbal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The first commit's public calls that the app does not call yet. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

	@Test
	public void favoriteTypeRowsAndTheDatabaseManager() {
		DataBaseHelperFav db = new DataBaseHelperFav(RuntimeEnvironment.getApplication());
		db.AddtoFavoriteFvType(new PojoFavType("q1", "Birbal", "Crows", "text", "7"));
		// Adding a row also toasts the new row id, and the first row in fresh test storage gets 1.
		assertEquals("New row added, row id: 1", ShadowToast.getTextOfLatestToast());
		db.AddtoFavoriteFvType(new PojoFavType("q2", "Birbal", "Line", "text", "8"));

		assertEquals(2, db.getAllDataType().size());
		// Only the second row has type id 8, so exactly one row comes back.
		List<PojoFavType> ofType = db.getAllDataTypef("8");
		assertEquals(1, ofType.size());
		assertEquals("Line", ofType.get(0).getQuoteTitle());
		assertEquals("7", db.getFavRowType("q1").get(0).getQuoteTypeId());

		// A PojoFavType holding only the key is enough to remove that row, and the other row
		// survives.
		db.RemoveFavType(new PojoFavType("q1"));
		assertEquals(0, db.getFavRowType("q1").size());
		assertEquals(1, db.getAllDataType().size());

		DataBaseHelperFav.DatabaseManager manager = DataBaseHelperFav.DatabaseManager.INSTANCE;
		// The singleton starts closed and init opens it. A second closeDatabase is expected to
		// leave it closed without error.
		assertTrue(manager.isDatabaseClosed());
		manager.init(RuntimeEnvironment.getApplication());
		assertFalse(manager.isDatabaseClosed());
		manager.closeDatabase();
		manager.closeDatabase();
		assertTrue(manager.isDatabaseClosed());
	}

	@Test
	public void typeListAdapterShowsAndFiltersTitles() {
		// Night 8 picks the ninth entry of the theme table, theme_orangered, and font 24 replaces
		// the default size. The row assertions below expect the adapter to apply both.
		ApplicationContextHolder.getAppInstance().saveNight(8);
		ApplicationContextHolder.getAppInstance().saveFont(24);
		Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		List<PojoTypeList> items = new ArrayList<PojoTypeList>(Arrays.asList(
				new PojoTypeList("1", "a", "The Crows", "d", "t"),
				new PojoTypeList("2", "a", "The Line", "d", "t")));
		TypeList_Adapter adapter = new TypeList_Adapter(activity, R.layout.title_row, items);

		View row = adapter.getView(1, null, null);
		TextView title = (TextView) row.findViewById(R.id.text_quote);
		assertEquals("The Line", title.getText().toString());
		// At the test's default density, 24 sp reads back as 24 pixels.
		assertEquals(24f, title.getTextSize(), 0);
		assertEquals(R.drawable.theme_orangered, shadowOf(row.findViewById(R.id.list_bg)
				.getBackground()).getCreatedFromResId());

		// Upper-case CROW still matches The Crows, and an empty query restores both rows.
		adapter.filter("CROW");
		assertEquals(1, adapter.getCount());
		assertEquals("The Crows", adapter.getItem(0).getQuoteTitle());
		adapter.filter("");
		assertEquals(2, adapter.getCount());
	}
}
