/*
 * Exposes the alert_common layout through a typed binding that keeps direct references to its
 * seven views, so callers reach the card, message text, input field and two buttons without
 * looking them up by id. An instance comes either from one of the static inflate methods, which
 * build the view tree from the layout, or from bind, which wraps a tree that is already inflated.
 * Both paths hand off to ViewDataBinding, which returns the concrete subclass. Every field is
 * final and set once in the constructor, so a binding stays tied to the views it was built with.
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

public abstract class AlertCommonBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final CardView ptoCard;

  @NonNull
  public final ConstraintLayout ptoLayout;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextInputEditText yourMsgET;

  @NonNull
  public final TextInputLayout yourMsgLayout;

  /**
   * Takes views that the subclass has already found; it only stores them, so the subclass must
   * pass them in exactly this parameter order.
   */
  protected AlertCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, Button doneBtn, CardView ptoCard, ConstraintLayout ptoLayout,
      TextView txtMsg, TextInputEditText yourMsgET, TextInputLayout yourMsgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.ptoCard = ptoCard;
    this.ptoLayout = ptoLayout;
    this.txtMsg = txtMsg;
    this.yourMsgET = yourMsgET;
    this.yourMsgLayout = yourMsgLayout;
  }

  @NonNull
  public static AlertCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<AlertCommonBinding>inflateInternal(inflater, R.layout.alert_common, root, attachToRoot, component);
  }

  @NonNull
  public static AlertCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<AlertCommonBinding>inflateInternal(inflater, R.layout.alert_common, null, false, component);
  }

  public static AlertCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, so view is expected to be the
    // root of an alert_common tree.
    return (AlertCommonBinding)bind(component, view, R.layout.alert_common);
  }
}
