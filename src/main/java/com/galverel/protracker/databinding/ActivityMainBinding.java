/*
 * Binds the layout that holds the two geofence buttons. inflate inflates unattached and adds the
 * root to the parent only when asked. bind looks up each button by ID and fails with a
 * NullPointerException that names the first ID it cannot find.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addGeofencesButton;

  @NonNull
  public final Button removeGeofencesButton;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button addGeofencesButton,
      @NonNull Button removeGeofencesButton) {
    this.rootView = rootView;
    this.addGeofencesButton = addGeofencesButton;
    this.removeGeofencesButton = removeGeofencesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // root is the inflated LinearLayout because false was passed above. When attachToParent is
    // true and parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The add button is checked first, so when both buttons are missing the error names its ID.
    missingId: {
      id = R.id.add_geofences_button;
      Button addGeofencesButton = ViewBindings.findChildViewById(rootView, id);
      if (addGeofencesButton == null) {
        break missingId;
      }

      id = R.id.remove_geofences_button;
      Button removeGeofencesButton = ViewBindings.findChildViewById(rootView, id);
      if (removeGeofencesButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, addGeofencesButton,
          removeGeofencesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
