/*
 * Checks that the privacy screen shows the text of the bundled privacy.txt asset. It also checks
 * the notifications that MyFirebaseMessagingService posts for push messages: title and body come
 * from the notification part, and a "picture" URL adds a big-picture style. All three messages
 * post under id 0, so each replaces the last. The message helper builds RemoteMessage bundles in
 * the gcm key layout.
 */
package com.rennorel.ioswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.cr7.ronaldo.wallpaper.R;
import com.google.firebase.messaging.RemoteMessage;
import com.rennorel.ioswallpaper.activity.PrivacyActivity;
import com.rennorel.ioswallpaper.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import datahost.DataHost;

/** The privacy screen and the push message notification. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndPushTest {
    @Test
    public void privacyScreenShowsTheAssetText() throws Exception {
        StringBuilder expected = new StringBuilder();
        // Each line gets a trailing "\n", the last one included, so the screen must end its text
        // with a newline too.
        for (String line : Files.readAllLines(new File("src/main/assets/privacy.txt").toPath())) {
            expected.append(line).append("\n");
        }
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        TextView text = privacy.findViewById(R.id.mTxtPrivacy);
        assertEquals(expected.toString(), text.getText().toString());
    }

    @Test
    public void pushMessagePostsTitleAndBodyWithABigPictureWhenGiven() throws Exception {
        // The host is created directly rather than through AppHost, because the pictures are
        // fetched by URL and a base is needed for them.
        DataHost host = new DataHost(new File("stubs/data"), 0);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class);

        service.onMessageReceived(message("New walls", "Ten added", null));
        // Posted under id 0; with no "picture" key there is no big picture.
        Notification plain = shadowOf(manager).getNotification(0);
        assertEquals("New walls", plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten added", plain.extras.getString(Notification.EXTRA_TEXT));
        assertNull(plain.extras.getParcelable(Notification.EXTRA_PICTURE));

        service.onMessageReceived(message("Red", "Look", host.base() + "img/red.png"));
        // The second message reuses id 0, so the manager still holds one notification.
        assertEquals(1, shadowOf(manager).size());
        Notification picture = shadowOf(manager).getNotification(0);
        assertEquals("Red", picture.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Notification.BigPictureStyle.class.getName(),
                picture.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(picture.extras.getParcelable(Notification.EXTRA_PICTURE));

        // A data-only message has no notification part; its picture is still posted.
        Bundle data = new Bundle();
        data.putString("picture", host.base() + "img/blue.png");
        service.onMessageReceived(new RemoteMessage(data));
        Notification dataOnly = shadowOf(manager).getNotification(0);
        // A new Notification object under id 0 shows that the data-only message posted its own
        // notification.
        assertNotSame(picture, dataOnly);
        assertNotNull(dataOnly.extras.getParcelable(Notification.EXTRA_PICTURE));
        host.stop();
    }

    /**
     * The gcm.notification keys fill the notification part's title and body. gcm.n.e set to "1"
     * marks the bundle as having that part, which the data-only bundle in the test lacks.
     */
    private static RemoteMessage message(String title, String body, String picture) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.title", title);
        bundle.putString("gcm.notification.body", body);
        if (picture != null) {
            bundle.putString("picture", picture);
        }
        return new RemoteMessage(bundle);
    }
}
