/*
 * Wraps the dialog_progress layout so callers reach its progress bar and root container through
 * typed fields instead of repeated lookups. Callers either inflate the layout, which then hands
 * the new view to bind, or pass an already inflated view to bind directly. bind resolves the child
 * by ID and fails at once if it is absent.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final ConstraintLayout loaderView;

  private DialogProgressBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ProgressBar circularProgressBar, @NonNull final ConstraintLayout loaderView) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, so layout params still come from parent while attachment stays
    // under this method's control; when attachToParent is true, parent must be non-null because it
    // is dereferenced next.
    final View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull final View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.circular_progress_bar;
      final ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // The root layout doubles as the loader view
      final ConstraintLayout loaderView = (ConstraintLayout) rootView;

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DialogProgressBinding((ConstraintLayout) rootView, circularProgressBar,
          loaderView);
    }
    // getResourceName turns the numeric ID into its resource name so the error message names the
    // missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
