package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

/**
 * Slot 0 is the root ConstraintLayout, slots 1 to 15 the views with ids in document order. There
 * are no expressions, so executeBindings only clears the flags.
 */
public class ActivityRequestTimeOffBindingImpl extends ActivityRequestTimeOffBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the slot its view lands in; the private constructor reads the same slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backBtn, 1);
    sViewsWithIds.put(R.id.tvRequestTimeOffHoursTitle, 2);
    sViewsWithIds.put(R.id.jobSelect, 3);
    sViewsWithIds.put(R.id.tvSelectDateRange, 4);
    sViewsWithIds.put(R.id.llSelectionInfo, 5);
    sViewsWithIds.put(R.id.tvSelectDateRangeStart, 6);
    sViewsWithIds.put(R.id.tvSelectDateRangeEnd, 7);
    sViewsWithIds.put(R.id.tvDateSelectType, 8);
    sViewsWithIds.put(R.id.tvDateSelectTypeInfo, 9);
    sViewsWithIds.put(R.id.calendarView, 10);
    sViewsWithIds.put(R.id.llSelection, 11);
    sViewsWithIds.put(R.id.btnCancel, 12);
    sViewsWithIds.put(R.id.btnDone, 13);
    sViewsWithIds.put(R.id.alertView, 14);
    sViewsWithIds.put(R.id.loader, 15);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityRequestTimeOffBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityRequestTimeOffBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[13]
        , (ru.cleverpumpkin.calendar.CalendarView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[15]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // This layout declares no variables; every id is reported as set, as in the sibling classes.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set until the constructor's invalidateAll narrows the value.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
