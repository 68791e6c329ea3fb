/*
 * Declares typed handles for the views of the sign-up layout, a bindable LoginVM slot, and static
 * entry points that inflate R.layout.activity_sign_up or attach to a view already built from it.
 * The constructor fixes each view field once from the references a subclass passes in.
 * setViewModel is left abstract, so storing into mViewModel and updating views happen in that
 * subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * this layout id, then casts the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.galverel.protracker.ui.auth.LoginVM;
import com.galverel.protracker.utils.custom.CircleImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Callers hold this abstract type, and the object they get back is a subclass that implements
 * setViewModel.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout agreeLL;

  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final CircleImageView btnProfileImage;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView discriptionTV;

  @NonNull
  public final AutoCompleteTextView eCompany;

  @NonNull
  public final TextInputEditText eNameEDT;

  @NonNull
  public final TextInputEditText eNumberEDT;

  @NonNull
  public final TextInputEditText ePasswordEDT;

  @NonNull
  public final TextInputEditText ePhoneNo;

  @NonNull
  public final TextInputEditText ecPasswordEDT;

  @NonNull
  public final Guideline guidlineBottom;

  @NonNull
  public final Guideline guidlineEnd;

  @NonNull
  public final Guideline guidlineStart;

  @NonNull
  public final Guideline guidlineTop;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout llProfileImage;

  @NonNull
  public final TextView loginHeaderTV;

  @NonNull
  public final TextView loginTV;

  @NonNull
  public final TextView newUserTV;

  @NonNull
  public final Button signUpBtn;

  @NonNull
  public final ConstraintLayout signUpContainer;

  @NonNull
  public final ContentLoadingProgressBar signUpLoader;

  @NonNull
  public final LinearLayout signUpLogo;

  @NonNull
  public final ScrollView signUpScroll;

  @NonNull
  public final AppCompatCheckBox smsOptCheckBox;

  @NonNull
  public final TextView smsOptTitleTv;

  @NonNull
  public final TextView tvNotificationCenter;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected LoginVM mViewModel;

  /**
   * Parameters arrive in the same order as the fields, so a subclass must pass the views in
   * exactly this sequence.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout agreeLL, CoordinatorLayout alertView, CircleImageView btnProfileImage,
      Button cancelBtn, TextView discriptionTV, AutoCompleteTextView eCompany,
      TextInputEditText eNameEDT, TextInputEditText eNumberEDT, TextInputEditText ePasswordEDT,
      TextInputEditText ePhoneNo, TextInputEditText ecPasswordEDT, Guideline guidlineBottom,
      Guideline guidlineEnd, Guideline guidlineStart, Guideline guidlineTop, ImageView imageView5,
      LinearLayout llButtons, RelativeLayout llProfileImage, TextView loginHeaderTV,
      TextView loginTV, TextView newUserTV, Button signUpBtn, ConstraintLayout signUpContainer,
      ContentLoadingProgressBar signUpLoader, LinearLayout signUpLogo, ScrollView signUpScroll,
      AppCompatCheckBox smsOptCheckBox, TextView smsOptTitleTv, TextView tvNotificationCenter,
      TextView tvVersion) {
    // _localFieldCount is how many observable fields the subclass will watch, and the base class
    // uses it to size its tracking. The views are then stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeLL = agreeLL;
    this.alertView = alertView;
    this.btnProfileImage = btnProfileImage;
    this.cancelBtn = cancelBtn;
    this.discriptionTV = discriptionTV;
    this.eCompany = eCompany;
    this.eNameEDT = eNameEDT;
    this.eNumberEDT = eNumberEDT;
    this.ePasswordEDT = ePasswordEDT;
    this.ePhoneNo = ePhoneNo;
    this.ecPasswordEDT = ecPasswordEDT;
    this.guidlineBottom = guidlineBottom;
    this.guidlineEnd = guidlineEnd;
    this.guidlineStart = guidlineStart;
    this.guidlineTop = guidlineTop;
    this.imageView5 = imageView5;
    this.llButtons = llButtons;
    this.llProfileImage = llProfileImage;
    this.loginHeaderTV = loginHeaderTV;
    this.loginTV = loginTV;
    this.newUserTV = newUserTV;
    this.signUpBtn = signUpBtn;
    this.signUpContainer = signUpContainer;
    this.signUpLoader = signUpLoader;
    this.signUpLogo = signUpLogo;
    this.signUpScroll = signUpScroll;
    this.smsOptCheckBox = smsOptCheckBox;
    this.smsOptTitleTv = smsOptTitleTv;
    this.tvNotificationCenter = tvNotificationCenter;
    this.tvVersion = tvVersion;
  }

  /**
   * What setting a view-model, or clearing it with null, does to the views is decided by the
   * subclass; this class only declares the slot.
   */
  public abstract void setViewModel(@Nullable LoginVM ViewModel);

  /**
   * Returns whatever the subclass last stored, or null before the first setViewModel.
   */
  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the parent supplies layout params for the new views; attachToRoot
    // decides whether they are also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBindingUtil class to avoid a hard dependency on the Data Binding generated library classes.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to activity_sign_up, and the cast relies on the library
    // returning a binding for that layout.
    return (ActivitySignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself, e.g.
    // through setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBindingUtil class to avoid a hard dependency on the Data Binding generated library classes.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBindingUtil class to avoid a hard dependency on the Data Binding generated library classes.
   */
  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the matching binding for this view, which the cast then
    // narrows to this type.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
