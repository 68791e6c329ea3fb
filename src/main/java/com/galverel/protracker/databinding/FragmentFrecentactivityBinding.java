/*
 * Exposes the views of the fragment_frecentactivity layout as typed final fields, plus one
 * bindable click listener, and offers static factories that either inflate that layout or wrap a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The concrete subclass passes the located views in
 * through the protected constructor and implements setRecentListener. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;

public abstract class FragmentFrecentactivityBinding extends ViewDataBinding {
  /**
   * Holds the listener given to setRecentListener; getRecentListener returns it unchanged, and it
   * is null until one is set.
   */
  @Bindable
  protected View.OnClickListener mRecentListener;

  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final CheckBox cbIsPto;

  @NonNull
  public final ConstraintLayout cc;

  @NonNull
  public final TextView clockinTxt;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final TextView headerDateTV;

  @NonNull
  public final HorizontalScrollView headerHSV;

  @NonNull
  public final TextView headerHrsTV;

  @NonNull
  public final TextView headerInTV;

  @NonNull
  public final TextView headerJobTV;

  @NonNull
  public final TextView headerOutTV;

  @NonNull
  public final TextView headerPtoHrs;

  @NonNull
  public final ConstraintLayout listHeader;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views the subclass has already located, in this fixed order, and stores each in its
   * matching field; _localFieldCount goes to ViewDataBinding as the number of observable fields
   * this binding tracks.
   */
  protected FragmentFrecentactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout alertView, CheckBox cbIsPto, ConstraintLayout cc, TextView clockinTxt,
      TextView emptyTxt, CardView headerCard, TextView headerDateTV, HorizontalScrollView headerHSV,
      TextView headerHrsTV, TextView headerInTV, TextView headerJobTV, TextView headerOutTV,
      TextView headerPtoHrs, ConstraintLayout listHeader, ContentLoadingProgressBar loader,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.cbIsPto = cbIsPto;
    this.cc = cc;
    this.clockinTxt = clockinTxt;
    this.emptyTxt = emptyTxt;
    this.headerCard = headerCard;
    this.headerDateTV = headerDateTV;
    this.headerHSV = headerHSV;
    this.headerHrsTV = headerHrsTV;
    this.headerInTV = headerInTV;
    this.headerJobTV = headerJobTV;
    this.headerOutTV = headerOutTV;
    this.headerPtoHrs = headerPtoHrs;
    this.listHeader = listHeader;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass decides whether storing the listener also schedules a rebind.
   */
  public abstract void setRecentListener(@Nullable View.OnClickListener recentListener);

  @Nullable
  public View.OnClickListener getRecentListener() {
    return mRecentListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentFrecentactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFrecentactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so this is the one place that ties the class to
    // R.layout.fragment_frecentactivity.
    return ViewDataBinding.<FragmentFrecentactivityBinding>inflateInternal(inflater, R.layout.fragment_frecentactivity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFrecentactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFrecentactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root that has no parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<FragmentFrecentactivityBinding>inflateInternal(inflater, R.layout.fragment_frecentactivity, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_frecentactivity instead of inflating a new tree.
   */
  public static FragmentFrecentactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFrecentactivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding returned for this layout id is of this type.
    return (FragmentFrecentactivityBinding)bind(component, view, R.layout.fragment_frecentactivity);
  }
}
