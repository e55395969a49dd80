/*
 * Shows a language picker with three choices and colours its toolbar from the saved theme index.
 * Tapping a choice stores its language code through the shared ApplicationContextHolder instance,
 * opens MainActivity and finishes this screen, so going back from MainActivity does not return
 * here. The saved font size from the same holder sets the text size of all three choices.
 */
package com.tortator.akbarbirbal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.util.ApplicationContextHolder;

public class SelectActivity extends ActionBarActivity {

	private TextView txtEnglish,txtHindi,txtGujarati;
	WebView webview;
	/**
	 * Both holder fields get the same getAppInstance() result and are assigned again in onCreate.
	 * The click listeners below read and write through AppC.
	 */
	ApplicationContextHolder AppC = ApplicationContextHolder.getAppInstance();
	ApplicationContextHolder Appc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_activity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Change Language");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		AppC = ApplicationContextHolder.getAppInstance();
		Appc  = ApplicationContextHolder.getAppInstance();

		txtEnglish=(TextView)findViewById(R.id.txtEnglish);
		txtHindi=(TextView)findViewById(R.id.txtHindi);
		txtGujarati=(TextView)findViewById(R.id.txtGujarati);

		// The saved theme index picks the toolbar drawable. Indices 0 to 9 each have one, and any
		// other value keeps the toolbar background the layout gives it.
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

		int fontSize = AppC.getFont();
		// A saved size of 0 is treated as the default of 16. Any other value is used as given, in
		// scaled pixels, so a saved 22 sets each choice to 22sp.
		if (fontSize == 0 || fontSize == 16)
		{
			txtEnglish.setTextSize(16);
			txtHindi.setTextSize(16);
			txtGujarati.setTextSize(16);
		}
		else {
			txtEnglish.setTextSize(fontSize);
			txtHindi.setTextSize(fontSize);
			txtGujarati.setTextSize(fontSize);
		}

		txtEnglish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The language codes are: English saves 1, Hindi saves 0 and Gujarati saves 2. The
				// code is stored before MainActivity starts.
				AppC.saveLanguage(1);
				Intent intent=new Intent(SelectActivity.this,MainActivity.class);
				startActivity(intent);
				finish();
			}
		});

		txtHindi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				AppC.saveLanguage(0);
				Intent intent=new Intent(SelectActivity.this,MainActivity.class);
				startActivity(intent);
				finish();
			}
		});

		txtGujarati.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				AppC.saveLanguage(2);
				Intent intent=new Intent(SelectActivity.this,MainActivity.class);
				startActivity(intent);
				finish();
			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean b;
		switch (item.getItemId()) {
			// The toolbar's up arrow acts like the back key, which on this screen only finishes
			// it.
			case android.R.id.home:
				onBackPressed();
				b=true;
				break;

			default:
				b=super.onOptionsItemSelected(item);
				break;
		}
		return b;
	}

}
