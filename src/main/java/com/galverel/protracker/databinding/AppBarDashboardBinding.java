/*
 * Declares the abstract binding for app_bar_dashboard: final fields hold views that a subclass
 * constructor passes in, and static methods create an instance. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.app_bar_dashboard.
 * AppBarDashboardBindingImpl fills the fields from its slot array.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.galverel.protracker.utils.custom.CircleImageView;

/**
 * Holds the views of R.layout.app_bar_dashboard (the Dashboard title bar) and the binding of its
 * content_dashboard include. This layout declares no variables.
 */
public abstract class AppBarDashboardBinding extends ViewDataBinding {
  /**
   * Nested binding of the include; the Impl forwards invalidateAll, hasPendingBindings,
   * setLifecycleOwner and executeBindings to it.
   */
  @NonNull
  public final ContentDashboardBinding contentDashboard;

  @NonNull
  public final ImageView menuIV;

  @NonNull
  public final CircleImageView profileIV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUserId;

  /**
   * The Impl passes 1 as _localFieldCount, since it tracks one field, contentDashboard, under flag
   * 0.
   */
  protected AppBarDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentDashboardBinding contentDashboard, ImageView menuIV, CircleImageView profileIV,
      Toolbar toolbar, TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDashboard = contentDashboard;
    this.menuIV = menuIV;
    this.profileIV = profileIV;
    this.toolbar = toolbar;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated hierarchy is added to root.
    return ViewDataBinding.<AppBarDashboardBinding>inflateInternal(inflater, R.layout.app_bar_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is attached to no view group.
    return ViewDataBinding.<AppBarDashboardBinding>inflateInternal(inflater, R.layout.app_bar_dashboard, null, false, component);
  }

  /**
   * Looks up the binding for an already inflated view through the default component.
   */
  public static AppBarDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an app_bar_dashboard hierarchy for the cast to hold.
    return (AppBarDashboardBinding)bind(component, view, R.layout.app_bar_dashboard);
  }
}
