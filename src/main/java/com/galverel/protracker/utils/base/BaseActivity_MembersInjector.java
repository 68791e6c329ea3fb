/*
 * Fills a BaseActivity's helper, preferences and network fields from three providers. Either the
 * constructor or create() stores one provider per field. injectMembers later asks each provider
 * for a value and hands it to the matching static setter, which assigns the field directly.
 */
package com.galverel.protracker.utils.base;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;
import com.galverel.protracker.repository.networkoperator.NetworkAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the appHelper, prefHelper and networkAdapter fields of BaseActivity by direct assignment,
 * so the three fields must stay non-private. Subclass injectors reuse the static methods.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are held rather than values, so nothing is fetched until injectMembers runs, and
   * each injection gets whatever the provider returns at that moment.
   */
  private final Provider<AppHelper> appHelperProvider;

  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  private final Provider<NetworkAdapter> networkAdapterProvider;

  public BaseActivity_MembersInjector(Provider<AppHelper> appHelperProvider,
      Provider<SharedPreferenceHelper> prefHelperProvider,
      Provider<NetworkAdapter> networkAdapterProvider) {
    this.appHelperProvider = appHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.networkAdapterProvider = networkAdapterProvider;
  }

  /**
   * Returns the same object as the constructor, but typed as the MembersInjector interface rather
   * than this class.
   */
  public static MembersInjector<BaseActivity> create(Provider<AppHelper> appHelperProvider,
      Provider<SharedPreferenceHelper> prefHelperProvider,
      Provider<NetworkAdapter> networkAdapterProvider) {
    return new BaseActivity_MembersInjector(appHelperProvider, prefHelperProvider, networkAdapterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider's get() is called once per injection, in the order helper, preferences,
    // network adapter. If one of them throws, the fields after it stay unset.
    injectAppHelper(instance, appHelperProvider.get());
    injectPrefHelper(instance, prefHelperProvider.get());
    injectNetworkAdapter(instance, networkAdapterProvider.get());
  }

  /**
   * Static, so a caller holding its own helper can set the field without a provider.
   */
  public static void injectAppHelper(BaseActivity instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }

  public static void injectPrefHelper(BaseActivity instance, SharedPreferenceHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }

  /**
   * Like the other setters, this overwrites any value already in the field, so injecting twice
   * leaves the second provider result.
   */
  public static void injectNetworkAdapter(BaseActivity instance, NetworkAdapter networkAdapter) {
    instance.networkAdapter = networkAdapter;
  }
}
