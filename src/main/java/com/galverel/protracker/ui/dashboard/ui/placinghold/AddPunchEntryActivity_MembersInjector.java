/*
 * Fills the two helper fields of an AddPunchEntryActivity from Dagger providers. Construction
 * through create or the constructor only stores the providers; injectMembers then takes a value
 * from each provider at call time and assigns it through the matching static setter. Either setter
 * can also be used alone to assign just that field.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPunchEntryActivity_MembersInjector implements MembersInjector<AddPunchEntryActivity> {
  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  private final Provider<AppHelper> appHelperProvider;

  public AddPunchEntryActivity_MembersInjector(Provider<SharedPreferenceHelper> prefHelperProvider,
      Provider<AppHelper> appHelperProvider) {
    this.prefHelperProvider = prefHelperProvider;
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<AddPunchEntryActivity> create(
      Provider<SharedPreferenceHelper> prefHelperProvider, Provider<AppHelper> appHelperProvider) {
    return new AddPunchEntryActivity_MembersInjector(prefHelperProvider, appHelperProvider);
  }

  @Override
  public void injectMembers(AddPunchEntryActivity instance) {
    // Preference helper first, then app helper; if the first provider throws, the second field
    // stays unassigned.
    injectPrefHelper(instance, prefHelperProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  public static void injectPrefHelper(AddPunchEntryActivity instance,
      SharedPreferenceHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }

  public static void injectAppHelper(AddPunchEntryActivity instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
