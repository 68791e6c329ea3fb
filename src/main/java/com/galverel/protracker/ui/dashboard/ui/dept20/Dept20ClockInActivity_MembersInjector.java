/*
 * Fills the two helper fields of a Dept20ClockInActivity from Dagger providers. The injector only
 * stores one provider per field; injectMembers asks each provider for a value at the moment it is
 * called and passes it to the matching static setter. The static setters can also be called on
 * their own to assign a single field directly.
 */
package com.galverel.protracker.ui.dashboard.ui.dept20;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Dept20ClockInActivity_MembersInjector implements MembersInjector<Dept20ClockInActivity> {
  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  private final Provider<AppHelper> appHelperProvider;

  public Dept20ClockInActivity_MembersInjector(Provider<SharedPreferenceHelper> prefHelperProvider,
      Provider<AppHelper> appHelperProvider) {
    this.prefHelperProvider = prefHelperProvider;
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<Dept20ClockInActivity> create(
      Provider<SharedPreferenceHelper> prefHelperProvider, Provider<AppHelper> appHelperProvider) {
    return new Dept20ClockInActivity_MembersInjector(prefHelperProvider, appHelperProvider);
  }

  @Override
  public void injectMembers(Dept20ClockInActivity instance) {
    // The preference helper is fetched and assigned before the app helper, so a provider that
    // throws leaves the later field unassigned.
    injectPrefHelper(instance, prefHelperProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  public static void injectPrefHelper(Dept20ClockInActivity instance,
      SharedPreferenceHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }

  public static void injectAppHelper(Dept20ClockInActivity instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
