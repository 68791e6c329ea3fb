/*
 * Abstract data-binding holder for item_recent_rv, a row layout whose root container, job row and
 * seven text views are published as final fields. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_recent_rv layout id. The
 * concrete subclass they produce supplies the views to the protected constructor in field order.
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

public abstract class ItemRecentRvBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView groupTV;

  @NonNull
  public final TextView hrsPto;

  @NonNull
  public final TextView hrsTV;

  @NonNull
  public final TextView inTV;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final LinearLayout jobLL;

  @NonNull
  public final TextView jobTV;

  @NonNull
  public final TextView outTV;

  /**
   * Stores the located views as given; the base constructor receives the binding component, the
   * root and the number of observed local fields.
   */
  protected ItemRecentRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTV, TextView groupTV, TextView hrsPto, TextView hrsTV, TextView inTV,
      ConstraintLayout itemContainer, LinearLayout jobLL, TextView jobTV, TextView outTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTV = dateTV;
    this.groupTV = groupTV;
    this.hrsPto = hrsPto;
    this.hrsTV = hrsTV;
    this.inTV = inTV;
    this.itemContainer = itemContainer;
    this.jobLL = jobLL;
    this.jobTV = jobTV;
    this.outTV = outTV;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the four-argument overload, which
   * inflates item_recent_rv under the given parent.
   */
  @NonNull
  public static ItemRecentRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecentRvBinding>inflateInternal(inflater, R.layout.item_recent_rv, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so no container layout params apply.
   */
  @NonNull
  public static ItemRecentRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecentRvBinding>inflateInternal(inflater, R.layout.item_recent_rv, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_recent_rv, using the default component.
   */
  public static ItemRecentRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the shared bind result to this type; the component argument may be null.
   */
  @Deprecated
  public static ItemRecentRvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecentRvBinding)bind(component, view, R.layout.item_recent_rv);
  }
}
