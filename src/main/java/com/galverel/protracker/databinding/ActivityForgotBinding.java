/*
 * Declares the data-binding type for the activity_forgot layout: typed view fields plus a bindable
 * ForgotVM, with the concrete binding logic left to a subclass that implements setViewModel. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind casts the
 * result of the library's bind for an existing view. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.galverel.protracker.ui.auth.ForgotVM;

public abstract class ActivityForgotBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final AutoCompleteTextView eCompany;

  @NonNull
  public final Button forgotProceedId;

  @NonNull
  public final TextView gobackID;

  @NonNull
  public final Guideline guidlineEnd;

  @NonNull
  public final Guideline guidlineStart;

  @NonNull
  public final Guideline guidlineTop;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView loginHeaderTV;

  @NonNull
  public final ContentLoadingProgressBar loginLoader;

  @NonNull
  public final LinearLayout loginLogo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected ForgotVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks, which sizes the library's
   * listener slots; the view arguments are stored unchanged.
   */
  protected ActivityForgotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout alertView, AutoCompleteTextView eCompany, Button forgotProceedId,
      TextView gobackID, Guideline guidlineEnd, Guideline guidlineStart, Guideline guidlineTop,
      ImageView imageView5, TextView loginHeaderTV, ContentLoadingProgressBar loginLoader,
      LinearLayout loginLogo, ConstraintLayout root, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.eCompany = eCompany;
    this.forgotProceedId = forgotProceedId;
    this.gobackID = gobackID;
    this.guidlineEnd = guidlineEnd;
    this.guidlineStart = guidlineStart;
    this.guidlineTop = guidlineTop;
    this.imageView5 = imageView5;
    this.loginHeaderTV = loginHeaderTV;
    this.loginLoader = loginLoader;
    this.loginLogo = loginLogo;
    this.root = root;
    this.tvVersion = tvVersion;
  }

  /**
   * Abstract so that the subclass can mark its dirty state and schedule a rebind when the model
   * changes.
   */
  public abstract void setViewModel(@Nullable ForgotVM viewModel);

  @Nullable
  public ForgotVM getViewModel() {
    // May be null before setViewModel runs or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root passed with attachToRoot false is used only for layout parameters; with true, the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotBinding>inflateInternal(inflater, R.layout.activity_forgot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotBinding>inflateInternal(inflater, R.layout.activity_forgot, null, false, component);
  }

  public static ActivityForgotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_forgot, since the layout id
    // given here selects the binding class.
    return (ActivityForgotBinding)bind(component, view, R.layout.activity_forgot);
  }
}
