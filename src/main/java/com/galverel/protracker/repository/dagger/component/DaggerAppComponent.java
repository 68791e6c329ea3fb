/*
 * Builds the object graph that supplies activities with an AppHelper, a SharedPreferenceHelper and
 * a NetworkAdapter. Callers go through builder(), set the modules, call build(), then call inject
 * with an activity. build wraps each module's factory in a DoubleCheck provider, so the first
 * get() calls the module and later calls return that same object for the life of this component.
 * The inject overloads pass those shared objects to each activity's members-injector helpers, so
 * every activity injected by one component sees the same instances.
 */
package com.galverel.protracker.repository.dagger.component;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;
import com.galverel.protracker.repository.dagger.module.AppHelperModule;
import com.galverel.protracker.repository.dagger.module.AppHelperModule_ProvideAppHelperFactory;
import com.galverel.protracker.repository.dagger.module.NetworkAdapterHelperModule;
import com.galverel.protracker.repository.dagger.module.NetworkAdapterHelperModule_ProvideNetworkHelperFactory;
import com.galverel.protracker.repository.dagger.module.SharedPreferenceModule;
import com.galverel.protracker.repository.dagger.module.SharedPreferenceModule_ProvideSharedPreferenceFactory;
import com.galverel.protracker.repository.networkoperator.NetworkAdapter;
import com.galverel.protracker.ui.dashboard.ui.dept20.Dept20ClockInActivity;
import com.galverel.protracker.ui.dashboard.ui.dept20.Dept20ClockInActivity_MembersInjector;
import com.galverel.protracker.ui.dashboard.ui.placinghold.AddPunchEntryActivity;
import com.galverel.protracker.ui.dashboard.ui.placinghold.AddPunchEntryActivity_MembersInjector;
import com.galverel.protracker.ui.dashboard.ui.placinghold.TimeEntryActivity;
import com.galverel.protracker.ui.dashboard.ui.placinghold.TimeEntryActivity_MembersInjector;
import com.galverel.protracker.ui.dashboard.ui.placinghold.TimeEntryReasonActivity;
import com.galverel.protracker.ui.dashboard.ui.placinghold.TimeEntryReasonActivity_MembersInjector;
import com.galverel.protracker.ui.dashboard.ui.qrcode.QrCodeActivity;
import com.galverel.protracker.ui.dashboard.ui.requestoff.PtoHoursActivity;
import com.galverel.protracker.ui.dashboard.ui.requestoff.PtoHoursActivity_MembersInjector;
import com.galverel.protracker.ui.dashboard.ui.requestoff.RequestTimeOffActivity;
import com.galverel.protracker.ui.dashboard.ui.requestoff.RequestTimeOffActivity_MembersInjector;
import com.galverel.protracker.ui.dashboard.ui.requestoff.RtoSingleDateSelectionActivity;
import com.galverel.protracker.ui.dashboard.ui.requestoff.RtoSingleDateSelectionActivity_MembersInjector;
import com.galverel.protracker.utils.base.BaseActivity;
import com.galverel.protracker.utils.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Set once by initialize and read by every inject path; after the first get() each of these
   * providers returns its cached instance.
   */
  private Provider<AppHelper> provideAppHelperProvider;

  private Provider<NetworkAdapter> provideNetworkHelperProvider;

  private Provider<SharedPreferenceHelper> provideSharedPreferenceProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked that the required
   * modules are present.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider defers each module's provide method until the first get() and caches the
   * result thread-safely, so no module method runs while the component is being built. The three
   * assignments do not depend on one another, so their order has no effect.
   */
  private void initialize(final Builder builder) {
    this.provideAppHelperProvider =
        DoubleCheck.provider(AppHelperModule_ProvideAppHelperFactory.create(builder.appHelperModule));

    this.provideSharedPreferenceProvider =
        DoubleCheck.provider(
            SharedPreferenceModule_ProvideSharedPreferenceFactory.create(
                builder.sharedPreferenceModule));

    this.provideNetworkHelperProvider =
        DoubleCheck.provider(
            NetworkAdapterHelperModule_ProvideNetworkHelperFactory.create(
                builder.networkAdapterHelperModule));
  }

  /**
   * Each overload forwards to the private helper for its parameter type; overloads are chosen by
   * static type, so an activity passed as a BaseActivity reference gets only the three
   * BaseActivity fields.
   */
  @Override
  public void inject(BaseActivity app) {
    injectBaseActivity(app);
  }

  @Override
  public void inject(RequestTimeOffActivity app) {
    injectRequestTimeOffActivity(app);
  }

  @Override
  public void inject(QrCodeActivity app) {
    injectQrCodeActivity(app);
  }

  @Override
  public void inject(Dept20ClockInActivity app) {
    injectDept20ClockInActivity(app);
  }

  @Override
  public void inject(RtoSingleDateSelectionActivity app) {
    injectRtoSingleDateSelectionActivity(app);
  }

  @Override
  public void inject(PtoHoursActivity app) {
    injectPtoHoursActivity(app);
  }

  @Override
  public void inject(TimeEntryActivity app) {
    injectTimeEntryActivity(app);
  }

  @Override
  public void inject(AddPunchEntryActivity app) {
    injectAddPunchEntryActivity(app);
  }

  @Override
  public void inject(TimeEntryReasonActivity app) {
    injectTimeEntryReasonActivity(app);
  }

  /**
   * Sets all three BaseActivity fields; injecting the same activity twice reassigns the same
   * cached instances because the providers memoize.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectAppHelper(instance, provideAppHelperProvider.get());
    BaseActivity_MembersInjector.injectPrefHelper(instance, provideSharedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkAdapter(
        instance, provideNetworkHelperProvider.get());
    return instance;
  }

  /**
   * Only the preference helper and the app helper are set here; no NetworkAdapter is passed to
   * this activity's injector, unlike the BaseActivity and QrCodeActivity paths.
   */
  private RequestTimeOffActivity injectRequestTimeOffActivity(RequestTimeOffActivity instance) {
    RequestTimeOffActivity_MembersInjector.injectPrefHelper(
        instance, provideSharedPreferenceProvider.get());
    RequestTimeOffActivity_MembersInjector.injectAppHelper(
        instance, provideAppHelperProvider.get());
    return instance;
  }

  /**
   * QrCodeActivity is filled through BaseActivity_MembersInjector rather than an injector of its
   * own, so it receives the same three fields as a plain BaseActivity.
   */
  private QrCodeActivity injectQrCodeActivity(QrCodeActivity instance) {
    BaseActivity_MembersInjector.injectAppHelper(instance, provideAppHelperProvider.get());
    BaseActivity_MembersInjector.injectPrefHelper(instance, provideSharedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkAdapter(
        instance, provideNetworkHelperProvider.get());
    return instance;
  }

  /**
   * Sets the preference helper, then the app helper, the same two-field pattern used by every
   * helper below this one.
   */
  private Dept20ClockInActivity injectDept20ClockInActivity(Dept20ClockInActivity instance) {
    Dept20ClockInActivity_MembersInjector.injectPrefHelper(
        instance, provideSharedPreferenceProvider.get());
    Dept20ClockInActivity_MembersInjector.injectAppHelper(
        instance, provideAppHelperProvider.get());
    return instance;
  }

  private RtoSingleDateSelectionActivity injectRtoSingleDateSelectionActivity(
      RtoSingleDateSelectionActivity instance) {
    RtoSingleDateSelectionActivity_MembersInjector.injectPrefHelper(
        instance, provideSharedPreferenceProvider.get());
    RtoSingleDateSelectionActivity_MembersInjector.injectAppHelper(
        instance, provideAppHelperProvider.get());
    return instance;
  }

  private PtoHoursActivity injectPtoHoursActivity(PtoHoursActivity instance) {
    PtoHoursActivity_MembersInjector.injectPrefHelper(
        instance, provideSharedPreferenceProvider.get());
    PtoHoursActivity_MembersInjector.injectAppHelper(instance, provideAppHelperProvider.get());
    return instance;
  }

  private TimeEntryActivity injectTimeEntryActivity(TimeEntryActivity instance) {
    TimeEntryActivity_MembersInjector.injectPrefHelper(
        instance, provideSharedPreferenceProvider.get());
    TimeEntryActivity_MembersInjector.injectAppHelper(instance, provideAppHelperProvider.get());
    return instance;
  }

  private AddPunchEntryActivity injectAddPunchEntryActivity(AddPunchEntryActivity instance) {
    AddPunchEntryActivity_MembersInjector.injectPrefHelper(
        instance, provideSharedPreferenceProvider.get());
    AddPunchEntryActivity_MembersInjector.injectAppHelper(
        instance, provideAppHelperProvider.get());
    return instance;
  }

  private TimeEntryReasonActivity injectTimeEntryReasonActivity(TimeEntryReasonActivity instance) {
    TimeEntryReasonActivity_MembersInjector.injectPrefHelper(
        instance, provideSharedPreferenceProvider.get());
    TimeEntryReasonActivity_MembersInjector.injectAppHelper(
        instance, provideAppHelperProvider.get());
    return instance;
  }

  /**
   * Collects the modules before build. Each setter returns this so calls chain, for example
   * builder().sharedPreferenceModule(p).networkAdapterHelperModule(n).build().
   */
  public static final class Builder {
    private AppHelperModule appHelperModule;

    private SharedPreferenceModule sharedPreferenceModule;

    private NetworkAdapterHelperModule networkAdapterHelperModule;

    private Builder() {}

    /**
     * AppHelperModule is optional and falls back to a new no-argument instance. The preference and
     * network modules have no default, and build throws IllegalStateException naming the missing
     * class. The preference check runs first, so a builder missing both modules reports
     * SharedPreferenceModule.
     */
    public AppComponent build() {
      if (appHelperModule == null) {
        this.appHelperModule = new AppHelperModule();
      }
      if (sharedPreferenceModule == null) {
        throw new IllegalStateException(
            SharedPreferenceModule.class.getCanonicalName() + " must be set");
      }
      if (networkAdapterHelperModule == null) {
        throw new IllegalStateException(
            NetworkAdapterHelperModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull, which throws NullPointerException, so
     * build's null checks only catch setters that were never called. Calling a setter twice keeps
     * the last module.
     */
    public Builder appHelperModule(AppHelperModule appHelperModule) {
      this.appHelperModule = Preconditions.checkNotNull(appHelperModule);
      return this;
    }

    public Builder sharedPreferenceModule(SharedPreferenceModule sharedPreferenceModule) {
      this.sharedPreferenceModule = Preconditions.checkNotNull(sharedPreferenceModule);
      return this;
    }

    public Builder networkAdapterHelperModule(
        NetworkAdapterHelperModule networkAdapterHelperModule) {
      this.networkAdapterHelperModule = Preconditions.checkNotNull(networkAdapterHelperModule);
      return this;
    }
  }
}
