/*
 * Fills the two helper fields of a RequestTimeOffActivity from Dagger providers. Creating the
 * injector only keeps the providers; injectMembers pulls a value from each provider when it runs
 * and hands it to the matching static setter. Each setter is public and static, so a caller can
 * assign one field without the injector.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestTimeOffActivity_MembersInjector implements MembersInjector<RequestTimeOffActivity> {
  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  private final Provider<AppHelper> appHelperProvider;

  public RequestTimeOffActivity_MembersInjector(Provider<SharedPreferenceHelper> prefHelperProvider,
      Provider<AppHelper> appHelperProvider) {
    this.prefHelperProvider = prefHelperProvider;
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<RequestTimeOffActivity> create(
      Provider<SharedPreferenceHelper> prefHelperProvider, Provider<AppHelper> appHelperProvider) {
    return new RequestTimeOffActivity_MembersInjector(prefHelperProvider, appHelperProvider);
  }

  @Override
  public void injectMembers(RequestTimeOffActivity instance) {
    // Preference helper before app helper; an exception from the first provider leaves the second
    // field unassigned.
    injectPrefHelper(instance, prefHelperProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  public static void injectPrefHelper(RequestTimeOffActivity instance,
      SharedPreferenceHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }

  public static void injectAppHelper(RequestTimeOffActivity instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
