/*
 * Concrete binding for drawer_menu_layout. The static tables tell mapBindings where each view and
 * the nested header binding sit in a 23-slot array, and the constructor hands those slots to the
 * superclass fields. Its only observed child is the included header, so dirty flags change through
 * that binding or through invalidateAll. executeBindings clears the flags and forwards to the
 * header.
 */
package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galverel.protracker.R;

public class DrawerMenuLayoutBindingImpl extends DrawerMenuLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 23 slots: index 0 is the root LinearLayout, 1 the included header, and 2 to 22 the views
    // listed in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // The include sits inside the root (slot 0), is tagged nav_header_dashboard, uses the
    // nav_header_dashboard layout and lands in slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"nav_header_dashboard"},
            new int[] {1},
            new int[] {R.layout.nav_header_dashboard});
    // Maps each view ID to its slot so mapBindings can store views that carry no binding
    // expressions; for example br_activity goes to slot 8, which the constructor passes on as
    // brActivity.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.br_header, 2);
    sViewsWithIds.put(R.id.nav_ProTracker, 3);
    sViewsWithIds.put(R.id.br_ProTracker, 4);
    sViewsWithIds.put(R.id.nav_profile, 5);
    sViewsWithIds.put(R.id.br_profile, 6);
    sViewsWithIds.put(R.id.nav_recent_activity, 7);
    sViewsWithIds.put(R.id.br_activity, 8);
    sViewsWithIds.put(R.id.nav_support, 9);
    sViewsWithIds.put(R.id.br_support, 10);
    sViewsWithIds.put(R.id.nav_privacy, 11);
    sViewsWithIds.put(R.id.br_privacy, 12);
    sViewsWithIds.put(R.id.nav_terms, 13);
    sViewsWithIds.put(R.id.br_terms, 14);
    sViewsWithIds.put(R.id.nav_settings, 15);
    sViewsWithIds.put(R.id.br_settings, 16);
    sViewsWithIds.put(R.id.nav_logout, 17);
    sViewsWithIds.put(R.id.br_logout, 18);
    sViewsWithIds.put(R.id.nav_download_mobile_app, 19);
    sViewsWithIds.put(R.id.br_download_mobile_app, 20);
    sViewsWithIds.put(R.id.nav_clockIn, 21);
    sViewsWithIds.put(R.id.nav_schedule, 22);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set so a binding is pending before the first executeBindings;
   * invalidateAll overwrites it during construction.
   */
  private long mDirtyFlags = -1L;

  public DrawerMenuLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the view tree once and fills the 23-entry array that the private
    // constructor consumes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private DrawerMenuLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 1 is the local field count: observed field 0 is the include, matching onFieldChange.
    // Array indices must agree with the tables above, e.g. bindings[21] is nav_clockIn and becomes
    // navClockIn.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[14]
        , (com.galverel.protracker.databinding.NavHeaderDashboardBinding) bindings[1]
        , (android.widget.CheckedTextView) bindings[21]
        , (android.widget.CheckedTextView) bindings[19]
        , (android.widget.CheckedTextView) bindings[17]
        , (android.widget.CheckedTextView) bindings[11]
        , (android.widget.CheckedTextView) bindings[3]
        , (android.widget.CheckedTextView) bindings[5]
        , (android.widget.CheckedTextView) bindings[7]
        , (android.widget.CheckedTextView) bindings[22]
        , (android.widget.CheckedTextView) bindings[15]
        , (android.widget.CheckedTextView) bindings[9]
        , (android.widget.CheckedTextView) bindings[13]
        );
    // Registers the include as a child binding so its changes reach onFieldChange with local field
    // 0.
    setContainedBinding(this.include);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag left on the root view during mapping.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks the binding dirty; the header is invalidated too so both rebind
        // on the next pass.
        mDirtyFlags = 0x4L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending when this binding has dirty bits or the nested header still has work of its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // Only variable ID 6 is accepted; any other ID leaves state untouched and returns false so the
    // caller knows it was not consumed.
    if (6 == variableId) {
      setMenuListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMenuListener(@Nullable final OnClickListener MenuListener) {
    // Only stores the listener: no dirty bit is set and no rebind is requested.
    this.mMenuListener = MenuListener;
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner so it observes under the same lifecycle as this binding.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the include registered by setContainedBinding.
        return onChangeInclude((com.galverel.protracker.databinding.NavHeaderDashboardBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeInclude(
      final NavHeaderDashboardBinding include, final int fieldId) {
    switch (fieldId) {
      // Field ID 0 is a change to the whole header binding; it sets bit 0x1, the include flag, and
      // reports the change as handled.
      case 0: {
        synchronized(this) {
          this.mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the header runs, so any change arriving during that pass marks
        // the binding dirty again.
        mDirtyFlags = 0x0L;
    }
    executeBindingsOn(include);
  }

  /* flag mapping
      flag 0 (0x1L): include
    flag mapping end*/
}
