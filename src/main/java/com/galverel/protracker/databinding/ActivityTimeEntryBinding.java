/*
 * Declares the time-entry screen's twelve views as public final fields, with static factories that
 * produce a binding. The factories either inflate R.layout.activity_time_entry or attach to an
 * existing view of that layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which take it explicitly and call into ViewDataBinding.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;

/**
 * Abstract: a subclass locates the views and supplies them through the constructor.
 */
public abstract class ActivityTimeEntryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivAddPunch;

  @NonNull
  public final LinearLayout llBottomControl;

  @NonNull
  public final RelativeLayout llTitleMain;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final LinearLayout loginLogo;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RecyclerView rvTimeEntry;

  @NonNull
  public final TextView tvEmpNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineTitle;

  /**
   * Stores the views exactly as given; _localFieldCount goes to the base class as the count of
   * observed fields.
   */
  protected ActivityTimeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, Button btnSubmit, ImageView ivAddPunch, LinearLayout llBottomControl,
      RelativeLayout llTitleMain, ContentLoadingProgressBar loader, LinearLayout loginLogo,
      RelativeLayout rlLoader, RecyclerView rvTimeEntry, TextView tvEmpNo, TextView tvTitle,
      View vLineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnSubmit = btnSubmit;
    this.ivAddPunch = ivAddPunch;
    this.llBottomControl = llBottomControl;
    this.llTitleMain = llTitleMain;
    this.loader = loader;
    this.loginLogo = loginLogo;
    this.rlLoader = rlLoader;
    this.rvTimeEntry = rvTimeEntry;
    this.tvEmpNo = tvEmpNo;
    this.tvTitle = tvTitle;
    this.vLineTitle = vLineTitle;
  }

  @NonNull
  public static ActivityTimeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityTimeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any parent.
    return ViewDataBinding.<ActivityTimeEntryBinding>inflateInternal(inflater, R.layout.activity_time_entry, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityTimeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityTimeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeEntryBinding>inflateInternal(inflater, R.layout.activity_time_entry, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an activity_time_entry layout.
   */
  @NonNull
  public static ActivityTimeEntryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityTimeEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's bind is cast to this type.
    return (ActivityTimeEntryBinding)bind(component, view, R.layout.activity_time_entry);
  }
}
