/*
 * Exposes the twenty-one views of the alert_late_notice layout through final typed fields, so
 * callers reach them without looking them up by id. The views include a message text with an input
 * field, two Spinner selectors with AM and PM choices, several labels and two buttons, all inside
 * a card. An instance comes from the static inflate methods, which build the tree from the layout,
 * or from bind, which wraps a tree that is already inflated. Both paths go through
 * ViewDataBinding, which returns the concrete subclass for that layout.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

public abstract class AlertLateNoticeBinding extends ViewDataBinding {
  /**
   * btnAM and btnPM are TextViews, not Buttons, so callers get only TextView methods on them.
   */
  @NonNull
  public final TextView btnAM;

  @NonNull
  public final TextView btnPM;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button doneBtn;

  /**
   * The hoursSelector and minuteSelector Spinners are only referenced here; nothing in this
   * binding gives them an adapter or a selection.
   */
  @NonNull
  public final Spinner hoursSelector;

  @NonNull
  public final TextView jobSelect;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final Spinner minuteSelector;

  @NonNull
  public final CardView ptoCard;

  /**
   * A ConstraintLayout here, whereas other alert bindings expose ptoLayout as a LinearLayout, so
   * code shared across alerts cannot assume one type.
   */
  @NonNull
  public final ConstraintLayout ptoLayout;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView selectTvTitle;

  @NonNull
  public final LinearLayout spinnerll;

  /**
   * The field takes its name from the view's id as it stands.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvChallengeCounter;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvTimeSelect;

  @NonNull
  public final TextView tvTimeSelectQuestion;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextInputEditText yourMsgET;

  @NonNull
  public final TextInputLayout yourMsgLayout;

  /**
   * Stores twenty-one views that the subclass has already found, in this fixed parameter order,
   * without any checks.
   */
  protected AlertLateNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAM, TextView btnPM, Button cancelBtn, Button doneBtn, Spinner hoursSelector,
      TextView jobSelect, LinearLayout llSelectTime, Spinner minuteSelector, CardView ptoCard,
      ConstraintLayout ptoLayout, TextView selectTv, TextView selectTvTitle, LinearLayout spinnerll,
      TextView textView4, TextView tvChallengeCounter, TextView tvCurTime, TextView tvTimeSelect,
      TextView tvTimeSelectQuestion, TextView txtMsg, TextInputEditText yourMsgET,
      TextInputLayout yourMsgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAM = btnAM;
    this.btnPM = btnPM;
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.hoursSelector = hoursSelector;
    this.jobSelect = jobSelect;
    this.llSelectTime = llSelectTime;
    this.minuteSelector = minuteSelector;
    this.ptoCard = ptoCard;
    this.ptoLayout = ptoLayout;
    this.selectTv = selectTv;
    this.selectTvTitle = selectTvTitle;
    this.spinnerll = spinnerll;
    this.textView4 = textView4;
    this.tvChallengeCounter = tvChallengeCounter;
    this.tvCurTime = tvCurTime;
    this.tvTimeSelect = tvTimeSelect;
    this.tvTimeSelectQuestion = tvTimeSelectQuestion;
    this.txtMsg = txtMsg;
    this.yourMsgET = yourMsgET;
    this.yourMsgLayout = yourMsgLayout;
  }

  @NonNull
  public static AlertLateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertLateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout params; the tree is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<AlertLateNoticeBinding>inflateInternal(inflater, R.layout.alert_late_notice, root, attachToRoot, component);
  }

  @NonNull
  public static AlertLateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertLateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tree comes back detached.
    return ViewDataBinding.<AlertLateNoticeBinding>inflateInternal(inflater, R.layout.alert_late_notice, null, false, component);
  }

  public static AlertLateNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertLateNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.alert_late_notice tells ViewDataBinding which binding to build, so view is expected
    // to be the root of that layout.
    return (AlertLateNoticeBinding)bind(component, view, R.layout.alert_late_notice);
  }
}
