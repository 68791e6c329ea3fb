/*
 * Binds the image picker layout to typed fields. inflate loads the layout unattached and adds it
 * to a parent only when asked, then hands the root to bind. bind looks up each required child by
 * ID in a fixed order. The first child it cannot find ends the lookup with a NullPointerException
 * naming that resource, so a returned binding holds every view. The included alert is wrapped in
 * its own binding, and the root itself is exposed twice, through getRoot and through VRootView.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityImagePickerGligarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner AlbumsSpinner;

  @NonNull
  public final ConstraintLayout ChangeAlbum;

  @NonNull
  public final ImageView IcDone;

  @NonNull
  public final RecyclerView RvImages;

  @NonNull
  public final TextView TvChangeAlbum;

  @NonNull
  public final IncludePermssionAlertGligarBinding VAlert;

  /**
   * This is the same object as rootView: bind casts the root into this field instead of looking up
   * a child view.
   */
  @NonNull
  public final ConstraintLayout VRootView;

  @NonNull
  public final MaterialCardView pickerToolbar;

  private ActivityImagePickerGligarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner AlbumsSpinner, @NonNull ConstraintLayout ChangeAlbum,
      @NonNull ImageView IcDone, @NonNull RecyclerView RvImages, @NonNull TextView TvChangeAlbum,
      @NonNull IncludePermssionAlertGligarBinding VAlert, @NonNull ConstraintLayout VRootView,
      @NonNull MaterialCardView pickerToolbar) {
    this.rootView = rootView;
    this.AlbumsSpinner = AlbumsSpinner;
    this.ChangeAlbum = ChangeAlbum;
    this.IcDone = IcDone;
    this.RvImages = RvImages;
    this.TvChangeAlbum = TvChangeAlbum;
    this.VAlert = VAlert;
    this.VRootView = VRootView;
    this.pickerToolbar = pickerToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerGligarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerGligarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so root is the
    // inflated layout itself and not the parent. If attachToParent is true and parent is null, the
    // addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_picker_gligar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerGligarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id at the first missing view, which the code after the block reports.
    missingId: {
      id = R.id._albums_spinner;
      AppCompatSpinner AlbumsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (AlbumsSpinner == null) {
        break missingId;
      }

      id = R.id._change_album;
      ConstraintLayout ChangeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ChangeAlbum == null) {
        break missingId;
      }

      id = R.id._ic_done;
      ImageView IcDone = ViewBindings.findChildViewById(rootView, id);
      if (IcDone == null) {
        break missingId;
      }

      id = R.id._rv_images;
      RecyclerView RvImages = ViewBindings.findChildViewById(rootView, id);
      if (RvImages == null) {
        break missingId;
      }

      id = R.id._tv_changeAlbum;
      TextView TvChangeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (TvChangeAlbum == null) {
        break missingId;
      }

      id = R.id._v_alert;
      View VAlert = ViewBindings.findChildViewById(rootView, id);
      if (VAlert == null) {
        break missingId;
      }
      // The include's own bind runs here, before the toolbar lookup below, so any check it makes
      // happens first.
      IncludePermssionAlertGligarBinding binding_VAlert = IncludePermssionAlertGligarBinding.bind(VAlert);

      // There is no lookup here; the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout VRootView = (ConstraintLayout) rootView;

      id = R.id.pickerToolbar;
      MaterialCardView pickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pickerToolbar == null) {
        break missingId;
      }

      return new ActivityImagePickerGligarBinding((ConstraintLayout) rootView, AlbumsSpinner,
          ChangeAlbum, IcDone, RvImages, TvChangeAlbum, binding_VAlert, VRootView, pickerToolbar);
    }
    // This code is reached only through a break. The message carries the full resource name of the
    // missing ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
