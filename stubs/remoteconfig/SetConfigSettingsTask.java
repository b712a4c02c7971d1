// Replacement for Firebase Remote Config's settings task: applies the settings to the config.
package remoteconfig;

import java.util.concurrent.Callable;

public class SetConfigSettingsTask implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final ConfigSettings settings;

    public SetConfigSettingsTask(RemoteConfig remoteConfig, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.setConfigSettings(settings);
        return null;
    }
}
