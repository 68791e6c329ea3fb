/*
 * Holds one final, non-null reference to each view in the activity_add_punch_entry layout, and
 * offers static factories that produce the binding. Each inflate overload without a component
 * fills in `DataBindingUtil.getDefaultComponent()` and delegates to its deprecated twin. That twin
 * hands the layout id to `ViewDataBinding.inflateInternal`. The bind overloads follow the same
 * pattern for a view that already exists. Only a subclass constructor can fill the fields, because
 * the constructor is protected. The fields are final, so a binding keeps the same views for its
 * whole life.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;

public abstract class ActivityAddPunchEntryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout llTitleMain;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final LinearLayout loginLogo;

  /**
   * The only list in the layout. Callers must attach their own adapter and layout manager, because
   * this binding sets neither.
   */
  @NonNull
  public final RecyclerView rvCurrentJobInOut;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentEntryTitle;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvEmpNo;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final View vLineTitle;

  /**
   * `_localFieldCount` tells the base class how many observable fields the subclass registers. The
   * view arguments must arrive in this exact order, because the subclass passes them positionally.
   */
  protected ActivityAddPunchEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, Button btnCancel, Button btnSave, RelativeLayout llTitleMain,
      RelativeLayout loader, LinearLayout loginLogo, RecyclerView rvCurrentJobInOut,
      TextView tvCurrentDate, TextView tvCurrentEntryTitle, TextView tvDateTitle,
      TextView tvDateValue, TextView tvEmpNo, TextView tvJobName, TextView tvTimeTitle,
      TextView tvTimeValue, TextView tvTitle, TextView tvTypeTitle, TextView tvTypeValue,
      View vLineTitle) {
    // The base constructor must run before any field is assigned. It records the component and
    // root that `requestRebind` and `setRootTag` later use.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.llTitleMain = llTitleMain;
    this.loader = loader;
    this.loginLogo = loginLogo;
    this.rvCurrentJobInOut = rvCurrentJobInOut;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentEntryTitle = tvCurrentEntryTitle;
    this.tvDateTitle = tvDateTitle;
    this.tvDateValue = tvDateValue;
    this.tvEmpNo = tvEmpNo;
    this.tvJobName = tvJobName;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeValue = tvTimeValue;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.tvTypeValue = tvTypeValue;
    this.vLineTitle = vLineTitle;
  }

  @NonNull
  public static ActivityAddPunchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component here keeps callers off the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPunchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `root` may be null. With `attachToRoot` true and a non-null root, the inflated view is added
    // to `root` as well as being returned in the binding.
    return ViewDataBinding.<ActivityAddPunchEntryBinding>inflateInternal(inflater, R.layout.activity_add_punch_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPunchEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation pattern as the three-argument overload, but with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPunchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated view belongs to no parent
    // until the caller adds it.
    return ViewDataBinding.<ActivityAddPunchEntryBinding>inflateInternal(inflater, R.layout.activity_add_punch_entry, null, false, component);
  }

  @NonNull
  public static ActivityAddPunchEntryBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere, for example by `setContentView`.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPunchEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast succeeds only when the view
    // really came from activity_add_punch_entry.
    return (ActivityAddPunchEntryBinding)bind(component, view, R.layout.activity_add_punch_entry);
  }
}
