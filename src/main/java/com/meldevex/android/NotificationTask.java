package com.meldevex.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.meldevex.android.model.UserSession;
import com.meldevex.android.api2.MessageContactsRequest;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.util.HttpClientFactory;
import com.meldevex.android.util.HttpHelper;
import com.google.common.base.Strings;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the sender's unread count and avatar in the background, then posts a notification.
 * onPostExecute always releases the receiver's shared wake lock.
 */
final class NotificationTask extends AsyncTask {
	final NotificationReceiver receiver;
	final String userHashId;
	final String senderName;
	final Context context;
	final String message;
	final String sound;

	NotificationTask(NotificationReceiver receiver, String userHashId,
			String senderName, Context context, String message, String sound) {
		super();
		this.receiver = receiver;
		this.userHashId = userHashId;
		this.senderName = senderName;
		this.context = context;
		this.message = message;
		this.sound = sound;
	}

	/**
	 * Returns partial data when the response is empty, there is no match, there is no avatar URL
	 * or the status is not 200. It returns null on any exception, and in that case no notification
	 * is shown.
	 */
	private NotificationData fetchNotificationData() {
		final NotificationData notificationData = new NotificationData(receiver,
				(byte) 0);
		notificationData.avatar = null;
		notificationData.unreadCount = 0;

		String url = (new MessageContactsRequest()).getUrl();
		UserSession userSession = new UserSession();
		String urlEncodedLogin = userSession.getLogin();
		String urlEncodedPassword = userSession.getPassword();
		String responseBody = HttpHelper.fetchBodyWithAuth((Handler) null, url,
				urlEncodedLogin, urlEncodedPassword);

		if (Strings.isNullOrEmpty(responseBody)) {
			return notificationData;
		}

		String avatarUrl;

		try {
			final JSONArray response = new JSONArray(responseBody);

			for (int i = 0; i < response.length(); i++) {
				JSONObject rideJSON = response.getJSONObject(i);

				String userHashId = rideJSON.optString("user_hash_id");
				int unreadCount = rideJSON.optInt("message_unread_count");
				avatarUrl = rideJSON.optString("user_image_url");

				if (Strings.isNullOrEmpty(userHashId)) {
					continue;
				}

				// Hash ids are matched ignoring case, and only the first match is used.
				if (!userHashId.equalsIgnoreCase(this.userHashId)) {
					continue;
				}

				notificationData.avatarUrl = avatarUrl;
				notificationData.unreadCount = unreadCount;
				notificationData.userHashId = userHashId;
				notificationData.userName = this.senderName;
				break;
			}

			if (Strings.isNullOrEmpty(notificationData.avatarUrl)) {
				// no avatar
				return notificationData;
			}

			final DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
			final HttpGet request = new HttpGet(notificationData.avatarUrl);
			BasicHttpParams params = new BasicHttpParams();
			HttpClientParams.setRedirecting(params, true);
			request.setParams(params);

			HttpResponse httpResponse = httpClient.execute(request);

			int statusCode = httpResponse.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				return notificationData;
			}

			InputStream input = httpResponse.getEntity().getContent();
			notificationData.avatar = BitmapFactory.decodeStream(input);

			return notificationData;
		} catch (Exception e) {
			// A null result makes onPostExecute skip the notification, but the wake lock is still
			// released in its finally block.
			return null;
		}
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchNotificationData();
	}

	@Override
	protected final void onPostExecute(Object rideJSON) {
		try {
			final NotificationData notificationData = (NotificationData) rideJSON;
			if (notificationData == null) {
				return;
			}

			final Resources resources = context.getResources();
			final int width = resources
					.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
			final int height = resources
					.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
			final Bitmap bitmap;
			if (notificationData.avatar != null) {
				bitmap = Bitmap.createScaledBitmap(notificationData.avatar,
						width, height, false);
			} else {
				bitmap = null;
			}

			final Intent intent = new Intent(context, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("select_tab", "select_tab_contacts");
			intent.putExtra("user_hash_id", notificationData.userHashId);
			intent.putExtra("user_name", notificationData.userName);

			// One request code per sender, so each notice keeps its own sender's extras.
			final PendingIntent pendingIntent = PendingIntent.getActivity(
					context, this.userHashId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			final NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context);
			builder.setContentTitle(this.senderName);
			builder.setContentText(this.message);

			// Stays 0 when the sender was not found in the response.
			builder.setNumber(notificationData.unreadCount);

			if (bitmap != null) {
				builder.setLargeIcon(bitmap);
			}

			final int drawableResId = DrawableIds.notificationIcon;
			builder.setSmallIcon(drawableResId);
			builder.setAutoCancel(true);

			final String sound = this.sound;
			// "0" and "4" both give sound plus vibrate, "1" gives sound only and "2" gives vibrate
			// only. Any other value sets no defaults.
			if ("0".equals(sound)) {
				builder.setDefaults(Notification.DEFAULT_SOUND
						| Notification.DEFAULT_VIBRATE);
			}

			else if ("1".equals(sound)) {
				builder.setDefaults(Notification.DEFAULT_SOUND);
			}

			else if ("2".equals(sound)) {
				builder.setDefaults(Notification.DEFAULT_VIBRATE);
			}

			else if ("4".equals(sound)) {
				builder.setDefaults(Notification.DEFAULT_SOUND
						| Notification.DEFAULT_VIBRATE);
			}

			builder.setContentIntent(pendingIntent);
			final Notification notification = builder.getNotification();

			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService("notification");

			// Uses the sender id's hash as the notification id, so a new message from the same
			// sender replaces the old one. A null sender_id throws here, though the finally block
			// still releases the lock.
			notificationManager.notify(this.userHashId.hashCode(), notification);
		} finally {
			NotificationReceiver.wakeLock.release();
		}
	}
}
