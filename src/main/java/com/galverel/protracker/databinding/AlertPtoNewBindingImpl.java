package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

/**
 * alert_pto_new has no variables or expressions, so this binding only maps views to fields.
 */
public class AlertPtoNewBindingImpl extends AlertPtoNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 index the bindings array in layout order. Slot 0 holds the root, found by
        // its layout/alert_pto_new_0 tag, so it needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pto_layout, 1);
        sViewsWithIds.put(R.id.txtMsg, 2);
        sViewsWithIds.put(R.id.rtoTimeOfWithPay, 3);
        sViewsWithIds.put(R.id.rtoRequestTimeOffNoPayBtn, 4);
        sViewsWithIds.put(R.id.ptoPayOutNoTimeOff, 5);
        sViewsWithIds.put(R.id.ivCalender, 6);
        sViewsWithIds.put(R.id.cancelBtn, 7);
    }

    public AlertPtoNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the 7 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlertPtoNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (alphabetical), not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.ptoCard.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every variableId is accepted and ignored.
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
}
