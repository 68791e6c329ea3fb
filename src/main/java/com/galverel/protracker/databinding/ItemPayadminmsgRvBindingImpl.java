/*
 * Concrete binding for item_payadminmsg_rv that only locates views and applies no data
 * expressions. The static id table tells mapBindings which array slot each view lands in, and the
 * private constructor casts those slots into the parent's fields. The dirty-flag methods run a
 * rebind cycle over a single flag, which invalidateAll sets and executeBindings clears, both under
 * the instance lock.
 */
package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ItemPayadminmsgRvBindingImpl extends ItemPayadminmsgRvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root container, so the five child ids take slots 1 to 5,
        // which gives the 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbIsRead, 1);
        sViewsWithIds.put(R.id.dateTV, 2);
        sViewsWithIds.put(R.id.timeTV, 3);
        sViewsWithIds.put(R.id.byTV, 4);
        sViewsWithIds.put(R.id.messageTV, 5);
    }

    public ItemPayadminmsgRvBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order: byTV is slot 4, itemContainer
     * slot 0 and timeTV slot 3. A new view therefore needs both a slot here and a matching
     * position in the parent constructor.
     */
    private ItemPayadminmsgRvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag after mapping, then stores this binding on the root so later bind
        // calls on the same view can find it.
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag; requestRebind then schedules executeBindings.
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
