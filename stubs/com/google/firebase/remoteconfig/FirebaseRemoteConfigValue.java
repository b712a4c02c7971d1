// Replacement for a Firebase Remote Config value: the fetched text, converted on request.
package com.google.firebase.remoteconfig;

import java.util.Locale;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    public long asLong() {
        return Long.parseLong(value.trim());
    }

    public double asDouble() {
        return Double.parseDouble(value.trim());
    }

    public boolean asBoolean() {
        return value.trim().toLowerCase(Locale.ROOT).matches("1|true|yes|on");
    }
}
