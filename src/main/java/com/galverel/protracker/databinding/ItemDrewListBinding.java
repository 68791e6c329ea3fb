/*
 * Data-binding holder for the item_drew_list layout that exposes a job name text view and a
 * ConstraintLayout and has no bindable variables. Every static inflate and bind factory routes to
 * ViewDataBinding with that layout id, and the ones without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the two views through the
 * constructor.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public abstract class ItemDrewListBinding extends ViewDataBinding {
  @NonNull
  public final TextView jobName;

  @NonNull
  public final ConstraintLayout listItem;

  /**
   * The views arrive already located; _localFieldCount tells ViewDataBinding how many observable
   * fields to track.
   */
  protected ItemDrewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView jobName, ConstraintLayout listItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobName = jobName;
    this.listItem = listItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ItemDrewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrewListBinding>inflateInternal(inflater, R.layout.item_drew_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<ItemDrewListBinding>inflateInternal(inflater, R.layout.item_drew_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_drew_list instead of inflating a new tree.
   */
  public static ItemDrewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding for this layout id is of this type.
    return (ItemDrewListBinding)bind(component, view, R.layout.item_drew_list);
  }
}
