/*
 * Assembles a new InfoLoader on each get. It takes an event log and a settings store from scoped
 * providers, builds a LocalInfo from the context and config held by the LocalInfoFactory, and
 * takes a loader from the LoaderFactory.
 */
package ads.formats;

import android.content.Context;

public final class InfoFactory implements ProviderFactory {
    public final ValueProvider logProvider;
    public final ValueProvider settingsProvider;
    public final ValueProvider contextHolder;
    public final ValueProvider loaderProvider;

    public InfoFactory(ScopedProvider logProvider, ScopedProvider settingsProvider, LocalInfoFactory contextHolder, LoaderFactory loaderProvider) {
        this.logProvider = logProvider;
        this.settingsProvider = settingsProvider;
        this.contextHolder = contextHolder;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final Object get() {
        EventLog eventLog = (EventLog) this.logProvider.get();
        SettingsStore settings = (SettingsStore) this.settingsProvider.get();
        // The holder itself is not called. Its context and config providers are read directly, and
        // a new LocalInfo is built from them on every call.
        LocalInfoFactory infoFactory = (LocalInfoFactory) this.contextHolder;
        Context context = (Context) infoFactory.contextProvider.get();
        ConfigHolder config = (ConfigHolder) infoFactory.configProvider.get();
        LocalInfo localInfo = new LocalInfo(context, config);
        Loader loader = ((LoaderFactory) this.loaderProvider).get();
        return new InfoLoader(eventLog, settings, loader, localInfo);
    }
}
