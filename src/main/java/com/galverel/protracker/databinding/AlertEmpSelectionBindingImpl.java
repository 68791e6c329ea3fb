/*
 * Implements the alert_emp_selection binding by locating its six id-bearing views and the root
 * card once, then storing them in the parent's fields. Nothing is bound or observed, so
 * invalidateAll only sets a dirty flag and requests a rebind, and executeBindings only clears it.
 */
package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;

public class AlertEmpSelectionBindingImpl extends AlertEmpSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 6 because slot 0 holds the root card; for example, R.id.btnOkay maps
        // to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pto_layout, 1);
        sViewsWithIds.put(R.id.edSearch, 2);
        sViewsWithIds.put(R.id.rvWoDrewList, 3);
        sViewsWithIds.put(R.id.btnOkay, 4);
        sViewsWithIds.put(R.id.btnClear, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
    }

    public AlertEmpSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlertEmpSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: btnClear from slot 5, btnClose from
        // slot 6, btnOkay from slot 4.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (EditText) bindings[2]
            , (CardView) bindings[0]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[3]
            );
        // Clears the tag that mapBindings used on the root card; setRootTag then records this
        // binding on root.
        ptoCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1 under the lock; any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because there are no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
