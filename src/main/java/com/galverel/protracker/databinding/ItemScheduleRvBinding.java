/*
 * Abstract data-binding holder for item_schedule_rv. It exposes the outer card, an inner
 * container, a linear layout, an image view and three text views as final fields. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the item_schedule_rv layout id. The concrete subclass they yield hands the located views to
 * the protected constructor.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public abstract class ItemScheduleRvBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView itemContainer;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final ImageView loctionID;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView scheduleAddr;

  @NonNull
  public final TextView scheduleTime;

  /**
   * Stores the views in the order received; the base constructor takes the binding component, the
   * root and the count of observed local fields.
   */
  protected ItemScheduleRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CardView itemContainer, LinearLayout llayout,
      ImageView loctionID, TextView nameTV, TextView scheduleAddr, TextView scheduleTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemContainer = itemContainer;
    this.llayout = llayout;
    this.loctionID = loctionID;
    this.nameTV = nameTV;
    this.scheduleAddr = scheduleAddr;
    this.scheduleTime = scheduleTime;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the four-argument overload, which
   * inflates item_schedule_rv under the given parent and attaches it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ItemScheduleRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScheduleRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleRvBinding>inflateInternal(inflater, R.layout.item_schedule_rv, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root is detached and receives no
   * container layout params.
   */
  @NonNull
  public static ItemScheduleRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScheduleRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleRvBinding>inflateInternal(inflater, R.layout.item_schedule_rv, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_schedule_rv, using the default component.
   */
  public static ItemScheduleRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the shared bind result to this type; the component argument may be null.
   */
  @Deprecated
  public static ItemScheduleRvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScheduleRvBinding)bind(component, view, R.layout.item_schedule_rv);
  }
}
