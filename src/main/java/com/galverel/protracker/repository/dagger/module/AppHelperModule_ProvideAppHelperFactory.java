/*
 * Supplies an AppHelper by calling AppHelperModule.provideAppHelper() each time get() runs, and
 * fails with NullPointerException if that returns null. The component wraps this factory in
 * DoubleCheck, and that wrapper is what turns the result into one cached instance.
 */
package com.galverel.protracker.repository.dagger.module;

import com.galverel.protracker.repository.dagger.AppHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppHelperModule_ProvideAppHelperFactory implements Factory<AppHelper> {
  private final AppHelperModule module;

  public AppHelperModule_ProvideAppHelperFactory(AppHelperModule module) {
    this.module = module;
  }

  /**
   * No caching here; every call invokes the module again.
   */
  @Override
  public AppHelper get() {
    return Preconditions.checkNotNull(
        module.provideAppHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppHelperModule_ProvideAppHelperFactory create(AppHelperModule module) {
    return new AppHelperModule_ProvideAppHelperFactory(module);
  }

  /** Proxies {@link AppHelperModule#provideAppHelper()}. */
  public static AppHelper proxyProvideAppHelper(AppHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
