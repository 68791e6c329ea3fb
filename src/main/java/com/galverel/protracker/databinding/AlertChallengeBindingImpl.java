/*
 * Concrete binding for alert_challenge. The constructor walks the inflated tree once through
 * mapBindings, puts each view with an id into its slot, and passes the slots to the parent in that
 * constructor's parameter order. The layout binds no variables, so the other methods only keep a
 * dirty flag under the object's lock. invalidateAll sets the flag and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class AlertChallengeBindingImpl extends AlertChallengeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the array mapBindings fills. Slot 0 holds the root CardView,
        // exposed as ptoCard.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pto_layout, 1);
        sViewsWithIds.put(R.id.txtMsg, 2);
        sViewsWithIds.put(R.id.selectTv, 3);
        sViewsWithIds.put(R.id.spinnerll, 4);
        sViewsWithIds.put(R.id.jobSelect, 5);
        sViewsWithIds.put(R.id.layoutDate, 6);
        sViewsWithIds.put(R.id.dateSelect, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.yourMsgLayout, 9);
        sViewsWithIds.put(R.id.yourMsgET, 10);
        sViewsWithIds.put(R.id.tvChallengeCounter, 11);
        sViewsWithIds.put(R.id.layout_payreceipts, 12);
        sViewsWithIds.put(R.id.btnAttach, 13);
        sViewsWithIds.put(R.id.recycler_view_payreceipts, 14);
        sViewsWithIds.put(R.id.doneBtn, 15);
        sViewsWithIds.put(R.id.cancelBtn, 16);
        sViewsWithIds.put(R.id.loader, 17);
    }

    public AlertChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: seventeen views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AlertChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The arguments follow the parent's
        // parameter order, so btnAttach comes from slot 13 and loader from slot 17.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        // ptoCard is the root, so its tag is cleared before setRootTag stores this binding on it.
        this.ptoCard.setTag(null);
        setRootTag(root);
        // Leaves work pending, so one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1; any nonzero value means a pass is
                // pending.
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
            // Nothing is stored; the method returns true for any id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No rebind is triggered here because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound variables; only the dirty state is cleared.
        synchronized(this) {
            // Once the flag is 0, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
