/*
 * Gives typed access to the sixteen views of the alert_comparative layout. Besides a title row, a
 * reason section and a back button, it holds views in matching pairs whose names differ only by a
 * New suffix: tvOld/tvNew, tvCurrentDate/tvCurrentDateNew, tvJobName/tvJobNameNew and
 * rvCurrentJobInOut/rvCurrentJobInOutNew. Instances come from the static inflate methods, which
 * build the tree from the layout, or from bind, which wraps a tree that is already inflated. Both
 * paths go through ViewDataBinding, which returns the concrete subclass. Each field is final and
 * assigned once.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;

public abstract class AlertComparativeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  /**
   * Declared as a TextView, so calls specific to EditText need a cast.
   */
  @NonNull
  public final TextView edReason;

  @NonNull
  public final LinearLayout llEntryDiff;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final CardView ptoCard;

  /**
   * Nothing in this binding sets an adapter on either list; the caller must do that before any
   * rows appear.
   */
  @NonNull
  public final RecyclerView rvCurrentJobInOut;

  @NonNull
  public final RecyclerView rvCurrentJobInOutNew;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentDateNew;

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

  /**
   * Stores views the subclass has already found, without checks, so the subclass's casts must
   * follow this parameter order.
   */
  protected AlertComparativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, TextView edReason, LinearLayout llEntryDiff, LinearLayout llReason,
      LinearLayout llTitle, CardView ptoCard, RecyclerView rvCurrentJobInOut,
      RecyclerView rvCurrentJobInOutNew, TextView tvCurrentDate, TextView tvCurrentDateNew,
      TextView tvJobName, TextView tvJobNameNew, TextView tvNew, TextView tvOld,
      TextView tvReasonTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.edReason = edReason;
    this.llEntryDiff = llEntryDiff;
    this.llReason = llReason;
    this.llTitle = llTitle;
    this.ptoCard = ptoCard;
    this.rvCurrentJobInOut = rvCurrentJobInOut;
    this.rvCurrentJobInOutNew = rvCurrentJobInOutNew;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentDateNew = tvCurrentDateNew;
    this.tvJobName = tvJobName;
    this.tvJobNameNew = tvJobNameNew;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.tvReasonTitle = tvReasonTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertComparativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so the caller need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertComparativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true, in which case the view is also
    // added to it.
    return ViewDataBinding.<AlertComparativeBinding>inflateInternal(inflater, R.layout.alert_comparative, root, attachToRoot, component);
  }

  @NonNull
  public static AlertComparativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertComparativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the tree detached.
    return ViewDataBinding.<AlertComparativeBinding>inflateInternal(inflater, R.layout.alert_comparative, null, false, component);
  }

  public static AlertComparativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertComparativeBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.alert_comparative selects which binding ViewDataBinding builds for the view.
    return (AlertComparativeBinding)bind(component, view, R.layout.alert_comparative);
  }
}
