/*
 * Gives typed access to the eight views of alert_time_entry_update_delete: two ImageView icons
 * with their TextView captions, a message, a cancel button, and a card and constraint layout.
 * Every inflate overload resolves through ViewDataBinding.inflateInternal with
 * R.layout.alert_time_entry_update_delete, and bind uses ViewDataBinding.bind with that id. A
 * subclass supplies the views to the protected constructor, which stores each in a final field.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

/**
 * Holds the views of the alert_time_entry_update_delete layout (TimeEntryPunchAdapter's menu for
 * one punch): the update and delete icons with their captions, and Cancel.
 */
public abstract class AlertTimeEntryUpdateDeleteBinding extends ViewDataBinding {
  /**
   * Named btnCancel, while the other alert bindings in this package call their cancel button
   * cancelBtn.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * Typed ImageView, not Button. Code that finds it by id must cast to ImageView or a superclass.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final CardView ptoCard;

  @NonNull
  public final ConstraintLayout ptoLayout;

  /**
   * Caption that pairs with ivDelete, as tvUpdate pairs with ivUpdate.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView txtMsg;

  /**
   * Parameters run in alphabetical order of field name, the order the Impl passes them in.
   */
  protected AlertTimeEntryUpdateDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, ImageView ivDelete, ImageView ivUpdate, CardView ptoCard,
      ConstraintLayout ptoLayout, TextView tvDelete, TextView tvUpdate, TextView txtMsg) {
    // _localFieldCount is whatever the subclass passes; the base class keeps it for
    // observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivDelete = ivDelete;
    this.ivUpdate = ivUpdate;
    this.ptoCard = ptoCard;
    this.ptoLayout = ptoLayout;
    this.tvDelete = tvDelete;
    this.tvUpdate = tvUpdate;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static AlertTimeEntryUpdateDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertTimeEntryUpdateDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated view joins root. Otherwise root
    // only lends layout params.
    return ViewDataBinding.<AlertTimeEntryUpdateDeleteBinding>inflateInternal(inflater, R.layout.alert_time_entry_update_delete, root, attachToRoot, component);
  }

  @NonNull
  public static AlertTimeEntryUpdateDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertTimeEntryUpdateDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the inflated view is unattached and gets no parent layout params.
    return ViewDataBinding.<AlertTimeEntryUpdateDeleteBinding>inflateInternal(inflater, R.layout.alert_time_entry_update_delete, null, false, component);
  }

  /**
   * The view must be the root of an inflated alert_time_entry_update_delete layout.
   */
  public static AlertTimeEntryUpdateDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertTimeEntryUpdateDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from alert_time_entry_update_delete; the ViewDataBinding result is
    // cast to this type.
    return (AlertTimeEntryUpdateDeleteBinding)bind(component, view, R.layout.alert_time_entry_update_delete);
  }
}
