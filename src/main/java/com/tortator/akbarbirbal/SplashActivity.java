/*
 * Shows a splash layout while DataBaseHelper.createDataBase() runs in a background AsyncTask. When
 * the task ends, a plain thread waits about two seconds, then starts MainActivity and finishes the
 * splash. setAlarm() schedules a repeating RTC broadcast to AlarmReceiver, starting one minute
 * from now, with getInterval() as the period.
 */
package com.tortator.akbarbirbal;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;

import com.banane.alarm.AlarmReceiver;
import com.example.database.DataBaseHelper;

import java.io.IOException;
import java.util.Calendar;

public class SplashActivity extends Activity {

	private Intent alarmIntent;
	private AlarmManager alarmManager;
	private PendingIntent pendingIntent;
	private Calendar alarmStartTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);

		// The three nulls fill the Void varargs, and the task's String result is not read.
		new CopyDatabaseTask().execute(null, null, null);
	}

 public void setAlarm()
	{
		 alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		
		 alarmIntent = new Intent(SplashActivity.this, AlarmReceiver.class);
		 
		 pendingIntent = PendingIntent.getBroadcast(SplashActivity.this, 0, alarmIntent , 0);
		 Calendar alarmStartTime = Calendar.getInstance();
		 
		 alarmStartTime.add(Calendar.MINUTE, 1);
		 alarmStartTime.add(Calendar.SECOND, 0);
		 alarmManager.setRepeating(AlarmManager.RTC, alarmStartTime.getTimeInMillis(), getInterval(), pendingIntent);
		 
	}


	 /**
	  * Builds one day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000, which fits in an int.
	  */
	 private int getInterval() {

		 int milliseconds = 1;
		 int seconds = 1000*milliseconds;
		 int minutes = 60*seconds;
		 int hours = 60*minutes;
		 int days = 24*hours;
		 return days;
		 
	 }

	 class CopyDatabaseTask extends AsyncTask<Void, Void, String> {

		 protected String doInBackground(Void... params) {
			 DataBaseHelper db=new DataBaseHelper(SplashActivity.this);
			 try {
				 db.createDataBase();
			 } catch (IOException e) {
				 e.printStackTrace();
			 }

			 return "";
		 }

		 protected void onPreExecute() {

			 super.onPreExecute();
		 }

		 protected void onPostExecute(String result) {

			 Thread splashThread = new Thread() {
				 public void run() {
					 int waited = 0;
					 try {
						 // Twenty sleeps of 100 ms make the two-second delay, which only starts
						 // once the database task has finished.
						 while (waited < 2000) {
							 sleep(100);
							 waited += 100;
						 }
					 } catch (InterruptedException e) {
						 // main screen is opened in finally
					 } finally {
						 Intent i = new Intent(SplashActivity.this,
								 MainActivity.class);
						 startActivity(i);
						 finish();
					 }
				 }
			 };
			 splashThread.start();
		 }
	 }
 }
