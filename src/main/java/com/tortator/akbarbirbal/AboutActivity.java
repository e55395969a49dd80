/*
 * Shows the about layout under a toolbar titled About and coloured by the saved theme. The
 * toolbar's up arrow returns the way the back key does.
 */
package com.tortator.akbarbirbal;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.example.util.ApplicationContextHolder;

/**
 * A short text about the app under the themed toolbar.
 */
public class AboutActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("About");
		// The toolbar colour follows the saved theme index, so an unset setting shows the first
		// theme.
		toolbar.setBackgroundResource(ApplicationContextHolder.getAppInstance().getThemeDrawable());
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
