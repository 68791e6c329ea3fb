package com.galverel.protracker.utils.base;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galverel.protracker.repository.dagger.AppHelper;
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper;
import com.galverel.protracker.repository.networkoperator.NetworkAdapter;
import com.galverel.protracker.utils.CommonHelpersKt;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import javax.inject.Inject;

/**
 * Base of the data-bound screens. It injects the shared helpers, sets the content view through
 * getMViewDataBinding() and keeps the result in binding, so a subclass reads binding (or
 * getBinding()) right after super.onCreate. initListeners() runs once after the subclass's
 * onCreate body (onPostCreate), and bindData() runs on every resume.
 */
public abstract class BaseActivity extends AppCompatActivity {

  @Inject
  public AppHelper appHelper;

  @Inject
  public SharedPreferenceHelper prefHelper;

  @Inject
  public NetworkAdapter networkAdapter;

  /** The screen's own context, as returned by getContext(). */
  public Context mContext;

  /** The binding made by getMViewDataBinding() in onCreate. */
  public ViewDataBinding binding;

  private LocationManager locationManager;

  public abstract int getLayoutId();

  public abstract ViewDataBinding getMViewDataBinding();

  public abstract ViewModel getViewModel();

  public abstract void setViewModel(ViewModel viewModel);

  public abstract Context getContext();

  public abstract void bindData();

  public abstract void initListeners();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injected before super.onCreate, so fragments restored there already find the helpers.
    ((AppApplication) getApplication()).getAppComponent().inject(this);
    super.onCreate(savedInstanceState);
    mContext = getContext();
    binding = getMViewDataBinding();
    setViewModel(getViewModel());
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    initListeners();
  }

  @Override
  protected void onResume() {
    super.onResume();
    bindData();
  }

  /**
   * Sets the content view to getLayoutId() once and returns its binding; later calls return the
   * same binding.
   */
  public ViewDataBinding setUpBinding() {
    if (binding == null) {
      binding = DataBindingUtil.setContentView(this, getLayoutId());
    }
    return binding;
  }

  /**
   * Returns the view model of vm's class held by owner, creating it from vm on the first call, so
   * repeated calls for one owner return the same instance.
   */
  @SuppressWarnings("unchecked")
  public <VM extends ViewModel, A> VM setUpVM(A owner, VM vm) {
    return (VM) new ViewModelProvider((ViewModelStoreOwner) owner, new InstanceFactory(vm))
        .get(vm.getClass());
  }

  public ViewDataBinding getBinding() {
    return binding;
  }

  public SharedPreferenceHelper getPrefHelper() {
    return prefHelper;
  }

  public AppHelper getAppHelper() {
    return appHelper;
  }

  public NetworkAdapter getNetworkAdapter() {
    return networkAdapter;
  }

  public Context getMContext() {
    return mContext;
  }

  public LocationManager getLocationManager() {
    if (locationManager == null) {
      locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    }
    return locationManager;
  }

  /**
   * Asks for high-accuracy location settings. When they are off and the user can fix that, the
   * system settings dialog is shown with request code 1.
   */
  public void showLocationDialog(Activity activity) {
    LocationRequest locationRequest = LocationRequest.create();
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    LocationSettingsRequest.Builder builder =
        new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
    try {
      LocationServices.getSettingsClient(activity)
          .checkLocationSettings(builder.build())
          .addOnFailureListener(e -> {
            if (e instanceof ResolvableApiException) {
              try {
                ((ResolvableApiException) e).startResolutionForResult(activity, 1);
              } catch (IntentSender.SendIntentException ignored) {
                // The settings dialog could not be shown; nothing else to do.
              }
            }
          });
    } catch (RuntimeException e) {
      // No location settings service on this device.
      Log.e("BaseActivity", "showLocationDialog: " + e);
    }
  }

  /** Hides the soft keyboard of this window. */
  public void hideKeyboard() {
    View view = getCurrentFocus();
    if (view == null) {
      view = getWindow().getDecorView();
    }
    CommonHelpersKt.hideSoftKeyboard(this, view);
  }

  /** Hands the given view model to ViewModelProvider the first time its class is asked for. */
  static final class InstanceFactory implements ViewModelProvider.Factory {
    private final ViewModel viewModel;

    InstanceFactory(ViewModel viewModel) {
      this.viewModel = viewModel;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return (T) viewModel;
    }
  }
}
