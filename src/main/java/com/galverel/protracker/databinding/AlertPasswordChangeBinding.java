/*
 * Gives typed access to the eleven views of alert_password_change: three field and layout pairs
 * for the old, new and confirmed password, a message, two buttons, and the card and constraint
 * layout around them. The inflate overloads and bind all resolve to R.layout.alert_password_change
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind. AlertPasswordChangeBindingImpl
 * maps the ids into an eleven-slot array and hands the views to the protected constructor. That
 * constructor stores each view in a final field, so the references never change after
 * construction.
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
 * Holds the views of the alert_password_change layout (FProfile's change-password dialog): the
 * old, new and confirmation fields with their layouts, and the Reset (doneBtn) and Cancel buttons.
 */
public abstract class AlertPasswordChangeBinding extends ViewDataBinding {
  /**
   * Slot 9, one before doneBtn at slot 10.
   */
  @NonNull
  public final Button cancelBtn;

  /**
   * Slot 8, just after its layout cnfPasswordLayout at slot 7.
   */
  @NonNull
  public final TextInputEditText cnfEDT;

  @NonNull
  public final TextInputLayout cnfPasswordLayout;

  @NonNull
  public final Button doneBtn;

  /**
   * Slot 6, after newPasswordLayout at slot 5.
   */
  @NonNull
  public final TextInputEditText newEDT;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  /**
   * Slot 4, after oldPasswordLayout at slot 3.
   */
  @NonNull
  public final TextInputEditText oldEDT;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  /**
   * Filled from bindings[0], so this card is the layout's root view.
   */
  @NonNull
  public final CardView ptoCard;

  @NonNull
  public final ConstraintLayout ptoLayout;

  @NonNull
  public final TextView txtMsg;

  /**
   * Parameters run in alphabetical order of field name, the order the Impl passes them in.
   */
  protected AlertPasswordChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, TextInputEditText cnfEDT, TextInputLayout cnfPasswordLayout, Button doneBtn,
      TextInputEditText newEDT, TextInputLayout newPasswordLayout, TextInputEditText oldEDT,
      TextInputLayout oldPasswordLayout, CardView ptoCard, ConstraintLayout ptoLayout,
      TextView txtMsg) {
    // _localFieldCount arrives as 0, since no observable fields are bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.cnfEDT = cnfEDT;
    this.cnfPasswordLayout = cnfPasswordLayout;
    this.doneBtn = doneBtn;
    this.newEDT = newEDT;
    this.newPasswordLayout = newPasswordLayout;
    this.oldEDT = oldEDT;
    this.oldPasswordLayout = oldPasswordLayout;
    this.ptoCard = ptoCard;
    this.ptoLayout = ptoLayout;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static AlertPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated card becomes a child of root.
    // Otherwise root only shapes its layout params.
    return ViewDataBinding.<AlertPasswordChangeBinding>inflateInternal(inflater, R.layout.alert_password_change, root, attachToRoot, component);
  }

  @NonNull
  public static AlertPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the card detached and without parent layout params.
    return ViewDataBinding.<AlertPasswordChangeBinding>inflateInternal(inflater, R.layout.alert_password_change, null, false, component);
  }

  /**
   * The view must be the root of an inflated alert_password_change layout.
   */
  public static AlertPasswordChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertPasswordChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from alert_password_change; the ViewDataBinding result is cast down to
    // this type.
    return (AlertPasswordChangeBinding)bind(component, view, R.layout.alert_password_change);
  }
}
