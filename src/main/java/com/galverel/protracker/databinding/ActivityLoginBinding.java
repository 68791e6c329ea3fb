/*
 * Declares the typed handle for the login layout: one final field per view with an ID, plus the
 * bindable view model that the layout's expressions read. The static inflate and bind methods only
 * choose the layout and the binding component, then delegate to ViewDataBinding, which returns the
 * concrete subclass, such as ActivityLoginBindingImpl. setViewModel is left abstract so that
 * subclass can mark its bindings dirty and schedule a rebind. Callers get a binding from inflate
 * or bind and then supply a LoginVM through setViewModel.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.galverel.protracker.ui.auth.LoginVM;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button CancelBtn;

  @NonNull
  public final Button RegisterBtn;

  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final AutoCompleteTextView eCompany;

  @NonNull
  public final TextInputEditText eNumberEDT;

  /**
   * eNumberEDT and eNumberEDTRemove are both two-way bound to the view model's eNumber in
   * ActivityLoginBindingImpl. Text typed into either one is copied into the other on the next
   * rebind.
   */
  @NonNull
  public final TextInputEditText eNumberEDTRemove;

  @NonNull
  public final TextInputEditText ePasseordEDT;

  @NonNull
  public final TextView forgotPassTV;

  @NonNull
  public final Guideline guidlineEnd;

  @NonNull
  public final Guideline guidlineStart;

  @NonNull
  public final Guideline guidlineTop;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * ActivityLoginBindingImpl passes this button to disableLogin together with the current company
   * and password values.
   */
  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginHeaderTV;

  @NonNull
  public final ContentLoadingProgressBar loginLoader;

  @NonNull
  public final LinearLayout loginLogo;

  @NonNull
  public final TextView newOnProt;

  @NonNull
  public final TextView newUserTV;

  @NonNull
  public final CheckBox rememberBox;

  @NonNull
  public final RelativeLayout rlVerityNumber;

  @NonNull
  public final TextView signUpTV;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNotificationCenter;

  /**
   * The text is set once per full refresh, from two string resources joined by a space.
   */
  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final Button verifyBtn;

  /**
   * Both verify buttons receive the same eNoStatus text and isVerified call in the same pass.
   */
  @NonNull
  public final Button verifyBtnRemove;

  @NonNull
  public final ConstraintLayout viewMain;

  /**
   * This stays null until setViewModel runs. The implementation's expressions and inverse
   * listeners read this field and skip their reads and writes while it is null.
   */
  @Bindable
  protected LoginVM mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button CancelBtn, Button RegisterBtn, CoordinatorLayout alertView,
      AutoCompleteTextView eCompany, TextInputEditText eNumberEDT,
      TextInputEditText eNumberEDTRemove, TextInputEditText ePasseordEDT, TextView forgotPassTV,
      Guideline guidlineEnd, Guideline guidlineStart, Guideline guidlineTop, ImageView imageView5,
      LinearLayout llLogin, Button loginBtn, TextView loginHeaderTV,
      ContentLoadingProgressBar loginLoader, LinearLayout loginLogo, TextView newOnProt,
      TextView newUserTV, CheckBox rememberBox, RelativeLayout rlVerityNumber, TextView signUpTV,
      TextView tvNote, TextView tvNotificationCenter, TextView tvVersion, Button verifyBtn,
      Button verifyBtnRemove, ConstraintLayout viewMain) {
    // _localFieldCount tells the base class how many observable slots to track.
    // ActivityLoginBindingImpl passes 4, one for each ObservableField it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.CancelBtn = CancelBtn;
    this.RegisterBtn = RegisterBtn;
    this.alertView = alertView;
    this.eCompany = eCompany;
    this.eNumberEDT = eNumberEDT;
    this.eNumberEDTRemove = eNumberEDTRemove;
    this.ePasseordEDT = ePasseordEDT;
    this.forgotPassTV = forgotPassTV;
    this.guidlineEnd = guidlineEnd;
    this.guidlineStart = guidlineStart;
    this.guidlineTop = guidlineTop;
    this.imageView5 = imageView5;
    this.llLogin = llLogin;
    this.loginBtn = loginBtn;
    this.loginHeaderTV = loginHeaderTV;
    this.loginLoader = loginLoader;
    this.loginLogo = loginLogo;
    this.newOnProt = newOnProt;
    this.newUserTV = newUserTV;
    this.rememberBox = rememberBox;
    this.rlVerityNumber = rlVerityNumber;
    this.signUpTV = signUpTV;
    this.tvNote = tvNote;
    this.tvNotificationCenter = tvNotificationCenter;
    this.tvVersion = tvVersion;
    this.verifyBtn = verifyBtn;
    this.verifyBtnRemove = verifyBtnRemove;
    this.viewMain = viewMain;
  }

  /**
   * The implementation stores the model, sets its dirty bit, notifies property 13 and requests a
   * rebind. The views are refreshed in a later binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on to the base inflation, not handled here as the view-binding
    // classes in this package do.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and attachToRoot false, so it is not added to any
    // parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout ID. The cast assumes the view was
    // inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
