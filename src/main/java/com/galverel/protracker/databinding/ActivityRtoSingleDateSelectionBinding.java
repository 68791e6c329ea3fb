/*
 * Gives typed access to the views of the activity_rto_single_date_selection layout through public
 * final fields. It declares no bindable variables, so callers only read view references. The
 * static inflate and bind methods pass this layout's ID to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given. A concrete subclass looks up
 * the views and hands them to the constructor.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.google.android.material.appbar.AppBarLayout;

import ru.cleverpumpkin.calendar.CalendarView;

public abstract class ActivityRtoSingleDateSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Toolbar cToolbar;

  /**
   * A CalendarView from the ru.cleverpumpkin calendar library, not android.widget.CalendarView;
   * the import decides which type callers get.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContentBottom;

  /**
   * Its type is AppBarLayout, so LinearLayout methods do not apply to it.
   */
  @NonNull
  public final AppBarLayout llTitleMain;

  @NonNull
  public final LinearLayout llTopContent;

  /**
   * ContentLoadingProgressBar waits a minimum delay before showing and stays shown for a minimum
   * time when show and hide are called.
   */
  @NonNull
  public final ContentLoadingProgressBar loaderSingleDate;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvRequestTimeOffHoursTitle1;

  @NonNull
  public final TextView tvRequestTimeOffHoursTitle2;

  @NonNull
  public final TextView tvVersion;

  /**
   * Views arrive already looked up. Two Buttons, two ImageViews, two LinearLayouts and three
   * TextViews share types, so a swapped argument would compile but bind the wrong view.
   */
  protected ActivityRtoSingleDateSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout alertView, ImageView backBtn, Button btnCancel,
      Button btnNext, Toolbar cToolbar, CalendarView calendarView, ImageView ivLogo,
      LinearLayout llContentBottom, AppBarLayout llTitleMain, LinearLayout llTopContent,
      ContentLoadingProgressBar loaderSingleDate, RelativeLayout rlTitle,
      TextView tvRequestTimeOffHoursTitle1, TextView tvRequestTimeOffHoursTitle2,
      TextView tvVersion) {
    // Forwards the subclass's count of observed fields unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.backBtn = backBtn;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.cToolbar = cToolbar;
    this.calendarView = calendarView;
    this.ivLogo = ivLogo;
    this.llContentBottom = llContentBottom;
    this.llTitleMain = llTitleMain;
    this.llTopContent = llTopContent;
    this.loaderSingleDate = loaderSingleDate;
    this.rlTitle = rlTitle;
    this.tvRequestTimeOffHoursTitle1 = tvRequestTimeOffHoursTitle1;
    this.tvRequestTimeOffHoursTitle2 = tvRequestTimeOffHoursTitle2;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityRtoSingleDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtoSingleDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRtoSingleDateSelectionBinding>inflateInternal(inflater, R.layout.activity_rto_single_date_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRtoSingleDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtoSingleDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRtoSingleDateSelectionBinding>inflateInternal(inflater, R.layout.activity_rto_single_date_selection, null, false, component);
  }

  public static ActivityRtoSingleDateSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRtoSingleDateSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout ID to ViewDataBinding.bind and casts the result to this type.
    return (ActivityRtoSingleDateSelectionBinding)bind(component, view, R.layout.activity_rto_single_date_selection);
  }
}
