/*
 * Turns each incoming push message into one system notification. The title, body and url entries
 * of the message data fill the text, and on Android O and later the url also decides where a tap
 * leads. A valid URL opens a VIEW intent, and any other non-empty value is loaded as an activity
 * class name. An empty or missing url, or an unknown class, falls back to the app's launch intent.
 * Every notification is posted under id 388, so a newer message replaces the older one, and
 * NotificationReceiver cancels that same id.
 */
package app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.URLUtil;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Date;

import unnamed.DataMap;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannelUtil;
import unnamed.NotificationStyle;
import unnamed.PushMessage;

import xyz.eutvpn.app.R;

public class GMSMessagingService extends FirebaseMessagingService {

  @Override
  public final void onMessageReceived(PushMessage remoteMessage) {
    // A missing key gives null here; of the three values, only url is checked for null or empty
    // below.
    String title = (String) ((DataMap) remoteMessage.getData()).get("title");
    String body = (String) ((DataMap) remoteMessage.getData()).get("body");
    String url = (String) ((DataMap) remoteMessage.getData()).get("url");

    Context context = getApplicationContext();
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
    Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    Intent notificationIntent;
    NotificationBuilder notificationBuilder = new NotificationBuilder(context, "net.alrolin.openvpn.NOTIFICATION.FCM_SERVICE");

    int iconResId = AppHelper.getAppIconResId(context, "drawable");
    Notification notification = notificationBuilder.notification;
    notification.icon = iconResId;

    // Both text fields, and the big text below, pass through limitCharSequenceLength before they
    // are used.
    notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
    notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(body);

    NotificationStyle notificationStyleBuilder = new NotificationStyle(0);

    notificationStyleBuilder.bigText = NotificationBuilder.limitCharSequenceLength(body);
    notificationBuilder.setStyle(notificationStyleBuilder);

    notificationBuilder.color = context.getColor(R.color.danger);

    // The timestamp is the current time in milliseconds since the epoch.
    notification.when = new Date().getTime();
    // FLAG_AUTO_CANCEL removes the notification when the user taps it.
    notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

    // On O and later the tap intent and the sound go through a notification channel. Below O no
    // content intent is set; priority and sound are set on the builder instead.
    if (Build.VERSION.SDK_INT >= //
        Build.VERSION_CODES. //
            O) {
      PendingIntent pendingIntent;
      NotificationChannel notificationChannel;

			if (url != null && !url.isEmpty()) {
        // A value that isValidUrl accepts is opened with a VIEW intent; any other non-empty value
        // is treated as a fully qualified class name.
        if (URLUtil.isValidUrl(url)) {
          notificationIntent = new Intent("android.intent.action.VIEW");

          notificationIntent.setData(Uri.parse(url));
        } else {
          try {
            // When no class has that name, the ClassNotFoundException branch sends the tap to the
            // app's launcher activity as a new task.
            notificationIntent = new Intent(context, Class.forName(url));
          } catch (ClassNotFoundException e) {
            notificationIntent = context.getPackageManager().

            getLaunchIntentForPackage("xyz.eutvpn.app");
            notificationIntent.setFlags(Intent.

						FLAG_ACTIVITY_NEW_TASK);
          }
        }
      } else {
        notificationIntent = context.getPackageManager().

        getLaunchIntentForPackage("xyz.eutvpn.app");
        notificationIntent.setFlags(Intent.

				FLAG_ACTIVITY_NEW_TASK);
      }

      // Each call takes the next value of the shared counter as the request code, so
      // PendingIntents from different messages stay separate instead of replacing one another.
      // FLAG_IMMUTABLE stops senders from changing the wrapped intent.
      pendingIntent = PendingIntent. //
          getActivity(context, AppHelper.counter.incrementAndGet(), notificationIntent, //
              PendingIntent.FLAG_IMMUTABLE);

      notificationBuilder.contentIntent = pendingIntent;

      AudioAttributes audioAttributes =
          new AudioAttributes.Builder()
              .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
              .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
              .build();

      notificationChannel = NotificationChannelUtil.create();

      // The sound is attached before createNotificationChannel, because Android ignores later
      // sound changes to a channel that already exists.
      notificationChannel.setSound(sound, audioAttributes);

      if (notificationManager != null) {
        notificationManager.createNotificationChannel(notificationChannel);
      }
    } else {
      notificationBuilder.priority = Notification.PRIORITY_HIGH;

      notificationBuilder.setSound(sound);
    }

    notificationManager.notify(388, notificationBuilder.build());
  }
}
