/*
 * Wraps the item_group_out_job_list row and holds its ten required children: three EditText
 * fields, four TextViews, two nested LinearLayouts and a plain View. The inflate overloads build
 * the row detached and hand it to bind, which resolves each child by ID in a fixed order and
 * either returns a fully populated holder or throws naming the first absent view.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;

public final class ItemGroupOutJobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText hrsET;

  @NonNull
  public final TextView hrsTV;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final View line;

  @NonNull
  public final EditText minsET;

  @NonNull
  public final TextView minsTV;

  @NonNull
  public final LinearLayout outTimeLL;

  @NonNull
  public final LinearLayout outTimeTitleLL;

  @NonNull
  public final EditText perET;

  @NonNull
  public final TextView perTV;

  /**
   * Parameters follow the field order, which is alphabetical by ID; adding a view means inserting
   * it at the matching place in the fields, this constructor, bind and the final new call.
   */
  private ItemGroupOutJobListBinding(@NonNull LinearLayout rootView, @NonNull EditText hrsET,
      @NonNull TextView hrsTV, @NonNull TextView jobName, @NonNull View line,
      @NonNull EditText minsET, @NonNull TextView minsTV, @NonNull LinearLayout outTimeLL,
      @NonNull LinearLayout outTimeTitleLL, @NonNull EditText perET, @NonNull TextView perTV) {
    this.rootView = rootView;
    this.hrsET = hrsET;
    this.hrsTV = hrsTV;
    this.jobName = jobName;
    this.line = line;
    this.minsET = minsET;
    this.minsTV = minsTV;
    this.outTimeLL = outTimeLL;
    this.outTimeTitleLL = outTimeTitleLL;
    this.perET = perET;
    this.perTV = perTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupOutJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupOutJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row root, not the parent, so bind searches the
    // right tree; attachToParent then adds the row to parent separately.
    View root = inflater.inflate(R.layout.item_group_out_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupOutJobListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Ten lookups run in alphabetical order from hrsET to perTV; if a layout lacked both minsET
    // and perET, the search stops at minsET and only that name appears in the message.
    missingId: {
      id = R.id.hrsET;
      EditText hrsET = ViewBindings.findChildViewById(rootView, id);
      if (hrsET == null) {
        break missingId;
      }

      id = R.id.hrsTV;
      TextView hrsTV = ViewBindings.findChildViewById(rootView, id);
      if (hrsTV == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.minsET;
      EditText minsET = ViewBindings.findChildViewById(rootView, id);
      if (minsET == null) {
        break missingId;
      }

      id = R.id.minsTV;
      TextView minsTV = ViewBindings.findChildViewById(rootView, id);
      if (minsTV == null) {
        break missingId;
      }

      id = R.id.outTimeLL;
      // findChildViewById is generic and the assignment casts its result, so a view with this ID
      // that is not a LinearLayout throws ClassCastException here instead of being reported
      // missing.
      LinearLayout outTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (outTimeLL == null) {
        break missingId;
      }

      id = R.id.outTimeTitleLL;
      LinearLayout outTimeTitleLL = ViewBindings.findChildViewById(rootView, id);
      if (outTimeTitleLL == null) {
        break missingId;
      }

      id = R.id.perET;
      EditText perET = ViewBindings.findChildViewById(rootView, id);
      if (perET == null) {
        break missingId;
      }

      id = R.id.perTV;
      TextView perTV = ViewBindings.findChildViewById(rootView, id);
      if (perTV == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must also be a LinearLayout or this
      // cast throws.
      return new ItemGroupOutJobListBinding((LinearLayout) rootView, hrsET, hrsTV, jobName, line,
          minsET, minsTV, outTimeLL, outTimeTitleLL, perET, perTV);
    }
    // id still holds the ID whose lookup failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
