/*
 * Gives typed access to the eight views of alert_pto_new inside one card. The inflate overloads
 * and bind all resolve to R.layout.alert_pto_new through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. AlertPtoNewBindingImpl fills an eight-slot array by id, with the root in
 * slot 0. It then passes the views in field-name order to the protected constructor, which stores
 * each in a final field.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

/**
 * Holds the views of the alert_pto_new layout (FHome's time-off type chooser): one button per
 * time-off type, the calendar button and Cancel.
 */
public abstract class AlertPtoNewBinding extends ViewDataBinding {
  /**
   * Slot 7, the last view in the layout.
   */
  @NonNull
  public final Button cancelBtn;

  /**
   * Slot 6. The Impl casts it to Button, so the layout's view must be a Button.
   */
  @NonNull
  public final Button ivCalender;

  /**
   * Comes from bindings[0], so this card is the root of alert_pto_new.
   */
  @NonNull
  public final CardView ptoCard;

  @NonNull
  public final ConstraintLayout ptoLayout;

  /**
   * Slot 5. The three type buttons sit in slots 3 to 5 in the reverse of their field order here.
   */
  @NonNull
  public final Button ptoPayOutNoTimeOff;

  /**
   * Slot 4, between rtoTimeOfWithPay at slot 3 and ptoPayOutNoTimeOff at slot 5.
   */
  @NonNull
  public final Button rtoRequestTimeOffNoPayBtn;

  /**
   * Slot 3, the first button after txtMsg at slot 2.
   */
  @NonNull
  public final Button rtoTimeOfWithPay;

  @NonNull
  public final TextView txtMsg;

  /**
   * Parameters run in alphabetical order of field name, the order the Impl passes them in.
   */
  protected AlertPtoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, Button ivCalender, CardView ptoCard, ConstraintLayout ptoLayout,
      Button ptoPayOutNoTimeOff, Button rtoRequestTimeOffNoPayBtn, Button rtoTimeOfWithPay,
      TextView txtMsg) {
    // The local field count is 0 from the Impl, as the layout binds no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.ivCalender = ivCalender;
    this.ptoCard = ptoCard;
    this.ptoLayout = ptoLayout;
    this.ptoPayOutNoTimeOff = ptoPayOutNoTimeOff;
    this.rtoRequestTimeOffNoPayBtn = rtoRequestTimeOffNoPayBtn;
    this.rtoTimeOfWithPay = rtoTimeOfWithPay;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static AlertPtoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertPtoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the card to root. False means root only supplies
    // layout params.
    return ViewDataBinding.<AlertPtoNewBinding>inflateInternal(inflater, R.layout.alert_pto_new, root, attachToRoot, component);
  }

  @NonNull
  public static AlertPtoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertPtoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the card stays detached with no parent layout params.
    return ViewDataBinding.<AlertPtoNewBinding>inflateInternal(inflater, R.layout.alert_pto_new, null, false, component);
  }

  /**
   * The view must be the root of an inflated alert_pto_new layout.
   */
  public static AlertPtoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertPtoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from alert_pto_new; the ViewDataBinding result is cast to this class.
    return (AlertPtoNewBinding)bind(component, view, R.layout.alert_pto_new);
  }
}
