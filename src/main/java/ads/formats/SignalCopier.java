/*
 * Creates a new AdComponentBuilder filled from the five fields of the wrapped config. copy and get
 * do the same work; get returns the builder as a plain Object for the provider interface.
 */
package ads.formats;

public final class SignalCopier implements ProviderFactory {
    public final AdComponentConfig source;

    public SignalCopier(AdComponentConfig source) {
        this.source = source;
    }

    public final AdComponentBuilder copy() {
        AdComponentConfig config = this.source;
        AdComponentBuilder builder = new AdComponentBuilder();
        builder.requestInfo = config.requestInfo;
        builder.adConfig = config.adConfig;
        builder.settings = config.settings;
        builder.extras = config.extras;
        builder.metadata = config.metadata;
        return builder;
    }

    @Override
    public final Object get() {
        AdComponentConfig config = this.source;
        // Each call gives a separate builder instance. Setting a field on one builder does not
        // change another builder or the config object.
        AdComponentBuilder builder = new AdComponentBuilder();
        builder.requestInfo = config.requestInfo;
        builder.adConfig = config.adConfig;
        builder.settings = config.settings;
        builder.extras = config.extras;
        builder.metadata = config.metadata;
        return builder;
    }
}
