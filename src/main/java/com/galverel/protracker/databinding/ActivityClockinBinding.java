/*
 * Provides typed handles to every view of the clock-in screen layout, plus one bindable view-model
 * slot, and static entry points that either inflate R.layout.activity_clockin or bind an already
 * inflated view. Each overload without a component argument forwards to its component-taking twin
 * with DataBindingUtil's default component, so every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path in the three-argument bind, all with the
 * same layout id. A concrete subclass supplies setViewModal and locates the views, passing them
 * into the constructor in the fixed parameter order. After inflation the caller sets the view
 * model, and the subclass then refreshes the bound views on its next rebind.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;
import com.galverel.protracker.utils.base.BaseVM;
import com.galverel.protracker.utils.custom.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityClockinBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnCrew;

  @NonNull
  public final Toolbar cToolbar;

  @NonNull
  public final RelativeLayout circularProgressBar;

  @NonNull
  public final RelativeLayout circularProgressBarJob;

  @NonNull
  public final ConstraintLayout clockInContainer;

  @NonNull
  public final ImageView clockInOutbtn;

  @NonNull
  public final ImageView clockInOutbtnRemove;

  @NonNull
  public final ImageView clockInbtn;

  @NonNull
  public final ImageView clockoutBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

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
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView noRecordFound;

  @NonNull
  public final LinearLayout overTimeContainer;

  @NonNull
  public final TextView overTimeTV;

  @NonNull
  public final TextView overTimeValue;

  @NonNull
  public final CircleImageView profileIV;

  @NonNull
  public final LinearLayout rlCrew;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDrewSelectList;

  @NonNull
  public final TextView selectedJobTxt;

  @NonNull
  public final TextView sheetTV;

  @NonNull
  public final LinearLayout spinnerll;

  @NonNull
  public final TextView straightTV;

  @NonNull
  public final LinearLayout straightTimeContainer;

  @NonNull
  public final TextView straightTimeTV;

  @NonNull
  public final SwitchCompat swAssignWo;

  @NonNull
  public final SwitchCompat swShowCrewList;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final CardView userCard;

  @NonNull
  public final TextView userNameTV;

  /**
   * Holds whatever was last passed to the subclass's setViewModal; it stays null until then, so
   * getViewModal can return null.
   */
  @Bindable
  protected BaseVM mViewModal;

  /**
   * Every view argument is stored unchanged in the final field of the same name, so the argument
   * order must match the order in which the subclass casts its binding slots; _localFieldCount
   * tells the base class how many observable slots to track, and the subclass passes 3.
   */
  protected ActivityClockinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout alertView, AppBarLayout appbarLayout, ImageView backBtn, ImageView btnCrew,
      Toolbar cToolbar, RelativeLayout circularProgressBar, RelativeLayout circularProgressBarJob,
      ConstraintLayout clockInContainer, ImageView clockInOutbtn, ImageView clockInOutbtnRemove,
      ImageView clockInbtn, ImageView clockoutBtn, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, TextView headerActivityTV, CardView headerCard,
      TextView headerDateTV, TextView headerJobTV, TextView headerTimeTV, ImageView ivLogo,
      ImageView ivMore, RecyclerView jobDataRecyclerView, TextView jobSelect, TextView jobTxt,
      ConstraintLayout listHeader, LinearLayout llCrewContent, LinearLayout llCrewMore,
      ConstraintLayout mainContent, TextView noRecordFound, LinearLayout overTimeContainer,
      TextView overTimeTV, TextView overTimeValue, CircleImageView profileIV, LinearLayout rlCrew,
      RelativeLayout rlTitle, RecyclerView rvDrewSelectList, TextView selectedJobTxt,
      TextView sheetTV, LinearLayout spinnerll, TextView straightTV,
      LinearLayout straightTimeContainer, TextView straightTimeTV, SwitchCompat swAssignWo,
      SwitchCompat swShowCrewList, TextView tvInstruction, TextView tvVersion, CardView userCard,
      TextView userNameTV) {
    // The base class must be set up with the root and the observable slot count before any field
    // is assigned, and Java requires the super call first anyway.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.btnCrew = btnCrew;
    this.cToolbar = cToolbar;
    this.circularProgressBar = circularProgressBar;
    this.circularProgressBarJob = circularProgressBarJob;
    this.clockInContainer = clockInContainer;
    this.clockInOutbtn = clockInOutbtn;
    this.clockInOutbtnRemove = clockInOutbtnRemove;
    this.clockInbtn = clockInbtn;
    this.clockoutBtn = clockoutBtn;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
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
    this.mainContent = mainContent;
    this.noRecordFound = noRecordFound;
    this.overTimeContainer = overTimeContainer;
    this.overTimeTV = overTimeTV;
    this.overTimeValue = overTimeValue;
    this.profileIV = profileIV;
    this.rlCrew = rlCrew;
    this.rlTitle = rlTitle;
    this.rvDrewSelectList = rvDrewSelectList;
    this.selectedJobTxt = selectedJobTxt;
    this.sheetTV = sheetTV;
    this.spinnerll = spinnerll;
    this.straightTV = straightTV;
    this.straightTimeContainer = straightTimeContainer;
    this.straightTimeTV = straightTimeTV;
    this.swAssignWo = swAssignWo;
    this.swShowCrewList = swShowCrewList;
    this.tvInstruction = tvInstruction;
    this.tvVersion = tvVersion;
    this.userCard = userCard;
    this.userNameTV = userNameTV;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so a call here does not
   * touch the views synchronously.
   */
  public abstract void setViewModal(@Nullable BaseVM viewModal);

  /**
   * Returns the stored model without side effects; a null result means no model has been set or
   * null was set explicitly.
   */
  @Nullable
  public BaseVM getViewModal() {
    return mViewModal;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters. The default binding component is used.
   */
  @NonNull
  public static ActivityClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that all other parent-aware inflation goes through; inflateInternal
   * inflates the clock-in layout and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static ActivityClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClockinBinding>inflateInternal(inflater, R.layout.activity_clockin, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, forwarded with the default component so it reaches the overload below.
   */
  @NonNull
  public static ActivityClockinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the returned root is detached and gets no
    // parent-derived layout parameters until the caller adds it.
    return ViewDataBinding.<ActivityClockinBinding>inflateInternal(inflater, R.layout.activity_clockin, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the clock-in layout instead of inflating a new
   * one, using the default component.
   */
  public static ActivityClockinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockinBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call resolves a binding for the clock-in layout id, and the cast narrows it to
    // this type; the view is expected to be the root of that layout.
    return (ActivityClockinBinding)bind(component, view, R.layout.activity_clockin);
  }
}
