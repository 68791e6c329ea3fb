/*
 * Fills the two helper fields of a TimeEntryActivity from Dagger providers. The injector keeps one
 * provider per field and does nothing until injectMembers runs, which requests a value from each
 * provider at that moment and hands it to the matching static setter. The setters are public and
 * static so a single field can be assigned directly.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeEntryActivity_MembersInjector implements MembersInjector<TimeEntryActivity> {
  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  private final Provider<AppHelper> appHelperProvider;

  public TimeEntryActivity_MembersInjector(Provider<SharedPreferenceHelper> prefHelperProvider,
      Provider<AppHelper> appHelperProvider) {
    this.prefHelperProvider = prefHelperProvider;
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<TimeEntryActivity> create(
      Provider<SharedPreferenceHelper> prefHelperProvider, Provider<AppHelper> appHelperProvider) {
    return new TimeEntryActivity_MembersInjector(prefHelperProvider, appHelperProvider);
  }

  @Override
  public void injectMembers(TimeEntryActivity instance) {
    // The preference helper is assigned before the app helper; an exception from the first
    // provider stops the second assignment.
    injectPrefHelper(instance, prefHelperProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  public static void injectPrefHelper(TimeEntryActivity instance,
      SharedPreferenceHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }

  public static void injectAppHelper(TimeEntryActivity instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
