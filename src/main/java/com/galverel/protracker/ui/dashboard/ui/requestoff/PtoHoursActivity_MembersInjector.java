/*
 * Fills the two helper fields of a PtoHoursActivity from Dagger providers. The injector stores one
 * provider per field; injectMembers requests a value from each provider at call time and assigns
 * it through the matching static setter. The static setters may also be called directly to assign
 * only one field.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PtoHoursActivity_MembersInjector implements MembersInjector<PtoHoursActivity> {
  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  private final Provider<AppHelper> appHelperProvider;

  public PtoHoursActivity_MembersInjector(Provider<SharedPreferenceHelper> prefHelperProvider,
      Provider<AppHelper> appHelperProvider) {
    this.prefHelperProvider = prefHelperProvider;
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<PtoHoursActivity> create(
      Provider<SharedPreferenceHelper> prefHelperProvider, Provider<AppHelper> appHelperProvider) {
    return new PtoHoursActivity_MembersInjector(prefHelperProvider, appHelperProvider);
  }

  @Override
  public void injectMembers(PtoHoursActivity instance) {
    // The preference helper is set first; if its provider throws, the app helper is never
    // assigned.
    injectPrefHelper(instance, prefHelperProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  public static void injectPrefHelper(PtoHoursActivity instance, SharedPreferenceHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }

  public static void injectAppHelper(PtoHoursActivity instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
