/*
 * Implements the alert_comparative binding by mapping its fifteen id-bearing views plus the root
 * card into a slot array once, then casting each slot into the parent's fields. It declares no
 * variables and observes no fields, so its only state is a dirty flag that invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;

public class AlertComparativeBindingImpl extends AlertComparativeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 is the root card. For example, R.id.rvCurrentJobInOutNew
        // maps to 11, and bindings[11] is later cast to RecyclerView for rvCurrentJobInOutNew.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llEntryDiff, 3);
        sViewsWithIds.put(R.id.tvOld, 4);
        sViewsWithIds.put(R.id.tvCurrentDate, 5);
        sViewsWithIds.put(R.id.tvJobName, 6);
        sViewsWithIds.put(R.id.rvCurrentJobInOut, 7);
        sViewsWithIds.put(R.id.tvNew, 8);
        sViewsWithIds.put(R.id.tvCurrentDateNew, 9);
        sViewsWithIds.put(R.id.tvJobNameNew, 10);
        sViewsWithIds.put(R.id.rvCurrentJobInOutNew, 11);
        sViewsWithIds.put(R.id.tvReasonTitle, 12);
        sViewsWithIds.put(R.id.llReason, 13);
        sViewsWithIds.put(R.id.edReason, 14);
        sViewsWithIds.put(R.id.btnBack, 15);
    }

    public AlertComparativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: fifteen ids from the table plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AlertComparativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnBack comes first but
        // from slot 15, and ptoCard is slot 0.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[1]
            , (CardView) bindings[0]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            );
        // Drops the tag that mapBindings used on the root card; setRootTag then ties root to this
        // binding.
        ptoCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit 0x1; any non-zero value
                // reads as pending.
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
        // Returns true for any id and keeps nothing, as there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag under the lock; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
