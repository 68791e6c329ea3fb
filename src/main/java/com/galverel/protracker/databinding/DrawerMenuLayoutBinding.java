/*
 * Declares the typed API for the drawer_menu_layout data-binding layout: final references to its
 * divider views, menu entries and the nested header binding, plus a bindable click listener. The
 * static inflate and bind factories all funnel into ViewDataBinding's inflateInternal or bind with
 * R.layout.drawer_menu_layout, and that shared machinery builds the concrete subclass. The
 * non-deprecated variants supply DataBindingUtil's default component. The listener is stored here,
 * but applying it is left to the subclass through the abstract setter.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

/**
 * Abstract so that instances come from the factories below; the view fields are final and set once
 * in the constructor.
 */
public abstract class DrawerMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View brActivity;

  @NonNull
  public final View brDownloadMobileApp;

  @NonNull
  public final View brHeader;

  @NonNull
  public final View brLogout;

  @NonNull
  public final View brPrivacy;

  @NonNull
  public final View brProTracker;

  @NonNull
  public final View brProfile;

  @NonNull
  public final View brSettings;

  @NonNull
  public final View brSupport;

  @NonNull
  public final View brTerms;

  /**
   * The included header layout is exposed as its own nested binding object rather than as a plain
   * View.
   */
  @NonNull
  public final NavHeaderDashboardBinding include;

  @NonNull
  public final CheckedTextView navClockIn;

  @NonNull
  public final CheckedTextView navDownloadMobileApp;

  @NonNull
  public final CheckedTextView navLogout;

  @NonNull
  public final CheckedTextView navPrivacy;

  @NonNull
  public final CheckedTextView navProTracker;

  @NonNull
  public final CheckedTextView navProfile;

  @NonNull
  public final CheckedTextView navRecentActivity;

  @NonNull
  public final CheckedTextView navSchedule;

  @NonNull
  public final CheckedTextView navSettings;

  @NonNull
  public final CheckedTextView navSupport;

  @NonNull
  public final CheckedTextView navTerms;

  @Bindable
  protected OnClickListener mMenuListener;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes the set of observable fields
   * the subclass tracks; every view argument is stored unchanged.
   */
  protected DrawerMenuLayoutBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final View brActivity, @NonNull final View brDownloadMobileApp,
      @NonNull final View brHeader, @NonNull final View brLogout, @NonNull final View brPrivacy,
      @NonNull final View brProTracker, @NonNull final View brProfile, @NonNull final View brSettings,
      @NonNull final View brSupport, @NonNull final View brTerms,
      @NonNull final NavHeaderDashboardBinding include, @NonNull final CheckedTextView navClockIn,
      @NonNull final CheckedTextView navDownloadMobileApp, @NonNull final CheckedTextView navLogout,
      @NonNull final CheckedTextView navPrivacy, @NonNull final CheckedTextView navProTracker,
      @NonNull final CheckedTextView navProfile, @NonNull final CheckedTextView navRecentActivity,
      @NonNull final CheckedTextView navSchedule, @NonNull final CheckedTextView navSettings,
      @NonNull final CheckedTextView navSupport, @NonNull final CheckedTextView navTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brActivity = brActivity;
    this.brDownloadMobileApp = brDownloadMobileApp;
    this.brHeader = brHeader;
    this.brLogout = brLogout;
    this.brPrivacy = brPrivacy;
    this.brProTracker = brProTracker;
    this.brProfile = brProfile;
    this.brSettings = brSettings;
    this.brSupport = brSupport;
    this.brTerms = brTerms;
    this.include = include;
    this.navClockIn = navClockIn;
    this.navDownloadMobileApp = navDownloadMobileApp;
    this.navLogout = navLogout;
    this.navPrivacy = navPrivacy;
    this.navProTracker = navProTracker;
    this.navProfile = navProfile;
    this.navRecentActivity = navRecentActivity;
    this.navSchedule = navSchedule;
    this.navSettings = navSettings;
    this.navSupport = navSupport;
    this.navTerms = navTerms;
  }

  /**
   * Implemented by the subclass, which decides whether setting the listener also triggers a
   * rebind.
   */
  public abstract void setMenuListener(@Nullable OnClickListener menuListener);

  @Nullable
  public OnClickListener getMenuListener() {
    return mMenuListener;
  }

  /**
   * Uses the default DataBindingComponent and otherwise behaves as the four-argument overload.
   */
  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // inflateInternal inflates the layout resource, passing root and attachToRoot to the
    // inflation, and builds the binding from the resulting root view.
    return ViewDataBinding.<DrawerMenuLayoutBinding>inflateInternal(inflater, R.layout.drawer_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with no attachment means the returned root has no layout params from a
    // container until the caller adds it.
    return ViewDataBinding.<DrawerMenuLayoutBinding>inflateInternal(inflater, R.layout.drawer_menu_layout, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from drawer_menu_layout, using the default component.
   */
  @NonNull
  public static DrawerMenuLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerMenuLayoutBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The shared bind returns a plain ViewDataBinding chosen by the layout ID, hence the cast; the
    // view must come from this layout for the cast to hold.
    return (DrawerMenuLayoutBinding)bind(component, view, R.layout.drawer_menu_layout);
  }
}
