/*
 * Wraps the item_entry_list row and gives typed access to its status image and punch-time text.
 * Both inflate overloads end in bind, which finds each required child by ID and builds the holder,
 * so views are reachable only after a factory call succeeds.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;

public final class ItemEntryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInOutStatus;

  @NonNull
  public final TextView tvPunchTime;

  /**
   * Private, so every instance comes from bind, which has already checked that both views are
   * non-null.
   */
  private ItemEntryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInOutStatus,
      @NonNull TextView tvPunchTime) {
    this.rootView = rootView;
    this.ivInOutStatus = ivInOutStatus;
    this.tvPunchTime = tvPunchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps the row
    // detached so bind gets the row root rather than the parent; attaching happens afterwards.
    View root = inflater.inflate(R.layout.item_entry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block sends every failed lookup to one error path, and id always holds the last
    // ID tried, so a row lacking tvPunchTime reports tvPunchTime.
    missingId: {
      id = R.id.ivInOutStatus;
      ImageView ivInOutStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInOutStatus == null) {
        break missingId;
      }

      id = R.id.tvPunchTime;
      TextView tvPunchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException even when both children exist.
      return new ItemEntryListBinding((LinearLayout) rootView, ivInOutStatus, tvPunchTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
