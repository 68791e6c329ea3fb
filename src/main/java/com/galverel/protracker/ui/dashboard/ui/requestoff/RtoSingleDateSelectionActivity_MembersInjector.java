/*
 * Fills the two helper fields of an RtoSingleDateSelectionActivity from Dagger providers. The
 * injector holds one provider per field and assigns nothing until injectMembers is called; that
 * method then asks each provider for a value and passes it to the matching static setter. The
 * static setters also work on their own to assign a single field.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RtoSingleDateSelectionActivity_MembersInjector implements MembersInjector<RtoSingleDateSelectionActivity> {
  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  private final Provider<AppHelper> appHelperProvider;

  public RtoSingleDateSelectionActivity_MembersInjector(
      Provider<SharedPreferenceHelper> prefHelperProvider, Provider<AppHelper> appHelperProvider) {
    this.prefHelperProvider = prefHelperProvider;
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<RtoSingleDateSelectionActivity> create(
      Provider<SharedPreferenceHelper> prefHelperProvider, Provider<AppHelper> appHelperProvider) {
    return new RtoSingleDateSelectionActivity_MembersInjector(prefHelperProvider, appHelperProvider);
  }

  @Override
  public void injectMembers(RtoSingleDateSelectionActivity instance) {
    // The preference helper goes in before the app helper, so if its provider throws, the app
    // helper field is left unassigned.
    injectPrefHelper(instance, prefHelperProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  public static void injectPrefHelper(RtoSingleDateSelectionActivity instance,
      SharedPreferenceHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }

  public static void injectAppHelper(RtoSingleDateSelectionActivity instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
