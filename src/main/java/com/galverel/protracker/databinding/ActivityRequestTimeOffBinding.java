/*
 * Maps the activity_request_time_off views to final fields. The static factories pass this layout
 * id to ViewDataBinding. ActivityRequestTimeOffBindingImpl finds fifteen views by id, places each
 * in a slot of its bindings array and hands them to the protected constructor, which stores every
 * one unchanged. Overloads without a component argument fall back to DataBindingUtil's default
 * component.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import ru.cleverpumpkin.calendar.CalendarView;

/**
 * Holds the views of R.layout.activity_request_time_off, one final field per view id, each
 * assigned once in the constructor. RequestTimeOffActivity drives the calendar and the range
 * prompts itself; this layout declares no variables.
 */
public abstract class ActivityRequestTimeOffBinding extends ViewDataBinding {
  /**
   * This view sits in slot 14 of the bindings array, yet it is the first view argument, because
   * the constructor takes its views in alphabetical order.
   */
  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * This CalendarView comes from ru.cleverpumpkin.calendar, not android.widget.CalendarView; the
   * import decides which type this field has.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView jobSelect;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final LinearLayout llSelectionInfo;

  /**
   * ContentLoadingProgressBar delays showing and holds a minimum shown time, so a quick load may
   * never make it appear.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final TextView tvDateSelectType;

  @NonNull
  public final TextView tvDateSelectTypeInfo;

  @NonNull
  public final TextView tvRequestTimeOffHoursTitle;

  @NonNull
  public final TextView tvSelectDateRange;

  @NonNull
  public final TextView tvSelectDateRangeEnd;

  @NonNull
  public final TextView tvSelectDateRangeStart;

  /**
   * Arguments follow field names alphabetically, not layout order: the Impl passes
   * tvSelectDateRangeEnd from slot 7 before tvSelectDateRangeStart from slot 6. A view added to
   * the layout needs a matching parameter here, a slot id in the Impl and a cast at the same
   * position.
   */
  protected ActivityRequestTimeOffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout alertView, ImageView backBtn, Button btnCancel,
      Button btnDone, CalendarView calendarView, TextView jobSelect, LinearLayout llSelection,
      LinearLayout llSelectionInfo, ContentLoadingProgressBar loader, TextView tvDateSelectType,
      TextView tvDateSelectTypeInfo, TextView tvRequestTimeOffHoursTitle,
      TextView tvSelectDateRange, TextView tvSelectDateRangeEnd, TextView tvSelectDateRangeStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.backBtn = backBtn;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.calendarView = calendarView;
    this.jobSelect = jobSelect;
    this.llSelection = llSelection;
    this.llSelectionInfo = llSelectionInfo;
    this.loader = loader;
    this.tvDateSelectType = tvDateSelectType;
    this.tvDateSelectTypeInfo = tvDateSelectTypeInfo;
    this.tvRequestTimeOffHoursTitle = tvRequestTimeOffHoursTitle;
    this.tvSelectDateRange = tvSelectDateRange;
    this.tvSelectDateRangeEnd = tvSelectDateRangeEnd;
    this.tvSelectDateRangeStart = tvSelectDateRangeStart;
  }

  /**
   * With attachToRoot false, root only lends layout params; the caller adds the root view itself.
   */
  @NonNull
  public static ActivityRequestTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestTimeOffBinding>inflateInternal(inflater, R.layout.activity_request_time_off, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, for example for setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityRequestTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestTimeOffBinding>inflateInternal(inflater, R.layout.activity_request_time_off, null, false, component);
  }

  /**
   * Wraps an existing activity_request_time_off view tree instead of inflating one.
   */
  public static ActivityRequestTimeOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestTimeOffBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_request_time_off hierarchy for the cast to hold.
    return (ActivityRequestTimeOffBinding)bind(component, view, R.layout.activity_request_time_off);
  }
}
