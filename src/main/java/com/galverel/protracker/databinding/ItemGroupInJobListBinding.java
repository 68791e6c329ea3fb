/*
 * Wraps the item_group_in_job_list row, exposing its checkbox, job-name text and divider view.
 * Inflation always goes through bind, which resolves the three children in declaration order and
 * either returns a holder with every field set or throws.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;

public final class ItemGroupInJobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxPrimary;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final View line;

  /**
   * Private, so instances only come from bind, which guarantees none of the three views is null.
   */
  private ItemGroupInJobListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxPrimary, @NonNull TextView jobName, @NonNull View line) {
    this.rootView = rootView;
    this.checkBoxPrimary = checkBoxPrimary;
    this.jobName = jobName;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root instead of the parent, which bind
    // needs; when attachToParent is true the row is then added as the parent's last child.
    View root = inflater.inflate(R.layout.item_group_in_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInJobListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run checkBoxPrimary, jobName, line; the first null ends the search, so if jobName
    // and line are both absent only jobName is reported.
    missingId: {
      id = R.id.checkBoxPrimary;
      CheckBox checkBoxPrimary = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPrimary == null) {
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

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new ItemGroupInJobListBinding((LinearLayout) rootView, checkBoxPrimary, jobName, line);
    }
    // Turns the numeric ID into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
