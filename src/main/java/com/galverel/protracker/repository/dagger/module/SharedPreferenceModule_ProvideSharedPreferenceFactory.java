/*
 * Supplies a SharedPreferenceHelper by calling SharedPreferenceModule.provideSharedPreference() on
 * each get(), rejecting null with NullPointerException. Caching into one shared instance happens
 * only in the component's DoubleCheck wrapper.
 */
package com.galverel.protracker.repository.dagger.module;

import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferenceModule_ProvideSharedPreferenceFactory
    implements Factory<SharedPreferenceHelper> {
  private final SharedPreferenceModule module;

  public SharedPreferenceModule_ProvideSharedPreferenceFactory(SharedPreferenceModule module) {
    this.module = module;
  }

  /**
   * A null return surfaces here as a NullPointerException with the message below, at the first
   * get() and not when the component is built.
   */
  @Override
  public SharedPreferenceHelper get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreference(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferenceModule_ProvideSharedPreferenceFactory create(
      SharedPreferenceModule module) {
    return new SharedPreferenceModule_ProvideSharedPreferenceFactory(module);
  }

  /** Proxies {@link SharedPreferenceModule#provideSharedPreference()}. */
  public static SharedPreferenceHelper proxyProvideSharedPreference(
      SharedPreferenceModule instance) {
    // Runs the same null check as get(), applied to a module instance supplied directly by the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideSharedPreference(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
