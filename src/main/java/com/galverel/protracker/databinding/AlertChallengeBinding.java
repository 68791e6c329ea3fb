/*
 * Gives typed access to the views of the alert_challenge layout. The layout is a card with a
 * message line, job and date selectors, a text input with its TextInputLayout and a counter, a
 * section with an attach button and a receipts list, done and cancel buttons, and a loading bar.
 * The static inflate and bind methods pass the layout id to ViewDataBinding. ViewDataBinding
 * creates the concrete subclass, which hands the views it found to the protected constructor,
 * where each becomes a public final field. No text, adapter or listener is set here, so the holder
 * of the binding wires every view.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AlertChallengeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAttach;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView dateSelect;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView jobSelect;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutPayreceipts;

  /**
   * loader is a ContentLoadingProgressBar. Its show() and hide() apply the widget's delay and
   * minimum display time rather than switching visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final CardView ptoCard;

  @NonNull
  public final ConstraintLayout ptoLayout;

  /**
   * recyclerViewPayreceipts shows nothing until the caller gives it an adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewPayreceipts;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final LinearLayout spinnerll;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvChallengeCounter;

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
  protected AlertChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAttach, Button cancelBtn, TextView dateSelect, Button doneBtn,
      TextView jobSelect, LinearLayout layoutDate, ConstraintLayout layoutPayreceipts,
      ContentLoadingProgressBar loader, CardView ptoCard, ConstraintLayout ptoLayout,
      RecyclerView recyclerViewPayreceipts, TextView selectTv, LinearLayout spinnerll,
      TextView textView4, TextView tvChallengeCounter, TextView txtMsg, TextInputEditText yourMsgET,
      TextInputLayout yourMsgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttach = btnAttach;
    this.cancelBtn = cancelBtn;
    this.dateSelect = dateSelect;
    this.doneBtn = doneBtn;
    this.jobSelect = jobSelect;
    this.layoutDate = layoutDate;
    this.layoutPayreceipts = layoutPayreceipts;
    this.loader = loader;
    this.ptoCard = ptoCard;
    this.ptoLayout = ptoLayout;
    this.recyclerViewPayreceipts = recyclerViewPayreceipts;
    this.selectTv = selectTv;
    this.spinnerll = spinnerll;
    this.textView4 = textView4;
    this.tvChallengeCounter = tvChallengeCounter;
    this.txtMsg = txtMsg;
    this.yourMsgET = yourMsgET;
    this.yourMsgLayout = yourMsgLayout;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the card is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AlertChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal does the inflation and view lookup for the alert_challenge
    // layout id.
    return ViewDataBinding.<AlertChallengeBinding>inflateInternal(inflater, R.layout.alert_challenge, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the card's LayoutParams are created only when it is added to a
   * container.
   */
  @NonNull
  public static AlertChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertChallengeBinding>inflateInternal(inflater, R.layout.alert_challenge, null, false, component);
  }

  /**
   * Wraps a card already inflated from alert_challenge, using the default component.
   */
  public static AlertChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library creates for this layout id is an
    // AlertChallengeBinding.
    return (AlertChallengeBinding)bind(component, view, R.layout.alert_challenge);
  }
}
