package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.BR;
import com.galverel.protracker.R;

/**
 * Fills the app bar binding from a flat slot array. Slot 0 is the root CoordinatorLayout, slot 1
 * the content_dashboard include (a direct child of the root), slots 2 to 5 the views with ids. No
 * variables; rebinding only forwards to the include.
 */
public class AppBarDashboardBindingImpl extends AppBarDashboardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"content_dashboard"},
        new int[] {1},
        new int[] {R.layout.content_dashboard});
    // Each id maps to the slot its view lands in; the private constructor reads the same slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.menuIV, 3);
    sViewsWithIds.put(R.id.tvUserId, 4);
    sViewsWithIds.put(R.id.profileIV, 5);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public AppBarDashboardBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AppBarDashboardBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.galverel.protracker.databinding.ContentDashboardBinding) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.galverel.protracker.utils.custom.CircleImageView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    setContainedBinding(this.contentDashboard);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    contentDashboard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentDashboard.hasPendingBindings()) {
      return true;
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
  public void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentDashboard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContentDashboard((com.galverel.protracker.databinding.ContentDashboardBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContentDashboard(final com.galverel.protracker.databinding.ContentDashboardBinding ContentDashboard, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(contentDashboard);
  }

  /**
   * All bits set until the constructor's invalidateAll narrows the value.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contentDashboard
      flag 1 (0x2L): null
    flag mapping end*/
}
