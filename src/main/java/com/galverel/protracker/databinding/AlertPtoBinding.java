/*
 * Gives typed access to the sixteen views of alert_pto: text inputs for hours and a comment, title
 * and value labels, a job selector and several buttons inside a card. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.alert_pto, and bind reaches
 * ViewDataBinding.bind with the same id. AlertPtoBindingImpl maps fifteen ids plus the root into a
 * sixteen-slot array. It then calls the protected constructor in field-name order, which stores
 * each view in a final field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the alert_pto layout (FHome's paid-time-off dialog). ivCalender is a Button,
 * as FHome looks it up.
 */
public abstract class AlertPtoBinding extends ViewDataBinding {
  /**
   * Slot 15, the last view in layout order.
   */
  @NonNull
  public final Button cancelBtn;

  /**
   * Slot 10, just after commentLayout at slot 9.
   */
  @NonNull
  public final TextInputEditText commentEDT;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final Button doneBtn;

  /**
   * Slot 8, after ptoHrsLayout at slot 7.
   */
  @NonNull
  public final TextInputEditText hrsEDT;

  /**
   * Slot 5; hrsValueTV follows at slot 6.
   */
  @NonNull
  public final TextView hrsTitleTV;

  @NonNull
  public final TextView hrsValueTV;

  /**
   * The Impl casts slot 13 to Button. If the layout's view there is not a Button, construction
   * throws ClassCastException.
   */
  @NonNull
  public final Button ivCalender;

  /**
   * Slot 4, following selectTv at slot 3.
   */
  @NonNull
  public final TextView jobSelect;

  /**
   * Slot 11; rtoRequestBtn is the next button at slot 12.
   */
  @NonNull
  public final Button ptoBtn;

  /**
   * Taken from bindings[0], so this is the root view of alert_pto.
   */
  @NonNull
  public final CardView ptoCard;

  @NonNull
  public final TextInputLayout ptoHrsLayout;

  @NonNull
  public final ConstraintLayout ptoLayout;

  @NonNull
  public final Button rtoRequestBtn;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView txtMsg;

  /**
   * Parameters run in alphabetical order of field name, the order the Impl passes them in.
   */
  protected AlertPtoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, TextInputEditText commentEDT, TextInputLayout commentLayout, Button doneBtn,
      TextInputEditText hrsEDT, TextView hrsTitleTV, TextView hrsValueTV, Button ivCalender,
      TextView jobSelect, Button ptoBtn, CardView ptoCard, TextInputLayout ptoHrsLayout,
      ConstraintLayout ptoLayout, Button rtoRequestBtn, TextView selectTv, TextView txtMsg) {
    // The Impl passes 0 local fields because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.commentEDT = commentEDT;
    this.commentLayout = commentLayout;
    this.doneBtn = doneBtn;
    this.hrsEDT = hrsEDT;
    this.hrsTitleTV = hrsTitleTV;
    this.hrsValueTV = hrsValueTV;
    this.ivCalender = ivCalender;
    this.jobSelect = jobSelect;
    this.ptoBtn = ptoBtn;
    this.ptoCard = ptoCard;
    this.ptoHrsLayout = ptoHrsLayout;
    this.ptoLayout = ptoLayout;
    this.rtoRequestBtn = rtoRequestBtn;
    this.selectTv = selectTv;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static AlertPtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null unless set elsewhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertPtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the card is added to root. With false, root only
    // provides layout params.
    return ViewDataBinding.<AlertPtoBinding>inflateInternal(inflater, R.layout.alert_pto, root, attachToRoot, component);
  }

  @NonNull
  public static AlertPtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertPtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and false, so the card is unattached and has no parent layout
    // params.
    return ViewDataBinding.<AlertPtoBinding>inflateInternal(inflater, R.layout.alert_pto, null, false, component);
  }

  /**
   * The view must be the root of an inflated alert_pto layout.
   */
  public static AlertPtoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertPtoBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from alert_pto; the returned ViewDataBinding is cast to this type.
    return (AlertPtoBinding)bind(component, view, R.layout.alert_pto);
  }
}
