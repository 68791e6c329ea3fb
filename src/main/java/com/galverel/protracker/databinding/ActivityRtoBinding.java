/*
 * Gives typed access to the views of the activity_rto layout and holds two bindable variables, a
 * click listener and a HomeVM view model. Callers create an instance through the static inflate or
 * bind methods, which pass R.layout.activity_rto to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given. A concrete subclass looks up
 * the views, hands them to the constructor and implements the two setters, which write the
 * protected fields the getters read.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.galverel.protracker.ui.dashboard.ui.home.HomeVM;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityRtoBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Toolbar cToolbar;

  @NonNull
  public final CompactCalendarView calendarView;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final ImageView imageViewPrev;

  @NonNull
  public final LinearLayout loginLogo;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView userNameTV;

  /**
   * Written only by the subclass's setListener and null until a listener is set, so getListener
   * may return null.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected HomeVM mViewModal;

  /**
   * Stores each view unchanged. Three ImageViews and three TextViews share a type, so a swapped
   * argument in the caller would still compile but would bind the wrong view.
   */
  protected ActivityRtoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout alertView, AppBarLayout appbarLayout, ImageView backBtn, Toolbar cToolbar,
      CompactCalendarView calendarView, ImageView imageViewNext, ImageView imageViewPrev,
      LinearLayout loginLogo, TextView textViewMonth, TextView tvVersion, TextView userNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.cToolbar = cToolbar;
    this.calendarView = calendarView;
    this.imageViewNext = imageViewNext;
    this.imageViewPrev = imageViewPrev;
    this.loginLogo = loginLogo;
    this.textViewMonth = textViewMonth;
    this.tvVersion = tvVersion;
    this.userNameTV = userNameTV;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Implemented by the subclass; setVariable with ID 12 also routes here.
   */
  public abstract void setViewModal(@Nullable HomeVM viewModal);

  @Nullable
  public HomeVM getViewModal() {
    return mViewModal;
  }

  @NonNull
  public static ActivityRtoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRtoBinding>inflateInternal(inflater, R.layout.activity_rto, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivityRtoBinding>inflateInternal(inflater, R.layout.activity_rto, null, false, component);
  }

  public static ActivityRtoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRtoBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout ID to ViewDataBinding.bind and casts the result to this type.
    return (ActivityRtoBinding)bind(component, view, R.layout.activity_rto);
  }
}
