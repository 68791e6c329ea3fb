/*
 * Gives typed access to the six id-bearing views of the dialog_group_out_job_list_spinner layout,
 * through static factories that either inflate the layout or bind an already inflated view. Each
 * factory without a component argument forwards to its deprecated twin with the default component.
 * The twin passes this layout's id to ViewDataBinding's inflateInternal or bind, which return the
 * binding made for that layout. Fields are final and are set once in the constructor.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;

/**
 * Holds the views of the dialog_group_out_job_list_spinner layout (Clockin: split the worked time
 * over a group's jobs when clocking out). The root card has no id, so it is not a field.
 */
public abstract class DialogGroupOutJobListSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RecyclerView jobRecyclerView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView tvDistributedHrs;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvWorkingHrs;

  /**
   * Parameters run in alphabetical order of field name, the order the Impl passes them in.
   */
  protected DialogGroupOutJobListSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, RecyclerView jobRecyclerView, Button nextBtn, TextView tvDistributedHrs,
      TextView tvGroup, TextView tvWorkingHrs) {
    // The Impl passes 0 here, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.jobRecyclerView = jobRecyclerView;
    this.nextBtn = nextBtn;
    this.tvDistributedHrs = tvDistributedHrs;
    this.tvGroup = tvGroup;
    this.tvWorkingHrs = tvWorkingHrs;
  }

  @NonNull
  public static DialogGroupOutJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not use the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupOutJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated card is added to root. Otherwise
    // root only supplies layout params.
    return ViewDataBinding.<DialogGroupOutJobListSpinnerBinding>inflateInternal(inflater, R.layout.dialog_group_out_job_list_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupOutJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupOutJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root card itself, as a dialog content
    // view would be.
    return ViewDataBinding.<DialogGroupOutJobListSpinnerBinding>inflateInternal(inflater, R.layout.dialog_group_out_job_list_spinner, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_group_out_job_list_spinner layout.
   */
  public static DialogGroupOutJobListSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupOutJobListSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class. The cast holds only when view is this layout's
    // root.
    return (DialogGroupOutJobListSpinnerBinding)bind(component, view, R.layout.dialog_group_out_job_list_spinner);
  }
}
