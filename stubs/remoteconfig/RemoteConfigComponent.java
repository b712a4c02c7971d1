// Replacement for the Firebase Remote Config component: holds the default RemoteConfig.
package remoteconfig;

public class RemoteConfigComponent {
    private final RemoteConfig defaultConfig = new RemoteConfig();

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
