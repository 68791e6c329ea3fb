/*
 * Concrete binding for activity_pto_hours. It maps the root and 17 id-bearing views into an
 * 18-slot array, casts them into the parent's fields, and writes the version text on the first
 * rebind. The public constructor calls mapBindings; the private one assigns the views, clears
 * their tags, registers itself on the root and calls invalidateAll. The executeBindings pass that
 * follows then consumes the dirty bits. Nothing is observed, so onFieldChange never causes work.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ActivityPtoHoursBindingImpl extends ActivityPtoHoursBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 2 to 17. Slot 0 is the root, and slot 1 is tvVersion, which has no entry
        // here and is found by its binding tag instead.
        sViewsWithIds.put(R.id.llTitleMain, 2);
        sViewsWithIds.put(R.id.cToolbar, 3);
        sViewsWithIds.put(R.id.rlTitle, 4);
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.ivLogo, 6);
        sViewsWithIds.put(R.id.llTopContent, 7);
        sViewsWithIds.put(R.id.tvRequestTimeOffHoursTitle1, 8);
        sViewsWithIds.put(R.id.tvRequestTimeOffHoursTitle2, 9);
        sViewsWithIds.put(R.id.tvHoursTitle, 10);
        sViewsWithIds.put(R.id.tvHoursTitle2, 11);
        sViewsWithIds.put(R.id.ptoHrsLayout, 12);
        sViewsWithIds.put(R.id.hrsEDT, 13);
        sViewsWithIds.put(R.id.llContentBottom, 14);
        sViewsWithIds.put(R.id.btnCancel, 15);
        sViewsWithIds.put(R.id.btnIMDone, 16);
        sViewsWithIds.put(R.id.loader, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPtoHoursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, tvVersion, and the 16 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPtoHoursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tvVersion, the last argument; every other view slot comes from the id
        // table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvVersion carried a tag marking it for this binding; it is cleared once the view has
        // been mapped.
        this.tvVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the one executeBindings checks, so this forces the version text to be
                // written again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a concurrent invalidateAll sets bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x1 was pending, which is the case on the first pass after
        // construction.
        if ((dirtyFlags & 0x1L) != 0) {
            // Joins two string resources with one space: a title of A and a name of B give the
            // text "A B". Reading through tvVersion's own resources picks up its current
            // configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, (((this.tvVersion.getResources().getString(R.string.tech_app_version_title) + " ")) + (this.tvVersion.getResources().getString(R.string.version_name))));
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
