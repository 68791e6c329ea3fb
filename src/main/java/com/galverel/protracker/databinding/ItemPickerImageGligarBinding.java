/*
 * View-binding holder for item_picker_image_gligar that needs no binding runtime. inflate turns
 * the layout into views, and bind looks up each required child by id, failing fast if any is
 * absent. The resulting object keeps the root ConstraintLayout plus nine children as final fields.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;

public final class ItemPickerImageGligarBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as the layout's top ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout captureView;

  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final Group vGroup;

  @NonNull
  public final ImageView vImg;

  @NonNull
  public final View vSelector;

  @NonNull
  public final TextView vText;

  @NonNull
  public final CardView view;

  private ItemPickerImageGligarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout captureView, @NonNull ConstraintLayout imageView,
      @NonNull ImageView imgImage, @NonNull TextView tvNum, @NonNull Group vGroup,
      @NonNull ImageView vImg, @NonNull View vSelector, @NonNull TextView vText,
      @NonNull CardView view) {
    this.rootView = rootView;
    this.captureView = captureView;
    this.imageView = imageView;
    this.imgImage = imgImage;
    this.tvNum = tvNum;
    this.vGroup = vGroup;
    this.vImg = vImg;
    this.vSelector = vSelector;
    this.vText = vText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerImageGligarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerImageGligarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the add happens
    // separately below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_picker_image_gligar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerImageGligarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this labelled block leaves id
    // naming the missing view. Lookups run in field order, so only the first gap is reported.
    missingId: {
      id = R.id.capture_view;
      ConstraintLayout captureView = ViewBindings.findChildViewById(rootView, id);
      if (captureView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ConstraintLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_image;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.v_group;
      Group vGroup = ViewBindings.findChildViewById(rootView, id);
      if (vGroup == null) {
        break missingId;
      }

      id = R.id.v_img;
      ImageView vImg = ViewBindings.findChildViewById(rootView, id);
      if (vImg == null) {
        break missingId;
      }

      id = R.id.v_selector;
      View vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      id = R.id.v_text;
      TextView vText = ViewBindings.findChildViewById(rootView, id);
      if (vText == null) {
        break missingId;
      }

      id = R.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException even when every child was found.
      return new ItemPickerImageGligarBinding((ConstraintLayout) rootView, captureView, imageView,
          imgImage, tvNum, vGroup, vImg, vSelector, vText, view);
    }
    // Reached only by a break, this converts the id into its resource name; a missing v_text gives
    // a name of the form package:id/v_text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
