// Replacement for Firebase Remote Config settings: the minimum seconds between two fetches.
package remoteconfig;

public class ConfigSettings {
    final long minimumFetchInterval;

    public ConfigSettings(Builder builder) {
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long minimumFetchInterval;
    }
}
