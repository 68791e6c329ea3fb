/*
 * Implements the alert_common binding by finding its views once and tracking a single dirty flag,
 * with no bound variables and no observed fields. The static id table drives mapBindings, which
 * fills a slot array; the private constructor casts each slot into the parent's fields, and
 * invalidateAll then marks the binding dirty and requests a rebind. executeBindings only clears
 * that flag, so a rebind changes no views.
 */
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

public class AlertCommonBindingImpl extends AlertCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds
        // the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pto_layout, 1);
        sViewsWithIds.put(R.id.txtMsg, 2);
        sViewsWithIds.put(R.id.yourMsgLayout, 3);
        sViewsWithIds.put(R.id.yourMsgET, 4);
        sViewsWithIds.put(R.id.doneBtn, 5);
        sViewsWithIds.put(R.id.cancelBtn, 6);
    }

    public AlertCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids in the table, e.g. R.id.doneBtn lands in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlertCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked. The arguments follow the
        // parent constructor's order rather than slot order, so cancelBtn comes from slot 6 and
        // ptoCard from slot 0.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            );
        // Clears the tag that mapBindings read from the root card; setRootTag then marks root as
        // owned by this binding.
        ptoCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 0x1 is the only bit used.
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
        // Accepts every id and stores nothing, since there are no variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every access to mDirtyFlags takes the instance lock, so hasPendingBindings never sees a
        // half-written long.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
