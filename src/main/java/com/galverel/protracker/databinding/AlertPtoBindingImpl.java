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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * alert_pto has no variables or expressions, so this binding only maps views to fields.
 */
public class AlertPtoBindingImpl extends AlertPtoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 index the bindings array in layout order. Slot 0 holds the root, found by
        // its layout/alert_pto_0 tag, so it needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pto_layout, 1);
        sViewsWithIds.put(R.id.txtMsg, 2);
        sViewsWithIds.put(R.id.selectTv, 3);
        sViewsWithIds.put(R.id.jobSelect, 4);
        sViewsWithIds.put(R.id.hrsTitleTV, 5);
        sViewsWithIds.put(R.id.hrsValueTV, 6);
        sViewsWithIds.put(R.id.ptoHrsLayout, 7);
        sViewsWithIds.put(R.id.hrsEDT, 8);
        sViewsWithIds.put(R.id.commentLayout, 9);
        sViewsWithIds.put(R.id.commentEDT, 10);
        sViewsWithIds.put(R.id.ptoBtn, 11);
        sViewsWithIds.put(R.id.rtoRequestBtn, 12);
        sViewsWithIds.put(R.id.ivCalender, 13);
        sViewsWithIds.put(R.id.doneBtn, 14);
        sViewsWithIds.put(R.id.cancelBtn, 15);
    }

    public AlertPtoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AlertPtoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (alphabetical), not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            , (Button) bindings[14]
            , (TextInputEditText) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[13]
            , (TextView) bindings[4]
            , (Button) bindings[11]
            , (CardView) bindings[0]
            , (TextInputLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (Button) bindings[12]
            , (TextView) bindings[3]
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
