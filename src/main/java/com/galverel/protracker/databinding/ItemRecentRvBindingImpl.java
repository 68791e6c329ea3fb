/*
 * Concrete binding for item_recent_rv that only locates views and applies no data expressions.
 * mapBindings fills a nine-slot array using the id table, and the private constructor casts those
 * slots into the parent's fields. invalidateAll, hasPendingBindings and executeBindings cycle a
 * single dirty flag under the instance lock.
 */
package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ItemRecentRvBindingImpl extends ItemRecentRvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root container, so the eight child ids take slots 1 to 8, which
        // gives the 9 passed to mapBindings.
        sViewsWithIds.put(R.id.dateTV, 1);
        sViewsWithIds.put(R.id.jobLL, 2);
        sViewsWithIds.put(R.id.groupTV, 3);
        sViewsWithIds.put(R.id.jobTV, 4);
        sViewsWithIds.put(R.id.inTV, 5);
        sViewsWithIds.put(R.id.outTV, 6);
        sViewsWithIds.put(R.id.hrsTV, 7);
        sViewsWithIds.put(R.id.hrsPto, 8);
    }

    public ItemRecentRvBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's field order, not slot order: groupTV is slot 3, hrsPto slot 8
     * and itemContainer slot 0. Reordering either side without the other hands views to the wrong
     * fields or fails the casts.
     */
    private ItemRecentRvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's tag after mapping, then stores this binding on the root so that bind
        // can find it later.
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; requestRebind then schedules executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
