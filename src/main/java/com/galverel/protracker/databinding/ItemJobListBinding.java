/*
 * Wraps the item_job_list row, exposing its job-name text and divider view. The inflate overloads
 * build the row detached and pass it to bind, which resolves both children by ID and either
 * returns a holder with both set or throws naming the absent one.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;

public final class ItemJobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final View line;

  private ItemJobListBinding(@NonNull LinearLayout rootView, @NonNull TextView jobName,
      @NonNull View line) {
    this.rootView = rootView;
    this.jobName = jobName;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the row root instead of the parent, so bind searches the row; attaching
    // is a separate addView when requested.
    View root = inflater.inflate(R.layout.item_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // jobName is checked before line, so a row missing both reports only jobName.
    missingId: {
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

      // Reached only with both views found; a root other than a LinearLayout throws
      // ClassCastException here.
      return new ItemJobListBinding((LinearLayout) rootView, jobName, line);
    }
    // The numeric ID becomes its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
