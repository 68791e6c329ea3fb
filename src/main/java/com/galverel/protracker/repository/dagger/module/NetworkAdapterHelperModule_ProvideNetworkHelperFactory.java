/*
 * Supplies a NetworkAdapter by calling NetworkAdapterHelperModule.provideNetworkHelper() on each
 * get() and rejects a null result with NullPointerException. Single-instance behaviour comes from
 * the DoubleCheck wrapper the component puts around it.
 */
package com.galverel.protracker.repository.dagger.module;

import com.galverel.protracker.repository.networkoperator.NetworkAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkAdapterHelperModule_ProvideNetworkHelperFactory
    implements Factory<NetworkAdapter> {
  private final NetworkAdapterHelperModule module;

  /**
   * Stores the module as given with no null check; null modules are refused by the component's
   * builder setters instead.
   */
  public NetworkAdapterHelperModule_ProvideNetworkHelperFactory(
      NetworkAdapterHelperModule module) {
    this.module = module;
  }

  @Override
  public NetworkAdapter get() {
    return Preconditions.checkNotNull(
        module.provideNetworkHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkAdapterHelperModule_ProvideNetworkHelperFactory create(
      NetworkAdapterHelperModule module) {
    return new NetworkAdapterHelperModule_ProvideNetworkHelperFactory(module);
  }

  /** Proxies {@link NetworkAdapterHelperModule#provideNetworkHelper()}. */
  public static NetworkAdapter proxyProvideNetworkHelper(NetworkAdapterHelperModule instance) {
    // Runs the same null check as get(), but against a module passed in by the caller, so no
    // factory object is needed.
    return Preconditions.checkNotNull(
        instance.provideNetworkHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
