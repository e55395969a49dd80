/*
 * Posts the reminder notification each time its broadcast arrives. A tap on the notification
 * starts SplashActivity and dismisses the notification.
 */
package com.banane.alarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.tortator.akbarbirbal.R;
import com.tortator.akbarbirbal.SplashActivity;

/**
 * The daily reminder: tells the user that stories are waiting, with a notification that opens
 * the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * The id is fixed, so each new reminder replaces the one still showing rather than stacking
	 * beside it.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent open = new Intent(context, SplashActivity.class);
		// NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP drops
		// any activities above an existing SplashActivity.
		open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, 0);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.app_icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.reminder_text))
				.setContentIntent(contentIntent)
				.setAutoCancel(true);
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}
