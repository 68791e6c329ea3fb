/*
 * Gives typed access to the activity_dashboard views, exposing each of the two included layouts as
 * its own binding object instead of a plain view. The static inflate and bind methods all pass
 * this layout id to ViewDataBinding, which creates the concrete binding and calls the protected
 * constructor with the found views. The overloads without a component argument use
 * DataBindingUtil's default one.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galverel.protracker.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the views of R.layout.activity_dashboard: the drawer root, the navigation view and the
 * bindings of the two included layouts (app_bar_dashboard and drawer_menu_layout). This layout
 * declares no variables.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  /**
   * Views inside the app bar include are reached through this child binding's fields, not through
   * fields of this class.
   */
  @NonNull
  public final AppBarDashboardBinding appBarDashboard;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DrawerMenuLayoutBinding drawerMenuLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * The four references are stored as passed and, being final, can never be swapped for a later
   * layout. _localFieldCount is handed on to ViewDataBinding unchanged.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarDashboardBinding appBarDashboard, DrawerLayout drawerLayout,
      DrawerMenuLayoutBinding drawerMenuLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarDashboard = appBarDashboard;
    this.drawerLayout = drawerLayout;
    this.drawerMenuLayout = drawerMenuLayout;
    this.navView = navView;
  }

  /**
   * With attachToRoot false, root only lends layout params and the caller adds the returned root
   * view itself.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * Wraps an existing activity_dashboard view tree instead of inflating a new one.
   */
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_dashboard hierarchy for the cast to hold.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
