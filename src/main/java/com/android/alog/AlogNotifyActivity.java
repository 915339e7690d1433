/*
 * Carries out a forced opt-out each time the activity resumes: it asks the app's own AlogProvider
 * to set the forced opt-out flag, calls AlogLib's disable, and reports the combined outcome in a
 * notification. NotificationHelper wraps the activity as a Context, creates the general channel
 * and posts the message. Afterwards the activity passes its own class name to
 * UtilSystem.changeComponentEnabledState with false and finishes.
 */
package com.android.alog;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class AlogNotifyActivity extends Activity {
	final String TAG = "AlogNotifyActivity";

	/**
	 * Returns true only when the first row's key column is force_opt_out_setting and its value
	 * column is 0, which is the success code AlogProvider.query adds after storing the flag. An
	 * empty cursor or any other value gives false.
	 */
	private boolean forceOptOut(Context context) {
		DebugLog.debugLog(TAG, "start - forceOptOut()");
		String appName = context.getPackageName();
		if (TextUtils.isEmpty(appName)) {
			DebugLog.debugLog(TAG, "end - appName Error - forceOptOut() ret = false");
			return false;
		}

		// The last segment is not get, so the provider treats this query as a write rather than a
		// read.
		Uri uri = Uri.parse("content://" + appName + ".AlogProvider/force_opt_out_setting/force_opt_out_on");
		DebugLog.debugLog(TAG, "URI:" + uri.toString());

		ContentResolver resolver = context.getContentResolver();
		Cursor c = resolver.query(uri, null, null, null, null);
		boolean ret = false;
		try {
			if (c.moveToFirst()) {
				if ("force_opt_out_setting".equals(c.getString(0)) && (c.getInt(1) == 0)) {
					// Force OptOut
					ret = true;
				}
			}
		} catch (CursorIndexOutOfBoundsException e) {
			DebugLog.errorLog(TAG, "Cursor CursorIndexOutOfBoundsException");
		} finally {
			c.close();
		}
		DebugLog.debugLog(TAG, "end - forceOptOut() ret = " + ret);
		return ret;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.debugLog(TAG, "onCreate()");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DebugLog.debugLog(TAG, "onDestroy()");
	}

	@Override
	public void onResume() {
		super.onResume();
		DebugLog.debugLog(TAG, "onResume()");

		DebugLog.infoLog(TAG, "Alog 強制オプトアウトIntent受信");

		int result;
		Context activityContext = getApplicationContext();
		boolean forceReturn = forceOptOut(activityContext);

		// 強制OFF
		result = AlogLib.getInstantce().disable(activityContext);

		String msg;
		// Both steps must succeed (the provider write, and disable returning 0), or the error text
		// is used.
		if (forceReturn && (result == 0)) {
			// 通知成功メッセージ
			int id_success = getResources().getIdentifier("alog_optout_notify_success", "string", getPackageName());
			// getIdentifier returns 0 when the app defines no such string resource, so the
			// built-in text is used instead; the error branch below works the same way.
			if (id_success == 0) {
				msg = "位置情報等統計データ収集をオプトアウトしました。";
			} else {
				msg = getString(id_success);
			}
		} else {
			// 通知失敗メッセージ
			int id_error = getResources().getIdentifier("alog_optout_notify_error", "string", getPackageName());
			if (id_error == 0) {
				msg = "位置情報等統計データ収集のオプトアウトに失敗しました。";
			} else {
				msg = getString(id_error);
			}
		}

		// 通知
		NotificationHelper notificationHelper = new NotificationHelper(this);
		// The fixed id makes a repeat run replace the earlier notification rather than add
		// another.
		notificationHelper.notify(39030, notificationHelper.getNotification(msg));

		// 自身のコンポーネントを無効化
		UtilSystem.changeComponentEnabledState(getApplicationContext(), "com.android.alog.AlogNotifyActivity", false);
		// 自身をFinish
		finish();
	}

	public static class NotificationHelper extends ContextWrapper {

		private static final String CHANNEL_GENERAL_ID = "general";

		private NotificationManager manager;

		public NotificationHelper(Context context) {
			super(context);

			if (isOreoOrLater()) {
				NotificationChannel highChannel = new NotificationChannel(CHANNEL_GENERAL_ID, "General Notifications", NotificationManager.IMPORTANCE_LOW);
				getManager().createNotificationChannel(highChannel);
			}
		}

		/**
		 * NotificationManager取得
		 * 
		 * @return NotificationManager
		 */
		private NotificationManager getManager() {
			if (manager == null) {
				manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			}
			return manager;
		}

		/**
		 * Always true, so the constructor always creates the channel and builders always use
		 * CHANNEL_GENERAL_ID.
		 */
		private boolean isOreoOrLater() {
			return true;
		}

		public Notification.Builder getNotification(String msg) {
			Notification.Builder builder;
			if (isOreoOrLater()) {
				builder = new Notification.Builder(this, CHANNEL_GENERAL_ID);
			} else {
				builder = new Notification.Builder(this);
			}
			// The application icon serves as the small icon, which Android requires before a
			// notification can be posted.
			builder.setSmallIcon(getApplicationInfo().icon);
			builder.setContentText(msg);

			return builder;
		}

		public void notify(int id, Notification.Builder builder) {
			getManager().notify(id, builder.build());
		}
	}
}
