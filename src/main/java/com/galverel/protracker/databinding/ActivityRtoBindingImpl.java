/*
 * Completes ActivityRtoBinding by locating the layout's views and filling in the version text. The
 * constructor fills a 12-slot array with mapBindings, passes the slots to the parent in its
 * parameter order, and calls invalidateAll, which sets dirty bit 0x4 and requests a rebind.
 * executeBindings later takes and clears the bits under the instance lock and, when 0x4 was set,
 * writes the version line to tvVersion. The listener and view-model setters only store references.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ActivityRtoBindingImpl extends ActivityRtoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view ID with its slot index. Slots 0 (the root) and 1 (tvVersion) are filled
        // from their binding tags, and every index here must match the one the private constructor
        // reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.cToolbar, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.login_logo, 5);
        sViewsWithIds.put(R.id.alertView, 6);
        sViewsWithIds.put(R.id.userNameTV, 7);
        sViewsWithIds.put(R.id.textViewMonth, 8);
        sViewsWithIds.put(R.id.imageViewPrev, 9);
        sViewsWithIds.put(R.id.imageViewNext, 10);
        sViewsWithIds.put(R.id.calendarView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRtoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one past the highest slot, 11 for calendarView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRtoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.github.sundeepk.compactcalendarview.CompactCalendarView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and tvVersion now that mapping has used them.
        this.mboundView0.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, since the rebind it schedules reads tvVersion.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // ID 5 goes to setListener and 12 to setViewModal; any other ID returns false and the
            // value is ignored.
            if (5 == variableId) {
                setListener((android.view.View.OnClickListener) variable);
            }
            else if (12 == variableId) {
                setViewModal((com.galverel.protracker.ui.dashboard.ui.home.HomeVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Sets no dirty bit and requests no rebind, so storing a listener does not rerun
        // executeBindings.
        this.mListener = Listener;
    }
    public void setViewModal(@Nullable com.galverel.protracker.ui.dashboard.ui.home.HomeVM ViewModal) {
        this.mViewModal = ViewModal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were registered, so there is nothing to match and the result is false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a bit set by a later invalidateAll
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Joins the two strings with one space; for example, "Version" and "2.3" give "Version
            // 2.3".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, this.tvVersion.getResources().getString(R.string.tech_app_version_title)+" "+this.tvVersion.getResources().getString(R.string.version_name));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
