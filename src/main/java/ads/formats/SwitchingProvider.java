/*
 * Provider whose get result depends on kind. Kinds 0 and 1 pair an event or state listener with
 * the primary executor. Kind 2 returns a singleton listener set for a load listener. Any other
 * kind wraps a ServiceHandle in a ServiceSignal. The one-argument constructor selects kind 2, the
 * two-argument one selects kind 3, and the three-argument one takes the kind directly.
 */
package ads.formats;

import checks.NullChecks;
import services.ServiceHandle;

import java.util.Set;

public final class SwitchingProvider implements ProviderFactory {

  public final int kind;
  public final ValueProvider provider;

  public SwitchingProvider(ScopedProvider provider) {
    this.kind = 2;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        AdEventListener eventListener = (AdEventListener) this.provider.get();
        AdExecutor executor = SharedExecutors.PRIMARY;
        NullChecks.requireNonNull(executor);
        return new ExecutorBoundListener(eventListener, executor);
      case 1:
        AdStateListener stateListener = (AdStateListener) this.provider.get();
        AdExecutor executor2 = SharedExecutors.PRIMARY;
        NullChecks.requireNonNull(executor2);
        return new ExecutorBoundListener(stateListener, executor2);
      case 2:
        AdLoadListener loadListener = (AdLoadListener) this.provider.get();
        AdExecutor executor3 = SharedExecutors.PRIMARY;
        NullChecks.requireNonNull(executor3);
        // Unlike kinds 0 and 1, this branch returns the Set itself, built from the listener and
        // the executor.
        Set set = ListenerSets.singleton(loadListener, executor3);
        NullChecks.requireNonNull(set);
        return set;
      // Reached for kind 3 and for any other value not matched above.
      default:
        ServiceHandle handle = (ServiceHandle) this.provider.get();
        return new ServiceSignal(handle);
    }
  }

  // The int argument is ignored; this constructor always selects the default case.
  public SwitchingProvider(ScopedProvider provider, int ignored) {
    this.kind = 3;
    this.provider = provider;
  }

  /**
   * The last int is not stored; only kind selects the branch.
   */
  public SwitchingProvider(ScopedProvider provider, int kind, int ignored) {
    this.kind = kind;
    this.provider = provider;
  }
}
