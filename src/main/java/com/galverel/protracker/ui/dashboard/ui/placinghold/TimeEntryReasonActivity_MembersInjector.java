/*
 * Fills the two helper fields of a TimeEntryReasonActivity from Dagger providers. Building the
 * injector only stores the providers; each injectMembers call asks both providers for values right
 * then, so a provider handing out new objects gives each activity its own, and passes them to the
 * static setters. Those setters can also assign one field by themselves.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeEntryReasonActivity_MembersInjector implements MembersInjector<TimeEntryReasonActivity> {
  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  private final Provider<AppHelper> appHelperProvider;

  public TimeEntryReasonActivity_MembersInjector(Provider<SharedPreferenceHelper> prefHelperProvider,
      Provider<AppHelper> appHelperProvider) {
    this.prefHelperProvider = prefHelperProvider;
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<TimeEntryReasonActivity> create(
      Provider<SharedPreferenceHelper> prefHelperProvider, Provider<AppHelper> appHelperProvider) {
    return new TimeEntryReasonActivity_MembersInjector(prefHelperProvider, appHelperProvider);
  }

  @Override
  public void injectMembers(TimeEntryReasonActivity instance) {
    // Preference helper before app helper; a failing first provider leaves the app helper
    // unassigned.
    injectPrefHelper(instance, prefHelperProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  public static void injectPrefHelper(TimeEntryReasonActivity instance,
      SharedPreferenceHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }

  public static void injectAppHelper(TimeEntryReasonActivity instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
