/*
 * Wraps the item_drew_emp_list layout, a LinearLayout root holding a checkbox, a plain divider
 * view and a ConstraintLayout. inflate builds the tree detached and attaches it only if asked.
 * bind looks up the three views in a fixed order and stops at the first one missing with a
 * NullPointerException that names it.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;

public final class ItemDrewEmpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chEmpName;

  /**
   * Typed as a plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout listItem;

  private ItemDrewEmpListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chEmpName,
      @NonNull View line, @NonNull ConstraintLayout listItem) {
    this.rootView = rootView;
    this.chEmpName = chEmpName;
    this.line = line;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrewEmpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrewEmpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own LinearLayout, which bind casts.
    View root = inflater.inflate(R.layout.item_drew_emp_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrewEmpListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Searches in the order chEmpName, line, listItem and updates id before each search, so when
    // several views are absent the exception names the first one missing.
    missingId: {
      id = R.id.chEmpName;
      CheckBox chEmpName = ViewBindings.findChildViewById(rootView, id);
      if (chEmpName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listItem;
      // Found among the root's children rather than being the root itself; assigning the lookup
      // result to a ConstraintLayout throws ClassCastException if the view has another type.
      ConstraintLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a view that is not a LinearLayout.
      return new ItemDrewEmpListBinding((LinearLayout) rootView, chEmpName, line, listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
