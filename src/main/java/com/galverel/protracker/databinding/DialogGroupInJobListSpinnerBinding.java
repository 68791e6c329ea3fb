package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

/**
 * Holds the views of the dialog_group_in_job_list_spinner layout (Clockin: pick the primary job of
 * a group when clocking in). The root card has no id, so it is not a field.
 */
public abstract class DialogGroupInJobListSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ListView jobListView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView tvGroup;

  /**
   * Parameters run in alphabetical order of field name, the order the Impl passes them in.
   */
  protected DialogGroupInJobListSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, ListView jobListView, Button nextBtn, TextView tvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.jobListView = jobListView;
    this.nextBtn = nextBtn;
    this.tvGroup = tvGroup;
  }

  @NonNull
  public static DialogGroupInJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupInJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGroupInJobListSpinnerBinding>inflateInternal(inflater, R.layout.dialog_group_in_job_list_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupInJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupInJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGroupInJobListSpinnerBinding>inflateInternal(inflater, R.layout.dialog_group_in_job_list_spinner, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_group_in_job_list_spinner layout.
   */
  public static DialogGroupInJobListSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupInJobListSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGroupInJobListSpinnerBinding)bind(component, view, R.layout.dialog_group_in_job_list_spinner);
  }
}
