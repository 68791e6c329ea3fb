/*
 * Exposes the nav_header_dashboard layout's two id'd views as final fields, which the constructor
 * sets once from views a generated subclass passes in. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The shorter overloads fill in
 * DataBindingUtil's default component, and the inflater-only forms also pass a null parent without
 * attaching. The bind overloads wrap a root that is already inflated.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.galverel.protracker.utils.custom.CircleImageView;

/**
 * Holds the views of R.layout.nav_header_dashboard, the drawer header included by
 * drawer_menu_layout. Dashboard fills usernameTV and loads the picture into profileView itself.
 * This layout declares no variables.
 */
public abstract class NavHeaderDashboardBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView profileView;

  @NonNull
  public final TextView usernameTV;

  /**
   * Views arrive in alphabetical order of field name, profileView then usernameTV, so subclasses
   * must pass them in that order.
   */
  protected NavHeaderDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView profileView, TextView usernameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileView = profileView;
    this.usernameTV = usernameTV;
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that have no DataBindingComponent reach the same inflation path through
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavHeaderDashboardBinding>inflateInternal(inflater, R.layout.nav_header_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and the caller must add it to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NavHeaderDashboardBinding>inflateInternal(inflater, R.layout.nav_header_dashboard, null, false, component);
  }

  /**
   * Uses the same default component as the inflate overloads.
   */
  public static NavHeaderDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an nav_header_dashboard hierarchy for the cast to hold.
    return (NavHeaderDashboardBinding)bind(component, view, R.layout.nav_header_dashboard);
  }
}
