/*
 * Holds typed references to the views of the activity_pto_hours layout: a toolbar with back button
 * and logo, title texts, an hours input field with its TextInputLayout, cancel and done buttons, a
 * loader and the version text. It declares no bindable variables. Callers create an instance with
 * inflate for a new view tree or with bind for an existing view. ViewDataBinding then builds the
 * concrete subclass, which fills the final fields through the protected constructor.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and non-null, so the references are fixed once construction finishes.
 */
public abstract class ActivityPtoHoursBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnIMDone;

  @NonNull
  public final Toolbar cToolbar;

  @NonNull
  public final TextInputEditText hrsEDT;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContentBottom;

  @NonNull
  public final AppBarLayout llTitleMain;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final TextInputLayout ptoHrsLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvHoursTitle;

  @NonNull
  public final TextView tvHoursTitle2;

  @NonNull
  public final TextView tvRequestTimeOffHoursTitle1;

  @NonNull
  public final TextView tvRequestTimeOffHoursTitle2;

  @NonNull
  public final TextView tvVersion;

  /**
   * Receives each view already cast by the caller, in field order, and passes _localFieldCount to
   * ViewDataBinding for observable tracking.
   */
  protected ActivityPtoHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, Button btnCancel, Button btnIMDone, Toolbar cToolbar,
      TextInputEditText hrsEDT, ImageView ivLogo, LinearLayout llContentBottom,
      AppBarLayout llTitleMain, LinearLayout llTopContent, ContentLoadingProgressBar loader,
      TextInputLayout ptoHrsLayout, RelativeLayout rlTitle, TextView tvHoursTitle,
      TextView tvHoursTitle2, TextView tvRequestTimeOffHoursTitle1,
      TextView tvRequestTimeOffHoursTitle2, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnCancel = btnCancel;
    this.btnIMDone = btnIMDone;
    this.cToolbar = cToolbar;
    this.hrsEDT = hrsEDT;
    this.ivLogo = ivLogo;
    this.llContentBottom = llContentBottom;
    this.llTitleMain = llTitleMain;
    this.llTopContent = llTopContent;
    this.loader = loader;
    this.ptoHrsLayout = ptoHrsLayout;
    this.rlTitle = rlTitle;
    this.tvHoursTitle = tvHoursTitle;
    this.tvHoursTitle2 = tvHoursTitle2;
    this.tvRequestTimeOffHoursTitle1 = tvRequestTimeOffHoursTitle1;
    this.tvRequestTimeOffHoursTitle2 = tvRequestTimeOffHoursTitle2;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityPtoHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component so that adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPtoHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pto_hours. The result is added to root only when attachToRoot is true;
    // otherwise a non-null root still supplies layout parameters.
    return ViewDataBinding.<ActivityPtoHoursBinding>inflateInternal(inflater, R.layout.activity_pto_hours, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPtoHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPtoHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPtoHoursBinding>inflateInternal(inflater, R.layout.activity_pto_hours, null, false, component);
  }

  public static ActivityPtoHoursBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_pto_hours rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPtoHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under this layout id and casts it to this type.
    return (ActivityPtoHoursBinding)bind(component, view, R.layout.activity_pto_hours);
  }
}
