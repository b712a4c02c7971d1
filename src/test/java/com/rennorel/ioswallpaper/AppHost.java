package com.rennorel.ioswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import datahost.DataHost;

/**
 * Runs the app under Robolectric as Android would: serves stubs/data on this machine, points the
 * remote config at it, and follows the activities the app starts.
 */
public final class AppHost {
    private AppHost() {
    }

    /** Serves stubs/data (or another folder) and points remote config at its config.json. */
    public static DataHost serve(File root) throws IOException {
        DataHost host = new DataHost(root, 0);
        System.setProperty("remoteconfig.url", host.base() + "config.json");
        return host;
    }

    /** Runs the main looper until the condition holds (other threads included), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that from started last, checked to be of the given class. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for from to start an activity of the given class, then creates and shows it. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
