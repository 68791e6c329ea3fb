/*
 * Gives typed access to the views of the activity_auth layout and to the LoginVM bound to it.
 * Every static factory ends in ViewDataBinding, which builds the concrete binding and feeds the
 * found views to the protected constructor. The overloads without a component argument fill in
 * DataBindingUtil's default component. Callers read the final view fields directly, and the view
 * model travels through setViewModel and getViewModel.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.galverel.protracker.ui.auth.LoginVM;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract base for the activity_auth data binding (employee number check). The concrete subclass
 * supplies setViewModel and the rebind logic; the view fields are fixed at construction.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final TextInputEditText eNumberEDT;

  @NonNull
  public final Button gotoSignup;

  @NonNull
  public final Button gotologin;

  @NonNull
  public final Guideline guidlineEnd;

  @NonNull
  public final Guideline guidlineStart;

  @NonNull
  public final Guideline guidlineTop;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout loginLogo;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final Button verifyBtn;

  @Bindable
  protected LoginVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields. Each view argument is stored as passed, with no null check, so the NonNull
   * fields rely on the caller.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout alertView, TextInputEditText eNumberEDT, Button gotoSignup,
      Button gotologin, Guideline guidlineEnd, Guideline guidlineStart, Guideline guidlineTop,
      ImageView imageView5, LinearLayout loginLogo, TextView tvVersion, Button verifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.eNumberEDT = eNumberEDT;
    this.gotoSignup = gotoSignup;
    this.gotologin = gotologin;
    this.guidlineEnd = guidlineEnd;
    this.guidlineStart = guidlineStart;
    this.guidlineTop = guidlineTop;
    this.imageView5 = imageView5;
    this.loginLogo = loginLogo;
    this.tvVersion = tvVersion;
    this.verifyBtn = verifyBtn;
  }

  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new hierarchy is added to root and returned bound; with false, root
   * only supplies layout params.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must place the root view itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated together with the other component overloads; bind(View) passes the default
   * component instead.
   */
  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_auth hierarchy for the cast to hold.
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
