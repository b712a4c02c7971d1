package com.rennorel.ioswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import core.CoreApp;
import datahost.DataHost;

/**
 * Runs the app under Robolectric as Android would: serves stubs/data on this machine, points the
 * remote config at it, and follows the activities the app starts.
 */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Serves stubs/data (or another folder) and points remote config at its config.json. The
     * config client is one static instance that skips a fetch within a second of the last: its
     * last fetch time is cleared, so the next fetch takes this folder's config.
     */
    public static DataHost serve(File root) throws Exception {
        DataHost host = new DataHost(root, 0);
        System.setProperty("remoteconfig.url", host.base() + "config.json");
        FirebaseRemoteConfig config = CoreApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        Field last = FirebaseRemoteConfig.class.getDeclaredField("lastFetchMillis");
        last.setAccessible(true);
        last.setLong(config, 0);
        return host;
    }

    /**
     * FileProvider keeps the roots it read (the cache dir of the first test that used it) in a
     * static map, but each test has its own cache dir: call this before a test shares a file.
     */
    public static void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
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
