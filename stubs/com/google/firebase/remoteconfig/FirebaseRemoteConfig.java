// Replacement for Firebase Remote Config: fetches a flat JSON object of keys from the URL in the
// "remoteconfig.url" system property and activates it.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    /** One background thread, so settings, fetches and activations run in the order given. */
    public Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remoteconfig");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, FirebaseRemoteConfigValue> defaults = new HashMap<>();
    private volatile Map<String, FirebaseRemoteConfigValue> values = Collections.emptyMap();
    private long minimumFetchInterval;
    private long lastFetchMillis;

    void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        minimumFetchInterval = settings.minimumFetchInterval;
    }

    /** Activates the defaults held for every key that has no active value. */
    public synchronized void loadDefaults() {
        Map<String, FirebaseRemoteConfigValue> merged = new HashMap<>(defaults);
        merged.putAll(values);
        values = merged;
    }

    /**
     * Completes with true once fetched values are active, or false when the last fetch is less
     * than minimumFetchInterval seconds old and its values stay.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, this::fetchAndActivateNow);
    }

    private Boolean fetchAndActivateNow() throws IOException, JSONException {
        long now = System.currentTimeMillis();
        if (lastFetchMillis != 0 && now - lastFetchMillis < minimumFetchInterval * 1000) {
            return false;
        }
        String url = System.getProperty("remoteconfig.url");
        if (url == null) {
            throw new IOException("remoteconfig.url is not set");
        }
        JSONObject json;
        try (InputStream in = new URL(url).openStream()) {
            json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        Map<String, FirebaseRemoteConfigValue> fetched = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            fetched.put(key, new FirebaseRemoteConfigValue(json.getString(key)));
        }
        synchronized (this) {
            values = fetched;
        }
        lastFetchMillis = now;
        return true;
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return values;
    }
}
