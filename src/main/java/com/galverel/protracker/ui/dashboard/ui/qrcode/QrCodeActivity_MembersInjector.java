/*
 * Fills three fields of a QrCodeActivity, namely the app helper, the preference helper and the
 * network adapter, from Dagger providers. The injector only holds the providers; injectMembers
 * asks each for a value when it is called and passes it to the static setters of
 * BaseActivity_MembersInjector, so the fields written are the ones those base setters assign. This
 * class has no setters of its own.
 */
package com.galverel.protracker.ui.dashboard.ui.qrcode;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;
import com.galverel.protracker.repository.networkoperator.NetworkAdapter;
import com.galverel.protracker.utils.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<AppHelper> appHelperProvider;

  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  private final Provider<NetworkAdapter> networkAdapterProvider;

  public QrCodeActivity_MembersInjector(Provider<AppHelper> appHelperProvider,
      Provider<SharedPreferenceHelper> prefHelperProvider,
      Provider<NetworkAdapter> networkAdapterProvider) {
    this.appHelperProvider = appHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.networkAdapterProvider = networkAdapterProvider;
  }

  public static MembersInjector<QrCodeActivity> create(Provider<AppHelper> appHelperProvider,
      Provider<SharedPreferenceHelper> prefHelperProvider,
      Provider<NetworkAdapter> networkAdapterProvider) {
    return new QrCodeActivity_MembersInjector(appHelperProvider, prefHelperProvider, networkAdapterProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    // Assignment runs app helper, preference helper, network adapter, the same order as the
    // constructor parameters, unlike the preference-first order of the other injectors; a provider
    // that throws stops the remaining assignments.
    BaseActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    BaseActivity_MembersInjector.injectPrefHelper(instance, prefHelperProvider.get());
    BaseActivity_MembersInjector.injectNetworkAdapter(instance, networkAdapterProvider.get());
  }
}
