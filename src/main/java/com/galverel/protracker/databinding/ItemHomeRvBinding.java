/*
 * Data-binding base for the item_home_rv layout, holding eighteen view references and two bindable
 * variables, model and modelAdapter. Its setters are abstract, so the subclass in
 * ItemHomeRvBindingImpl decides how a new value reaches the views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_home_rv, and bind casts the binding that
 * ViewDataBinding resolves for that view.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.galverel.protracker.model.DashboardResponse;
import com.galverel.protracker.ui.dashboard.ui.home.HomeAdapter;

public abstract class ItemHomeRvBinding extends ViewDataBinding {
  @NonNull
  public final TextView HoursValue;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView datetimeTV;

  @NonNull
  public final LinearLayout groupLL;

  @NonNull
  public final TextView groupTV;

  @NonNull
  public final TextView hoursTV;

  @NonNull
  public final TextView inTV;

  @NonNull
  public final TextView inTime;

  @NonNull
  public final CardView itemContainer;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llIn;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView numberTV;

  @NonNull
  public final TextView outTV;

  @NonNull
  public final TextView outTime;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView tickIV;

  /**
   * Written only by the subclass setModel; getModel returns the last value set, or null before any
   * set.
   */
  @Bindable
  protected DashboardResponse mModel;

  /**
   * Stored by setModelAdapter and returned by getModelAdapter; the shown bindings never read it.
   */
  @Bindable
  protected HomeAdapter mModelAdapter;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0, meaning no
   * observable fields are tracked.
   */
  protected ItemHomeRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView HoursValue, RelativeLayout container, TextView datetimeTV, LinearLayout groupLL,
      TextView groupTV, TextView hoursTV, TextView inTV, TextView inTime, CardView itemContainer,
      LinearLayout ll, LinearLayout llIn, TextView nameTV, TextView numberTV, TextView outTV,
      TextView outTime, TextView textView, TextView textView3, ImageView tickIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.HoursValue = HoursValue;
    this.container = container;
    this.datetimeTV = datetimeTV;
    this.groupLL = groupLL;
    this.groupTV = groupTV;
    this.hoursTV = hoursTV;
    this.inTV = inTV;
    this.inTime = inTime;
    this.itemContainer = itemContainer;
    this.ll = ll;
    this.llIn = llIn;
    this.nameTV = nameTV;
    this.numberTV = numberTV;
    this.outTV = outTV;
    this.outTime = outTime;
    this.textView = textView;
    this.textView3 = textView3;
    this.tickIV = tickIV;
  }

  /**
   * Abstract so the subclass can mark the model dirty and schedule a rebind along with storing it.
   */
  public abstract void setModel(@Nullable DashboardResponse model);

  @Nullable
  public DashboardResponse getModel() {
    return mModel;
  }

  public abstract void setModelAdapter(@Nullable HomeAdapter modelAdapter);

  @Nullable
  public HomeAdapter getModelAdapter() {
    return mModelAdapter;
  }

  /**
   * Uses the default binding component, so callers need not pass one.
   */
  @NonNull
  public static ItemHomeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so unlike the view-binding classes the attach
    // decision is left to ViewDataBinding.
    return ViewDataBinding.<ItemHomeRvBinding>inflateInternal(inflater, R.layout.item_home_rv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, so the row gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemHomeRvBinding>inflateInternal(inflater, R.layout.item_home_rv, null, false, component);
  }

  public static ItemHomeRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRvBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout ID; the cast narrows it to this
    // type.
    return (ItemHomeRvBinding)bind(component, view, R.layout.item_home_rv);
  }
}
