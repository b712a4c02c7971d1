// Stand-in for Google Mobile Ads SDK internals (not served): only what this app calls.
package ads.formats;

import java.util.HashSet;
import java.util.Set;

interface ValueProvider {
    Object get();
}

interface ProviderFactory {
    Object get();
}

interface ScopedProvider extends ValueProvider {}

interface SetProvider extends ValueProvider {
    Set<Object> get();
}

interface LoaderFactory extends ValueProvider {
    Loader get();
}

abstract class LocalInfoFactory implements ValueProvider {
    ValueProvider contextProvider, configProvider;
}

interface Loader {}
interface EventLog {}
interface SettingsStore {}
interface ConfigHolder {}

final class LocalInfo {
    LocalInfo(Object context, ConfigHolder config) {}
}

final class InfoLoader {
    InfoLoader(EventLog log, SettingsStore settings, Loader loader, LocalInfo info) {}
}

class AdComponentConfig {
    Object requestInfo, adConfig, settings, extras, metadata;
}

final class AdComponentBuilder extends AdComponentConfig {}

interface AdImpressionListener {}
interface AdResponseListener {}
interface AdEventListener {}
interface AdStateListener {}
interface AdLoadListener {}

interface AdLoadedListener {
    void notifyAdLoaded();
}

final class AdExecutor {}

final class SharedExecutors {
    static final AdExecutor PRIMARY = new AdExecutor(), SECONDARY = new AdExecutor();
}

final class ExecutorBoundListener {
    ExecutorBoundListener(Object listener, AdExecutor executor) {}
}

final class ListenerCollection {
    ListenerCollection(Set<Object> listeners) {}
}

final class ListenerSets {
    static Set<Object> singleton(Object listener, AdExecutor executor) {
        return new HashSet<>();
    }
}

class ListenerSet {
    ListenerSet(Set<Object> listeners) {}

    void forEachListener(IndexedCallback callback) {}
}

final class IndexedCallback {
    IndexedCallback(int index) {}
}

final class ServiceSignal {
    ServiceSignal(Object handle) {}
}
