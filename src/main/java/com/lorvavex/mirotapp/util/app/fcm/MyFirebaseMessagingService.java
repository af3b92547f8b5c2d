/*
 * Handles incoming push messages. When the "PUSH_YN" flag under "myinfo" is off, every message is
 * dropped. Otherwise a data payload wakes the screen briefly, is turned into localized text by its
 * "category" value, is stored with today's date through SQLDataUser.insertErrlog, and is posted as
 * a system notification. Where tapping it leads depends on whether any running task has a top
 * activity in this app's package. A notification payload is only logged.
 */
package com.lorvavex.mirotapp.util.app.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.csmenu.alrammsg.AlramMsgListItem;
import com.lorvavex.mirotapp.app.login.LoginActivity;
import com.lorvavex.mirotapp.base.database.SQLDataUser;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * @	파일명		: MyFirebaseMessagingService.java
 * @	파일설명	: FireBase에서 받은 메시지를 처리해줌
 * @ 참고		: -
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
	private static final String TAG = "MyFirebaseMsgService";
	/**
	 * Formats only the day, as year-month-day with dashes, for the stored entry.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd");
	
	/**
	 * FireBase 메시지 수신 처리
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {


		if(!ShareData.getSharBoolean(MyFirebaseMessagingService.this, "myinfo", "PUSH_YN")) {
			return;
		}

		PowerManager pm = (PowerManager)getSystemService( POWER_SERVICE );
		PowerManager.WakeLock wakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK|
				PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
		// The timed acquire lets the lock go by itself after 3000 ms, so no release call is
		// needed.
		wakelock.acquire(3000);

		String strCategory	= "";
		String strMSG	= "";

		Log.d(TAG, "From: " + remoteMessage.getFrom());
		
		// Check if message contains a data payload.
		if (remoteMessage.getData().size() > 0) {
			JSONObject jsonData = new JSONObject(remoteMessage.getData());
			// Any category other than "feedback" gets the emptyWater text; the key must be
			// present, since equals is called on its value.
			strCategory = remoteMessage.getData().get("category");

			if (strCategory.equals("feedback")) {
				strMSG = getResources().getString(R.string.recvFeedback);
			} else {
				strMSG = getText(R.string.emptyWater).toString();
			}

			sendNotification(strMSG);
		}
		
		// Check if message contains a notification payload.
		if (remoteMessage.getNotification() != null) {
			Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
		}
	}

	/**
	 * Notification 처리
	 * @param strMessage
	 */
	private void sendNotification(String strMessage) {
		Intent intent = new Intent();

		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> rt;

		rt = am.getRunningTasks(100);
		AlramMsgListItem item = new AlramMsgListItem(MyFirebaseMessagingService.this ,strMessage, dateFormat.format(new Date()));
		// Stored before any notification work, so the entry is kept whatever the tap target turns
		// out to be.
		SQLDataUser.getInstance(MyFirebaseMessagingService.this).insertErrlog(item);

		boolean bCheck = false;
		
		if (!rt.isEmpty()) {
			for (int i=0;i<rt.size();i++){
				if (rt.get(i).topActivity.getPackageName().equals("com.lorvavex.mirotapp")) {
					bCheck = true;
					break;
				}
			}
		}
		
		// If a task of this package was found, intent stays the empty one made above; otherwise
		// tapping opens LoginActivity. NEW_TASK is needed to start an activity from a service, and
		// CLEAR_TOP with SINGLE_TOP reuse a LoginActivity already in the task.
		if (!bCheck) { //APP 실행 X
			intent = new Intent(MyFirebaseMessagingService.this, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
	        		Intent.FLAG_ACTIVITY_SINGLE_TOP   |
	        		Intent.FLAG_ACTIVITY_NEW_TASK);
		}	
		
		NotificationCompat.Builder notificationBuilder = null;
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// Android 8 and later show a notification only through a channel; creating one with an
		// existing ID leaves a single channel, so repeating this per message is fine.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "mirot_notify";
            CharSequence name = "mirot";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(mChannel);
			notificationBuilder = new NotificationCompat.Builder(this, mChannel.getId());
		} else {
			notificationBuilder = new NotificationCompat.Builder(this);
		}
		
		notificationBuilder
		        .setContentTitle(getString(R.string.lunchername))
		        .setContentText(strMessage)
		        .setAutoCancel(true)
		        .setVibrate(new long[] {1000, 1000})
		        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))   // notification아이콘 설정
		        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
			// Both branches use the same small icon; only the accent color is limited to API 21
			// and later.
			if (android.os.Build.VERSION.SDK_INT >= 21) {
				notificationBuilder.setSmallIcon(R.drawable.ic_miro_google);
				notificationBuilder.setColor(getResources().getColor(R.color.notification_color));
			} else {
				notificationBuilder.setSmallIcon(R.drawable.ic_miro_google);
			}
			// A time-based request code gives each PendingIntent its own slot, so
			// FLAG_UPDATE_CURRENT does not overwrite the intent of an earlier notification.
			notificationBuilder.setContentIntent(PendingIntent.getActivity(MyFirebaseMessagingService.this, (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT));

		// The int cast keeps only the low 32 bits of the milliseconds, giving each message a fresh
		// ID, so notifications stack rather than replace each other.
		notificationManager.notify((int)System.currentTimeMillis() /* ID of notification */, notificationBuilder.build());
	}
}
