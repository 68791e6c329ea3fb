/*
 * Wraps the view tree of the activity_dept20 layout and exposes each named descendant as a typed,
 * non-null field. Callers either inflate the layout through inflate, which hands the new root to
 * bind, or call bind on a root they already hold. bind looks up every view by id under that root
 * and builds the binding only when all of them exist; otherwise it throws with the first missing
 * id. The fields are final, so one binding always reflects one view tree.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galverel.protracker.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds direct references to the views, so callers avoid repeated findViewById searches; the
 * references are fixed at construction.
 */
public final class ActivityDept20Binding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind requires it to be a RelativeLayout because
   * of the cast made when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnClockIn;

  @NonNull
  public final ImageView btnCrew;

  @NonNull
  public final Toolbar cToolbar;

  @NonNull
  public final TextView headerActivityTV;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final TextView headerDateTV;

  @NonNull
  public final TextView headerJobTV;

  @NonNull
  public final TextView headerTimeTV;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView jobDataRecyclerView;

  @NonNull
  public final TextView jobSelect;

  @NonNull
  public final TextView jobTxt;

  @NonNull
  public final ConstraintLayout listHeader;

  @NonNull
  public final LinearLayout llCrewContent;

  @NonNull
  public final LinearLayout llCrewMore;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final TextView noRecordFound;

  @NonNull
  public final LinearLayout rlCrew;

  @NonNull
  public final RelativeLayout rlJobDetails;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Field name matches the view id exactly, since bind looks it up with R.id.rvDrewList.
   */
  @NonNull
  public final RecyclerView rvDrewList;

  @NonNull
  public final LinearLayout spinnerll;

  @NonNull
  public final TextView straightTV;

  @NonNull
  public final LinearLayout straightTimeContainer;

  @NonNull
  public final TextView straightTimeTV;

  /**
   * Typed as the AppCompat SwitchCompat, so the lookup in bind fails with a ClassCastException if
   * the layout declares a different switch class under this id.
   */
  @NonNull
  public final SwitchCompat swShowCrewList;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that instances come only from bind, where every argument has already passed its
   * null check; the parameter order must match the call at the end of bind.
   */
  private ActivityDept20Binding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView backBtn, @NonNull ImageView btnClockIn, @NonNull ImageView btnCrew,
      @NonNull Toolbar cToolbar, @NonNull TextView headerActivityTV, @NonNull CardView headerCard,
      @NonNull TextView headerDateTV, @NonNull TextView headerJobTV, @NonNull TextView headerTimeTV,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMore, @NonNull RecyclerView jobDataRecyclerView,
      @NonNull TextView jobSelect, @NonNull TextView jobTxt, @NonNull ConstraintLayout listHeader,
      @NonNull LinearLayout llCrewContent, @NonNull LinearLayout llCrewMore,
      @NonNull RelativeLayout loader, @NonNull TextView noRecordFound, @NonNull LinearLayout rlCrew,
      @NonNull RelativeLayout rlJobDetails, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvDrewList, @NonNull LinearLayout spinnerll,
      @NonNull TextView straightTV, @NonNull LinearLayout straightTimeContainer,
      @NonNull TextView straightTimeTV, @NonNull SwitchCompat swShowCrewList,
      @NonNull TextView tvInstruction, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.btnClockIn = btnClockIn;
    this.btnCrew = btnCrew;
    this.cToolbar = cToolbar;
    this.headerActivityTV = headerActivityTV;
    this.headerCard = headerCard;
    this.headerDateTV = headerDateTV;
    this.headerJobTV = headerJobTV;
    this.headerTimeTV = headerTimeTV;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.jobDataRecyclerView = jobDataRecyclerView;
    this.jobSelect = jobSelect;
    this.jobTxt = jobTxt;
    this.listHeader = listHeader;
    this.llCrewContent = llCrewContent;
    this.llCrewMore = llCrewMore;
    this.loader = loader;
    this.noRecordFound = noRecordFound;
    this.rlCrew = rlCrew;
    this.rlJobDetails = rlJobDetails;
    this.rlTitle = rlTitle;
    this.rvDrewList = rvDrewList;
    this.spinnerll = spinnerll;
    this.straightTV = straightTV;
    this.straightTimeContainer = straightTimeContainer;
    this.straightTimeTV = straightTimeTV;
    this.swShowCrewList = swShowCrewList;
    this.tvInstruction = tvInstruction;
    this.tvVersion = tvVersion;
  }

  /**
   * Satisfies ViewBinding, so generic code such as setContentView(binding.getRoot()) can use this
   * type without knowing the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: no parent layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityDept20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDept20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view, so attachment happens at most once, in the step below.
    View root = inflater.inflate(R.layout.activity_dept20, parent, false);
    // When attachToParent is true the parent must be non-null, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and their failure handling live in bind, so both inflate paths share them.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, so the same lookups serve inflate and
   * callers that hold their own view.
   */
  @NonNull
  public static ActivityDept20Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw below with id still holding the failing id. Lookups run in a
    // fixed order, so if both backBtn and tvVersion were absent, only backBtn would be reported.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the result type is inferred from the local variable, so a view of another class
      // fails with a ClassCastException rather than null.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnClockIn;
      ImageView btnClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn == null) {
        break missingId;
      }

      id = R.id.btnCrew;
      ImageView btnCrew = ViewBindings.findChildViewById(rootView, id);
      if (btnCrew == null) {
        break missingId;
      }

      id = R.id.cToolbar;
      Toolbar cToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cToolbar == null) {
        break missingId;
      }

      id = R.id.headerActivityTV;
      TextView headerActivityTV = ViewBindings.findChildViewById(rootView, id);
      if (headerActivityTV == null) {
        break missingId;
      }

      id = R.id.headerCard;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.headerDateTV;
      TextView headerDateTV = ViewBindings.findChildViewById(rootView, id);
      if (headerDateTV == null) {
        break missingId;
      }

      id = R.id.headerJobTV;
      TextView headerJobTV = ViewBindings.findChildViewById(rootView, id);
      if (headerJobTV == null) {
        break missingId;
      }

      id = R.id.headerTimeTV;
      TextView headerTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTimeTV == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.jobDataRecyclerView;
      RecyclerView jobDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.jobSelect;
      TextView jobSelect = ViewBindings.findChildViewById(rootView, id);
      if (jobSelect == null) {
        break missingId;
      }

      id = R.id.jobTxt;
      TextView jobTxt = ViewBindings.findChildViewById(rootView, id);
      if (jobTxt == null) {
        break missingId;
      }

      id = R.id.listHeader;
      ConstraintLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.llCrewContent;
      LinearLayout llCrewContent = ViewBindings.findChildViewById(rootView, id);
      if (llCrewContent == null) {
        break missingId;
      }

      id = R.id.llCrewMore;
      LinearLayout llCrewMore = ViewBindings.findChildViewById(rootView, id);
      if (llCrewMore == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.noRecordFound;
      TextView noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }

      id = R.id.rlCrew;
      LinearLayout rlCrew = ViewBindings.findChildViewById(rootView, id);
      if (rlCrew == null) {
        break missingId;
      }

      id = R.id.rlJobDetails;
      RelativeLayout rlJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlJobDetails == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvDrewList;
      RecyclerView rvDrewList = ViewBindings.findChildViewById(rootView, id);
      if (rvDrewList == null) {
        break missingId;
      }

      id = R.id.spinnerll;
      LinearLayout spinnerll = ViewBindings.findChildViewById(rootView, id);
      if (spinnerll == null) {
        break missingId;
      }

      id = R.id.straightTV;
      TextView straightTV = ViewBindings.findChildViewById(rootView, id);
      if (straightTV == null) {
        break missingId;
      }

      id = R.id.straightTimeContainer;
      LinearLayout straightTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (straightTimeContainer == null) {
        break missingId;
      }

      id = R.id.straightTimeTV;
      TextView straightTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (straightTimeTV == null) {
        break missingId;
      }

      id = R.id.swShowCrewList;
      SwitchCompat swShowCrewList = ViewBindings.findChildViewById(rootView, id);
      if (swShowCrewList == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityDept20Binding((RelativeLayout) rootView, appbarLayout, backBtn, btnClockIn,
          btnCrew, cToolbar, headerActivityTV, headerCard, headerDateTV, headerJobTV, headerTimeTV,
          ivLogo, ivMore, jobDataRecyclerView, jobSelect, jobTxt, listHeader, llCrewContent,
          llCrewMore, loader, noRecordFound, rlCrew, rlJobDetails, rlTitle, rvDrewList, spinnerll,
          straightTV, straightTimeContainer, straightTimeTV, swShowCrewList, tvInstruction,
          tvVersion);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, so the message
    // ends in something like :id/backBtn instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised here although nothing was dereferenced; callers that catch
    // by type should expect this class when a layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
