/*
 * Declares the abstract binding for content_dashboard, with one final field for the fragment
 * container. Component-free inflate and bind overloads pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.content_dashboard. ContentDashboardBindingImpl supplies the view from slot 1.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

/**
 * Holds the views of R.layout.content_dashboard: the fragment container that Dashboard replaces
 * (id nav_host_fragment). This layout declares no variables.
 */
public abstract class ContentDashboardBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null for a correctly inflated layout.
   */
  @NonNull
  public final FrameLayout navHostFragment;

  /**
   * The Impl passes 0 as _localFieldCount, since this layout has no includes or observables to
   * track.
   */
  protected ContentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated hierarchy is added to root.
    return ViewDataBinding.<ContentDashboardBinding>inflateInternal(inflater, R.layout.content_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is attached to no view group.
    return ViewDataBinding.<ContentDashboardBinding>inflateInternal(inflater, R.layout.content_dashboard, null, false, component);
  }

  /**
   * Looks up the binding for an already inflated view through the default component.
   */
  public static ContentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an content_dashboard hierarchy for the cast to hold.
    return (ContentDashboardBinding)bind(component, view, R.layout.content_dashboard);
  }
}
