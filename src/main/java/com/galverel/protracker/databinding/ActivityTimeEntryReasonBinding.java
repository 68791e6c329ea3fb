/*
 * Gives typed access to the views of the activity_time_entry_reason layout. The layout has a title
 * bar, two parallel sets of date, job-name and list views (the second set named with New), a
 * reason text field, a submit button and a loader. The static inflate and bind methods pass that
 * layout's resource id to ViewDataBinding. ViewDataBinding creates the concrete subclass, which
 * hands the views it found to the protected constructor, and each one is stored in a public final
 * field. Nothing here sets text, adapters or listeners, so callers read the fields and drive the
 * screen themselves.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class ActivityTimeEntryReasonBinding extends ViewDataBinding {
  /**
   * The view fields are captured once at construction, so they belong to the one view tree this
   * binding was made for. A fresh inflate is needed to get views for a new tree.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edReason;

  @NonNull
  public final LinearLayout llEntryDiff;

  @NonNull
  public final RelativeLayout llTitleMain;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final LinearLayout loginLogo;

  @NonNull
  public final RecyclerView rvCurrentJobInOut;

  @NonNull
  public final RecyclerView rvCurrentJobInOutNew;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentDateNew;

  @NonNull
  public final TextView tvEmpNo;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvJobNameNew;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineTitle;

  /**
   * Takes the views in the alphabetical order of the field names and stores each one.
   * _localFieldCount is the number of observable fields ViewDataBinding will track for this
   * binding.
   */
  protected ActivityTimeEntryReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, Button btnSubmit, EditText edReason,
      LinearLayout llEntryDiff, RelativeLayout llTitleMain, RelativeLayout loader,
      LinearLayout loginLogo, RecyclerView rvCurrentJobInOut, RecyclerView rvCurrentJobInOutNew,
      TextView tvCurrentDate, TextView tvCurrentDateNew, TextView tvEmpNo, TextView tvJobName,
      TextView tvJobNameNew, TextView tvNew, TextView tvOld, TextView tvReasonTitle,
      TextView tvTitle, View vLineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnSubmit = btnSubmit;
    this.edReason = edReason;
    this.llEntryDiff = llEntryDiff;
    this.llTitleMain = llTitleMain;
    this.loader = loader;
    this.loginLogo = loginLogo;
    this.rvCurrentJobInOut = rvCurrentJobInOut;
    this.rvCurrentJobInOutNew = rvCurrentJobInOutNew;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentDateNew = tvCurrentDateNew;
    this.tvEmpNo = tvEmpNo;
    this.tvJobName = tvJobName;
    this.tvJobNameNew = tvJobNameNew;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.tvReasonTitle = tvReasonTitle;
    this.tvTitle = tvTitle;
    this.vLineTitle = vLineTitle;
  }

  /**
   * Uses the process-wide default DataBindingComponent. With attachToRoot true the inflated tree
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTimeEntryReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeEntryReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout and looks up its views. The result is
    // the concrete binding created for this layout id.
    return ViewDataBinding.<ActivityTimeEntryReasonBinding>inflateInternal(inflater, R.layout.activity_time_entry_reason, root, attachToRoot, component);
  }

  /**
   * No parent is given, so LayoutParams for the layout's root view are not created here. They are
   * applied only once the view is added to a container.
   */
  @NonNull
  public static ActivityTimeEntryReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeEntryReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeEntryReasonBinding>inflateInternal(inflater, R.layout.activity_time_entry_reason, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_time_entry_reason, using the default
   * component. The view passed in should be that layout's root.
   */
  public static ActivityTimeEntryReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeEntryReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the library creates for this layout id is an
    // ActivityTimeEntryReasonBinding.
    return (ActivityTimeEntryReasonBinding)bind(component, view, R.layout.activity_time_entry_reason);
  }
}
