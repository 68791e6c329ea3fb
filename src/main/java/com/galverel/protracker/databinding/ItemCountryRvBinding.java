/*
 * Wraps the item_country_rv layout, a ConstraintLayout root holding a button and a country text
 * view. inflate builds the tree, and bind finds both children by id, failing with a
 * NullPointerException that names the first one missing.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;

public final class ItemCountryRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView countryTxt;

  private ItemCountryRvBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView countryTxt) {
    this.rootView = rootView;
    this.button = button;
    this.countryTxt = countryTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind expects; attaching
    // happens below if asked for.
    View root = inflater.inflate(R.layout.item_country_rv, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryRvBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is set before each search, so on early exit it holds the id that failed; button is
    // checked first, so if both views are missing the message names button.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.countryTxt;
      TextView countryTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ItemCountryRvBinding((ConstraintLayout) rootView, button, countryTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
