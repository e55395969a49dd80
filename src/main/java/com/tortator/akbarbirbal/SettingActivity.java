/*
 * Lets the user pick a text size from 16 to 30 in steps of 2 and saves it through the shared
 * ApplicationContextHolder instance. onCreate colours the toolbar from the saved theme index and
 * shows the current size in a label. Tapping the font row opens a single-choice dialog with the
 * current size preselected; picking a row saves that size and updates the label. Leaving by the
 * back key or the up arrow finishes this screen and starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.tortator.akbarbirbal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.util.ApplicationContextHolder;

public class SettingActivity extends ActionBarActivity implements
View.OnClickListener {
	ApplicationContextHolder Appc = ApplicationContextHolder
			.getAppInstance();
	/**
	 * These are the allowed sizes, and they are also the values saved and read back through
	 * getFont(). The label chain in onCreate, the row lookup in onClick and the dialog rows all
	 * list them in this order.
	 */
	public static final int Font_16 = 16;
	public static final int Font_18 = 18;
	public static final int Font_20 = 20;
	public static final int Font_22 = 22;
	public static final int Font_24 = 24;
	public static final int Font_26 = 26;
	public static final int Font_28 = 28;
	public static final int Font_30 = 30;
	private TextView tvFontSize;
	ApplicationContextHolder AppC = ApplicationContextHolder
			.getAppInstance();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Change Font");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		Appc = ApplicationContextHolder.getAppInstance();
		AppC = ApplicationContextHolder.getAppInstance();
		tvFontSize = (TextView) findViewById(R.id.tv_viewFontSize);
		LinearLayout llfontSize = (LinearLayout) findViewById(R.id.st_ll_fontSize);
		llfontSize.setOnClickListener(this);

		// Theme indices 0 to 9 each pick a toolbar drawable. Any other value keeps the toolbar
		// background from the layout.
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

		int fontSize = Appc.getFont();
		// A saved 0 is shown as 16, the same way SelectActivity treats it. A value outside the
		// listed sizes leaves the label with its layout text.
		if (fontSize == 0 || fontSize == Font_16) {
			tvFontSize.setText("Font Size-16");
		} else if (fontSize == Font_18) {
			tvFontSize.setText("Font Size-18");

		}

		else if (fontSize == Font_20) {
			tvFontSize.setText("Font Size-20");

		}

		else if (fontSize == Font_22) {
			tvFontSize.setText("FontSize-22");
		}

		else if (fontSize == Font_24) {
			tvFontSize.setText("Font Size-24");

		}

		else if (fontSize == Font_26) {
			tvFontSize.setText("Font Size-26");

		}

		else if (fontSize == Font_28) {
			tvFontSize.setText("Font Size-28");

		}

		else if (fontSize == Font_30) {
			tvFontSize.setText("Font Size-30");
		}


	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean b;
		switch (item.getItemId()) {
			// The up arrow goes through the onBackPressed override below, so it also starts
			// MainActivity.
			case android.R.id.home:
				onBackPressed();
				b = true;
				break;

			default:
				b = super.onOptionsItemSelected(item);
				break;
		}
		return b;
	}
	/**
	 * The dialog row index maps to a size as 16 + 2 * which, e.g. row 3 saves 22; the row order
	 * must match the fontSizeNames array.
	 */
	DialogInterface.OnClickListener onclickdialog = new DialogInterface.OnClickListener() {
		// Each branch saves the size first, then changes the label, then closes the dialog. An
		// index outside 0 to 7 does nothing and leaves the dialog open.
		public void onClick(DialogInterface dialog, int which) {

			if (which == 0) {

				Appc.saveFont(Font_16);
				tvFontSize.setText("FontSize-16");
				dialog.dismiss();
			} else if (which == 1) {
				Appc.saveFont(Font_18);
				tvFontSize.setText("FontSize-18");
				dialog.dismiss();
			} else if (which == 2) {
				Appc.saveFont(Font_20);
				tvFontSize.setText("FontSize-20");
				dialog.dismiss();
			} else if (which == 3) {
				Appc.saveFont(Font_22);
				tvFontSize.setText("FontSize-22");
				dialog.dismiss();
			} else if (which == 4) {
				Appc.saveFont(Font_24);
				tvFontSize.setText("FontSize-24");
				dialog.dismiss();
			} else if (which == 5) {
				Appc.saveFont(Font_26);
				tvFontSize.setText("FontSize-26");
				dialog.dismiss();
			} else if (which == 6) {
				Appc.saveFont(Font_28);
				tvFontSize.setText("FontSize-28");
				dialog.dismiss();
			} else if (which == 7) {
				Appc.saveFont(Font_30);
				tvFontSize.setText("Font Size-30");
				dialog.dismiss();
			}

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.st_ll_fontSize:

				CharSequence fontSizeNames[] = new CharSequence[] { "Font Size-16",
						"Font Size-18", "Font Size-20", "Font Size-22",
						"Font Size-24", "Font Size-26", "Font Size-28",
						"Font Size-30" };

				// Finds the row to preselect from the saved size. For example, 0 or 16 gives row 0
				// and 22 gives row 3. A size not in the list keeps the starting row 1, so 18 is
				// preselected.
				int fontRow = 1;
				int fontSize = Appc.getFont();
				if (fontSize == 0 || fontSize == Font_16) {
					fontRow = 0;

				}

				else if (fontSize == Font_18) {
					fontRow = 1;

				}

				else if (fontSize == Font_20) {
					fontRow = 2;

				}

				else if (fontSize == Font_22) {
					fontRow = 3;
				}

				else if (fontSize == Font_24) {
					fontRow = 4;

				}

				else if (fontSize == Font_26) {
					fontRow = 5;

				}

				else if (fontSize == Font_28) {
					fontRow = 6;

				}

				else if (fontSize == Font_30) {
					fontRow = 7;
				}

				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
						this);
				builder.setTitle("Change Font Size");
				// Passing fontRow as the checked item makes the dialog open with the current size
				// already selected.
				builder.setSingleChoiceItems(fontSizeNames, fontRow, onclickdialog);
				builder.create().show();
				break;

			default:
				break;
		}

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes this screen first. The intent then uses
		// FLAG_ACTIVITY_CLEAR_TOP, so if MainActivity is already in the task, the activities above
		// it are removed instead of another copy being stacked on top.
		super.onBackPressed();
		Intent intgo = new Intent(SettingActivity.this, MainActivity.class);
		intgo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intgo);
	}

}
