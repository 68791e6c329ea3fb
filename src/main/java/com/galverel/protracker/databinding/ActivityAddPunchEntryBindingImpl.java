/*
 * Concrete binding for the add-punch-entry layout. A static table maps 19 view ids to slot
 * numbers. `mapBindings` fills a 20-slot array in which slot 0 is the root, and the private
 * constructor casts each slot into the parent's fields. The layout binds no variables, so
 * `setVariable` stores nothing, `onFieldChange` reports no change, and `executeBindings` only
 * clears the dirty state. That state is a single bit, read and written while holding the binding's
 * own lock.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galverel.protracker.R;

public class ActivityAddPunchEntryBindingImpl extends ActivityAddPunchEntryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes into the bindings array. Numbering starts
        // at 1 because slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitleMain, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.login_logo, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvEmpNo, 5);
        sViewsWithIds.put(R.id.vLineTitle, 6);
        sViewsWithIds.put(R.id.tvCurrentEntryTitle, 7);
        sViewsWithIds.put(R.id.tvCurrentDate, 8);
        sViewsWithIds.put(R.id.tvJobName, 9);
        sViewsWithIds.put(R.id.rvCurrentJobInOut, 10);
        sViewsWithIds.put(R.id.tvDateTitle, 11);
        sViewsWithIds.put(R.id.tvDateValue, 12);
        sViewsWithIds.put(R.id.tvTimeTitle, 13);
        sViewsWithIds.put(R.id.tvTimeValue, 14);
        sViewsWithIds.put(R.id.tvTypeTitle, 15);
        sViewsWithIds.put(R.id.tvTypeValue, 16);
        sViewsWithIds.put(R.id.btnCancel, 17);
        sViewsWithIds.put(R.id.btnSave, 18);
        sViewsWithIds.put(R.id.loader, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddPunchEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are the 19 ids in the table plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAddPunchEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Every cast index must match the table: `backBtn` is put at 2
        // and read from `bindings[2]`, and `loader` is put at 19 and read from `bindings[19]`.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[6]
            );
        // Slot 0 has no table entry; `mapBindings` places the root view there.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // Starts with a dirty bit set, so the first frame runs one binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class defines, so assigning it rather than OR-ing it
                // loses nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a pass is still due. After `executeBindings` zeroes the
            // flags, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so nothing outside can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the pass's only effect, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
