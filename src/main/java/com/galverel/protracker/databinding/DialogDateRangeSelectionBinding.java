/*
 * Exposes the two buttons and the range CalendarView of the dialog_date_range_selection layout,
 * and gives static inflate and bind entry points for it. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_date_range_selection. The runtime then creates
 * DialogDateRangeSelectionBindingImpl, which takes the three views from its four-slot array and
 * passes them to the protected constructor. The non-deprecated forms just fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import ru.cleverpumpkin.calendar.CalendarView;

/**
 * Holds the views of the dialog_date_range_selection layout (RequestTimeOffActivity's range
 * picker). The root card has no id, so it is not a field.
 */
public abstract class DialogDateRangeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Parameters run in alphabetical order of field name, the order the Impl passes them in.
   */
  protected DialogDateRangeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnDone, CalendarView calendarView) {
    // The Impl passes 0 here, since the layout binds no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    // The views are assigned in name order, although calendarView comes from the Impl's slot 1,
    // btnCancel from slot 2 and btnDone from slot 3.
    this.calendarView = calendarView;
  }

  @NonNull
  public static DialogDateRangeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateRangeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed; the dialog view then comes back unattached.
    return ViewDataBinding.<DialogDateRangeSelectionBinding>inflateInternal(inflater, R.layout.dialog_date_range_selection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateRangeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateRangeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root to a dialog or view tree.
    return ViewDataBinding.<DialogDateRangeSelectionBinding>inflateInternal(inflater, R.layout.dialog_date_range_selection, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_date_range_selection layout.
   */
  public static DialogDateRangeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateRangeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for this layout id, and the cast narrows it to
    // this type.
    return (DialogDateRangeSelectionBinding)bind(component, view, R.layout.dialog_date_range_selection);
  }
}
