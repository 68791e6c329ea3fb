package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

/**
 * Holds the views of the dialog_job_list_spinner layout, the searchable job list. The root card
 * has no id, so it is not a field.
 */
public abstract class DialogJobListSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ListView jobListView;

  /**
   * Parameters run in alphabetical order of field name, the order the Impl passes them in.
   */
  protected DialogJobListSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch, ListView jobListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.jobListView = jobListView;
  }

  @NonNull
  public static DialogJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogJobListSpinnerBinding>inflateInternal(inflater, R.layout.dialog_job_list_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static DialogJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJobListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogJobListSpinnerBinding>inflateInternal(inflater, R.layout.dialog_job_list_spinner, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_job_list_spinner layout.
   */
  public static DialogJobListSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogJobListSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogJobListSpinnerBinding)bind(component, view, R.layout.dialog_job_list_spinner);
  }
}
