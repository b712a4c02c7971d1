/*
 * Builds a new listener object on each get call and picks it by kind. Kind 0 pairs an impression
 * listener from the source with the shared primary executor. Kind 1 wraps the set from a
 * SetProvider in a ListenerCollection. Every other kind pairs a response listener with that same
 * executor.
 */
package ads.formats;

import checks.NullChecks;

import java.util.Set;

public final class CollectionProvider implements ProviderFactory {
    public final int kind;
    public final ValueProvider source;

    public CollectionProvider(ScopedProvider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * This constructor fixes kind to 1, the only branch that casts source to SetProvider, so
     * source is always a set provider here.
     */
    public CollectionProvider(SetProvider source) {
        this.kind = 1;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AdImpressionListener impressionListener = (AdImpressionListener) this.source.get();
                AdExecutor executor = SharedExecutors.PRIMARY;
                NullChecks.requireNonNull(executor);
                return new ExecutorBoundListener(impressionListener, executor);
            case 1:
                Set listeners = ((SetProvider) this.source).get();
                return new ListenerCollection(listeners);
            // Any kind other than 0 or 1 lands here, so the source value must be an
            // AdResponseListener.
            default:
                AdResponseListener responseListener = (AdResponseListener) this.source.get();
                AdExecutor executor3 = SharedExecutors.PRIMARY;
                NullChecks.requireNonNull(executor3);
                return new ExecutorBoundListener(responseListener, executor3);
        }
    }
}
