/*
 * Gives typed access to the views of the alert_absent_today layout. The layout is a card holding a
 * message line, a job selector, a text input and its TextInputLayout, counter and note text, and
 * done and cancel buttons. The static inflate and bind methods pass that layout id to
 * ViewDataBinding. ViewDataBinding creates the concrete subclass, whose constructor hands the
 * views it found to the protected constructor here, and each view is stored in a public final
 * field. No text or listeners are set here; callers do that through the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AlertAbsentTodayBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView jobSelect;

  @NonNull
  public final CardView ptoCard;

  @NonNull
  public final ConstraintLayout ptoLayout;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final LinearLayout spinnerll;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvChallengeCounter;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextInputEditText yourMsgET;

  @NonNull
  public final TextInputLayout yourMsgLayout;

  /**
   * Stores the views in the alphabetical order of the field names. _localFieldCount is the number
   * of observable fields ViewDataBinding tracks.
   */
  protected AlertAbsentTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, Button doneBtn, TextView jobSelect, CardView ptoCard,
      ConstraintLayout ptoLayout, TextView selectTv, LinearLayout spinnerll, TextView textView4,
      TextView tvChallengeCounter, TextView tvNote, TextView txtMsg, TextInputEditText yourMsgET,
      TextInputLayout yourMsgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.jobSelect = jobSelect;
    this.ptoCard = ptoCard;
    this.ptoLayout = ptoLayout;
    this.selectTv = selectTv;
    this.spinnerll = spinnerll;
    this.textView4 = textView4;
    this.tvChallengeCounter = tvChallengeCounter;
    this.tvNote = tvNote;
    this.txtMsg = txtMsg;
    this.yourMsgET = yourMsgET;
    this.yourMsgLayout = yourMsgLayout;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the card is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AlertAbsentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertAbsentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen in ViewDataBinding.inflateInternal, keyed by the
    // alert_absent_today layout id.
    return ViewDataBinding.<AlertAbsentTodayBinding>inflateInternal(inflater, R.layout.alert_absent_today, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutParams for the card are not created until it is added to a
   * container.
   */
  @NonNull
  public static AlertAbsentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertAbsentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertAbsentTodayBinding>inflateInternal(inflater, R.layout.alert_absent_today, null, false, component);
  }

  /**
   * Wraps a card already inflated from alert_absent_today, using the default component.
   */
  public static AlertAbsentTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertAbsentTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library creates for this layout id is an
    // AlertAbsentTodayBinding.
    return (AlertAbsentTodayBinding)bind(component, view, R.layout.alert_absent_today);
  }
}
