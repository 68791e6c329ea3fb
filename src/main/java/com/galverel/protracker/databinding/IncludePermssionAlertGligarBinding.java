/*
 * Binds the include_permssion_alert_gligar layout with plain view lookups. inflate creates the
 * view tree, and bind finds the button, icon and message views among the root's children and wraps
 * them, together with the root, in an immutable holder. The root itself serves as LlAlertView, so
 * only three lookups can fail. If any of those views is missing, bind stops with a
 * NullPointerException that names that view's resource.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;
import com.google.android.material.button.MaterialButton;

public final class IncludePermssionAlertGligarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as LlAlertView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton AlertBtn;

  @NonNull
  public final ImageView IvIcon;

  @NonNull
  public final ConstraintLayout LlAlertView;

  @NonNull
  public final TextView TvMessage;

  private IncludePermssionAlertGligarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton AlertBtn, @NonNull ImageView IvIcon,
      @NonNull ConstraintLayout LlAlertView, @NonNull TextView TvMessage) {
    this.rootView = rootView;
    this.AlertBtn = AlertBtn;
    this.IvIcon = IvIcon;
    this.LlAlertView = LlAlertView;
    this.TvMessage = TvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePermssionAlertGligarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePermssionAlertGligarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so inflate returns the layout's own root rather than
    // parent, which bind needs; attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.include_permssion_alert_gligar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePermssionAlertGligarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so leaving this block early leaves id pointing at the
    // first view that was not found.
    missingId: {
      id = R.id._alert_btn;
      MaterialButton AlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (AlertBtn == null) {
        break missingId;
      }

      id = R.id._iv_icon;
      ImageView IvIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvIcon == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout LlAlertView = (ConstraintLayout) rootView;

      id = R.id._tv_message;
      TextView TvMessage = ViewBindings.findChildViewById(rootView, id);
      if (TvMessage == null) {
        break missingId;
      }

      return new IncludePermssionAlertGligarBinding((ConstraintLayout) rootView, AlertBtn, IvIcon,
          LlAlertView, TvMessage);
    }
    // Turns the numeric id into its resource name for the message, so a missing message view is
    // reported by the name of R.id._tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
