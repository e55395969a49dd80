/*
 * Robolectric tests of the story reader, reached from the home list, the bookmarks screen and the
 * one-table list. The static helpers open the reader from a home row and read its current page and
 * its bookmark icon. The tests check paging, the bookmark toggle and its drawer count, share and
 * copy. They also check that removing a bookmark drops its row from the bookmarks screen on
 * resume.
 */
package com.tortator.akbarbirbal;

import static com.tortator.akbarbirbal.HomeTest.TITLES;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The reader, its bookmark, share and copy, the bookmarks screen and the list of one table. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	/** Opens the reader from the home list's row. */
	static QuotesDetailActivity read(MainActivity home, int row) throws Exception {
		shadowOf((ListView) home.findViewById(R.id.lsv_cat)).performItemClick(row);
		return Start.next(home, QuotesDetailActivity.class);
	}

	/** The text view of the reader's current page. */
	static TextView page(QuotesDetailActivity reader) {
		ViewPager pager = (ViewPager) reader.findViewById(R.id.quotes_viewepager);
		// instantiateItem is called directly to get the current page's view. The pager adapter is
		// expected to return a View that holds textView_quotes.
		return (TextView) ((android.view.View) pager.getAdapter().instantiateItem(pager,
				pager.getCurrentItem())).findViewById(R.id.textView_quotes);
	}

	static String pageText(QuotesDetailActivity reader) {
		return page(reader).getText().toString();
	}

	static int favIcon(QuotesDetailActivity reader) {
		// The icon's source resource tells fav from fav_hover, the unbookmarked and bookmarked
		// states.
		return shadowOf(((Toolbar) reader.findViewById(R.id.toolbar)).getMenu()
				.findItem(R.id.fav).getIcon()).getCreatedFromResId();
	}

	@Test
	public void readerShowsTheStoryAndPages() throws Exception {
		QuotesDetailActivity reader = read(Start.launch(), 2);
		assertEquals(TITLES[2], reader.getSupportActionBar().getTitle());
		String text = pageText(reader);
		// The page text is expected to keep its paragraph breaks and to contain no tag characters.
		assertTrue(text, text.startsWith("A poor man had stood all night"));
		assertTrue(text, text.contains("\n\nNext day") && !text.contains("<"));

		((ViewPager) reader.findViewById(R.id.quotes_viewepager)).setCurrentItem(3);
		// Moving the pager to page 3 retitles the toolbar with TITLES[3], so the pages follow the
		// home list's order.
		assertEquals(TITLES[3], reader.getSupportActionBar().getTitle());
		assertTrue(pageText(reader).startsWith("A farmer bought a well"));
	}

	@Test
	public void bookmarkTogglesAndCountsInTheDrawer() throws Exception {
		QuotesDetailActivity reader = read(Start.launch(), 1);
		assertEquals(R.drawable.fav, favIcon(reader));
		shadowOf(reader).clickMenuItem(R.id.fav);
		assertEquals(R.drawable.fav_hover, favIcon(reader));
		assertEquals("Added to Bookmark", ShadowToast.getTextOfLatestToast());

		ViewPager pager = (ViewPager) reader.findViewById(R.id.quotes_viewepager);
		// The icon follows the current page's story: page 2 is not bookmarked, while page 1 still
		// is.
		pager.setCurrentItem(2);
		assertEquals(R.drawable.fav, favIcon(reader));
		pager.setCurrentItem(1);
		assertEquals(R.drawable.fav_hover, favIcon(reader));

		// A fresh home screen is opened for each check, and drawer row 0's counter is expected to
		// equal the number of bookmarks.
		assertEquals("1", drawerCount(Start.open(MainActivity.class, new Intent())));
		shadowOf(reader).clickMenuItem(R.id.fav);
		assertEquals(R.drawable.fav, favIcon(reader));
		assertEquals("0", drawerCount(Start.open(MainActivity.class, new Intent())));
	}

	private static String drawerCount(MainActivity home) {
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		// getView is called directly for row 0. Its count text is empty unless both the adapter
		// and that row show counters.
		return ((TextView) drawer.getAdapter().getView(0, null, drawer)
				.findViewById(R.id.nav_count)).getText().toString();
	}

	@Test
	public void shareAndCopyTheStory() throws Exception {
		QuotesDetailActivity reader = read(Start.launch(), 4);
		shadowOf(reader).clickMenuItem(R.id.share);
		Intent share = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The shared text is story 4's body, not its title.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Money was stolen"));

		shadowOf(reader).clickMenuItem(R.id.copy);
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copy puts the same body on the clipboard and toasts a confirmation.
		assertTrue(clipboard.getText().toString().startsWith("Money was stolen"));
		assertEquals("Text has been copied to clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookmarksScreenListsAndOpensTheSavedStories() throws Exception {
		MainActivity home = Start.launch();
		// Rows 0 and 3 are bookmarked, in that order, from two readers opened off the same home
		// screen.
		shadowOf(read(home, 0)).clickMenuItem(R.id.fav);
		shadowOf(read(home, 3)).clickMenuItem(R.id.fav);

		// Drawer row 0 opens the bookmarks screen. Its started intent is replayed into a
		// controller so the screen can later be paused and resumed.
		shadowOf((ListView) home.findViewById(R.id.left_drawer)).performItemClick(0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Favoritet_Activity.class.getName(), intent.getComponent().getClassName());
		ActivityController<Favoritet_Activity> screen = Robolectric.buildActivity(
				Favoritet_Activity.class, intent).setup();
		ListView list = (ListView) screen.get().findViewById(R.id.lsv_catitem);
		assertArrayEquals(new String[] { TITLES[0], TITLES[3] }, Start.titles(list));

		// Position 1 of the bookmark list is TITLES[3], so the reader opens on that story with its
		// icon already marked.
		shadowOf(list).performItemClick(1);
		QuotesDetailActivity reader = Start.next(screen.get(), QuotesDetailActivity.class);
		assertEquals(TITLES[3], reader.getSupportActionBar().getTitle());
		assertEquals(R.drawable.fav_hover, favIcon(reader));
		shadowOf(reader).clickMenuItem(R.id.fav);
		// After the unbookmark in the reader, pausing and resuming the screen reloads the list
		// from the table.
		screen.pause().resume();
		assertArrayEquals(new String[] { TITLES[0] }, Start.titles(list));
	}

	@Test
	public void storyListOfOneTableSearchesAndOpensTheStory() throws Exception {
		MainActivity home = Start.launch();
		// The stories menu item opens the list of one table, titled Stories.
		shadowOf(home).clickMenuItem(R.id.stories);
		QuotesListActivity stories = Start.next(home, QuotesListActivity.class);
		assertEquals("Stories", stories.getSupportActionBar().getTitle().toString());
		ListView list = (ListView) stories.findViewById(R.id.lsv_catitem);
		assertArrayEquals(TITLES, Start.titles(list));

		((SearchView) ((Toolbar) stories.findViewById(R.id.toolbar)).getMenu()
				.findItem(R.id.search).getActionView()).setQuery("line", false);
		// Lower-case line matches only The Shorter Line, and the click at filtered position 0
		// opens that story.
		assertArrayEquals(new String[] { TITLES[1] }, Start.titles(list));
		shadowOf(list).performItemClick(0);
		QuotesDetailActivity reader = Start.next(stories, QuotesDetailActivity.class);
		assertEquals(TITLES[1], reader.getSupportActionBar().getTitle());
		assertTrue(pageText(reader).startsWith("The Emperor drew a line"));
	}
}
