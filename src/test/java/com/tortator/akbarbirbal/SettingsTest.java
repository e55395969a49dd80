/*
 * Drives the app under Robolectric to check three settings: each test starts the home screen
 * through Start, changes a setting on its screen, and asserts the value held by the shared
 * ApplicationContextHolder instance. It then follows the started intent back to a new home screen
 * and checks that the list rows, the toolbar or the reader page use that value. The pick helper
 * runs the drawer, setting-row and dialog-item steps shared by the font and theme tests.
 */
package com.tortator.akbarbirbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.example.util.ApplicationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Font size, theme and language, each set through its screen and seen where it is used. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The assertions read stored settings from this instance, not from the screens, so a pass
	 * shows the choice was saved.
	 */
	private final ApplicationContextHolder settings = ApplicationContextHolder.getAppInstance();

	/** Opens the drawer's row, taps the setting's row and picks the dialog's item. */
	private static <T extends Activity> T pick(MainActivity home, int drawerRow, Class<T> type,
			int settingRow, int item) throws Exception {
		shadowOf((ListView) home.findViewById(R.id.left_drawer)).performItemClick(drawerRow);
		T screen = Start.next(home, type);
		screen.findViewById(settingRow).performClick();
		// The row click has just shown this dialog, so it is the latest one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog.getListView()).performItemClick(item);
		// Runs the tasks posted by the item click so the saved value and the updated label exist
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	@Test
	public void fontSizeIsSavedAndUsedByTheListAndTheReader() throws Exception {
		MainActivity home = Start.launch();
		// Drawer row 1 opens the font screen, and dialog item 2 stores size 20.
		SettingActivity screen = pick(home, 1, SettingActivity.class, R.id.st_ll_fontSize, 2);
		assertEquals(20, settings.getFont());
		assertEquals("FontSize-20", ((TextView) screen.findViewById(R.id.tv_viewFontSize)).getText());

		// Going back starts a new MainActivity, which Start.next checks and opens.
		screen.onBackPressed();
		MainActivity again = Start.next(screen, MainActivity.class);
		assertEquals(20f, Start.row((ListView) again.findViewById(R.id.lsv_cat), 0).getTextSize(), 0);
		assertEquals(20f, ReaderTest.page(ReaderTest.read(again, 0)).getTextSize(), 0);
	}

	@Test
	public void themeIsSavedAndColoursToolbarsAndRows() throws Exception {
		MainActivity home = Start.launch();
		// Dialog item 5 stores night value 5, which the label shows as ForestGreen.
		Theme_SettingActivity screen = pick(home, 2, Theme_SettingActivity.class, R.id.st_ll_night, 5);
		assertEquals(5, settings.getNight());
		assertEquals("ForestGreen", ((TextView) screen.findViewById(R.id.tv_viewnight)).getText());

		screen.onBackPressed();
		MainActivity again = Start.next(screen, MainActivity.class);
		assertEquals(R.drawable.theme_forestgreen, shadowOf(again.findViewById(R.id.toolbar)
				.getBackground()).getCreatedFromResId());
		// A row built fresh by the adapter shows the theme the adapter applies now.
		android.view.View row = ((ListView) again.findViewById(R.id.lsv_cat)).getAdapter()
				.getView(0, null, null);
		assertEquals(R.drawable.theme_forestgreen, shadowOf(row.findViewById(R.id.list_bg)
				.getBackground()).getCreatedFromResId());
	}

	@Test
	public void languageIsSavedAndTheReaderBreaksGujaratiLines() throws Exception {
		MainActivity home = Start.launch();
		shadowOf(home).clickMenuItem(R.id.language);
		SelectActivity select = Start.next(home, SelectActivity.class);
		select.findViewById(R.id.txtGujarati).performClick();
		assertEquals(2, settings.getLanguage());
		// Picking a language closes the selection screen.
		assertTrue(select.isFinishing());

		MainActivity again = Start.next(select, MainActivity.class);
		String text = ReaderTest.pageText(ReaderTest.read(again, 0));
		// Gujarati text should reach the page with blank-line paragraph breaks and no leftover
		// angle-bracket markup.
		assertTrue(text, text.contains("\n\n") && !text.contains("<"));

		// Opened directly with a null intent, without going through the home menu.
		select = Start.open(SelectActivity.class, null);
		select.findViewById(R.id.txtEnglish).performClick();
		assertEquals(1, settings.getLanguage());
	}
}
