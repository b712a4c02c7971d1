/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity when tapped. Title and body come from the message's notification part. An optional
 * "picture" data entry is downloaded on the calling thread and shown in big-picture style, with
 * the body as its summary. On Android O and later the high-importance channel is created before
 * posting, and every message is posted under id 0, so a new one replaces the last.
 */
package com.rennorel.ioswallpaper.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.rennorel.ioswallpaper.activity.MainActivity;
import com.cr7.ronaldo.wallpaper.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A data-only message has no notification part, so no title or body.
        String title = notification == null ? null : notification.getTitle();
        String body = notification == null ? null : notification.getBody();
        Map<String,String> data = remoteMessage.getData();

        Intent mainIntent= new Intent(this,MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it for each
        // message.
        PendingIntent intent = PendingIntent.getActivity(this,0,mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // This channel id must match the one created below, or the notification has no channel on
        // Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                "com.cr7.ronaldo.wallpaperFCM_ID");

        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(notificationSound);
        builder.setContentIntent(intent);
        builder.setColor(getResources()
                .getColor(R.color.clrPrimary));
        // Red light, 1000 ms on and 300 ms off; on Android O and later the channel's settings
        // apply instead, including its yellow light.
        builder.setLights(Color.RED, 1000, 300);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setSmallIcon(R.drawable.ic_notification);

        try {
            // A missing entry and an empty value both skip the picture.
            String picture = data.getOrDefault("picture", null);
            if (picture != null && !"".equals(picture)) {
                URL url = new URL(picture);
                // Blocking network read; a malformed URL or failed read throws IOException, which
                // is caught below, and the notification is posted without a picture.
                InputStream in = url.openConnection().getInputStream();
                Bitmap bigPicture = BitmapFactory.decodeStream(in);
                in.close();
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bigPicture);
                bigPictureStyle.setSummaryText(body);
                builder.setStyle(bigPictureStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getting notification manager
        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every message; creating an existing channel id again does not
        // reset what the user changed.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel notificationChannel=new NotificationChannel(
                    "com.cr7.ronaldo.wallpaperFCM_ID", "com.cr7.ronaldo.wallpaperFCM",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("com.cr7.ronaldo.wallpaperFirebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.YELLOW);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // A fixed id of 0 means each message overwrites the previous notification instead of
        // adding one.
        notificationManager.notify(0, builder.build());
    }
}
