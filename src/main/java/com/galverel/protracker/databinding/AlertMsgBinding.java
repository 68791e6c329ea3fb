/*
 * Gives typed access to the four views of the alert_msg layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.alert_msg, and bind ends in ViewDataBinding.bind
 * with that same id. AlertMsgBindingImpl collects the views into a four-slot array and passes them
 * to the protected constructor, which stores each one in a final field.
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
 * Holds the views of the alert_msg layout, a one-button message dialog. Callers use it through
 * Dialog.setContentView and findViewById (txtMsg, doneBtn).
 */
public abstract class AlertMsgBinding extends ViewDataBinding {
  @NonNull
  public final Button doneBtn;

  /**
   * The Impl passes bindings[0] here, so the card is the layout's root view, the same view getRoot
   * returns.
   */
  @NonNull
  public final CardView ptoCard;

  /**
   * Slot 1, the first id the Impl registers.
   */
  @NonNull
  public final ConstraintLayout ptoLayout;

  @NonNull
  public final TextView txtMsg;

  /**
   * Parameters run in alphabetical order of field name, the order the Impl passes them in.
   */
  protected AlertMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneBtn, CardView ptoCard, ConstraintLayout ptoLayout, TextView txtMsg) {
    // The Impl passes 0 for _localFieldCount because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.ptoCard = ptoCard;
    this.ptoLayout = ptoLayout;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static AlertMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the card is added to root. With attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<AlertMsgBinding>inflateInternal(inflater, R.layout.alert_msg, root, attachToRoot, component);
  }

  @NonNull
  public static AlertMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the card is attached nowhere and gets no layout params from a
    // parent.
    return ViewDataBinding.<AlertMsgBinding>inflateInternal(inflater, R.layout.alert_msg, null, false, component);
  }

  /**
   * The view must be the root of an inflated alert_msg layout.
   */
  public static AlertMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the alert_msg layout; the result comes back as a plain ViewDataBinding
    // and is cast down.
    return (AlertMsgBinding)bind(component, view, R.layout.alert_msg);
  }
}
