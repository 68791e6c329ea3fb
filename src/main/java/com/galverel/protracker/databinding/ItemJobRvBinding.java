/*
 * Data-binding base for the item_job_rv layout, holding references to five TextViews, a
 * LinearLayout and the ConstraintLayout listItem. It declares no bindable variables, so this class
 * offers no setters. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_job_rv and the default component unless one is given; bind casts the binding that
 * ViewDataBinding resolves for a view.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public abstract class ItemJobRvBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final LinearLayout jobNameLL;

  @NonNull
  public final ConstraintLayout listItem;

  @NonNull
  public final TextView timeTV;

  /**
   * Protected so only subclasses construct it; _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected ItemJobRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTV, TextView dateTV, TextView groupName, TextView jobName,
      LinearLayout jobNameLL, ConstraintLayout listItem, TextView timeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTV = activityTV;
    this.dateTV = dateTV;
    this.groupName = groupName;
    this.jobName = jobName;
    this.jobNameLL = jobNameLL;
    this.listItem = listItem;
    this.timeTV = timeTV;
  }

  @NonNull
  public static ItemJobRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged; ViewDataBinding decides attachment rather than
    // this class.
    return ViewDataBinding.<ItemJobRvBinding>inflateInternal(inflater, R.layout.item_job_rv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJobRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, so the row gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemJobRvBinding>inflateInternal(inflater, R.layout.item_job_rv, null, false, component);
  }

  public static ItemJobRvBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind overloads resolve the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJobRvBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding registered for this layout ID; the cast narrows it
    // to this type.
    return (ItemJobRvBinding)bind(component, view, R.layout.item_job_rv);
  }
}
