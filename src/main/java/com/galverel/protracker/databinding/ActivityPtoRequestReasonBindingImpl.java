package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

/**
 * Binds R.layout.activity_pto_request_reason like its sibling activity_pto_hours: slot 0 is the
 * root, slot 1 tvVersion (found by its binding_1 tag, text = version title + version name), slots
 * 2 to 12 the views with ids. No variables.
 */
public class ActivityPtoRequestReasonBindingImpl extends ActivityPtoRequestReasonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the slot its view lands in; the private constructor reads the same slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llTitleMain, 2);
    sViewsWithIds.put(R.id.cToolbar, 3);
    sViewsWithIds.put(R.id.rlTitle, 4);
    sViewsWithIds.put(R.id.backBtn, 5);
    sViewsWithIds.put(R.id.ivLogo, 6);
    sViewsWithIds.put(R.id.tvComment, 7);
    sViewsWithIds.put(R.id.ptoCommentLayout, 8);
    sViewsWithIds.put(R.id.commentEDT, 9);
    sViewsWithIds.put(R.id.llOneOff, 10);
    sViewsWithIds.put(R.id.llMoreOff, 11);
    sViewsWithIds.put(R.id.nextBtn, 12);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityPtoRequestReasonBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityPtoRequestReasonBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.Button) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvVersion.setTag(null);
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
    if ((dirtyFlags & 0x1L) != 0) {
      // Title, a space, then the version name, e.g. "Version 4.0".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, ((this.tvVersion.getResources().getString(R.string.tech_app_version_title) + " ") + this.tvVersion.getResources().getString(R.string.version_name)));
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
