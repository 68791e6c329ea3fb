/*
 * Concrete binding for activity_time_entry_reason. Its public constructor walks the inflated tree
 * once through mapBindings, puts each view that has an id into a fixed array slot, and passes
 * those slots to the parent constructor in that constructor's parameter order. The layout binds no
 * variables, so the rest of the class only keeps the dirty-flag bookkeeping ViewDataBinding
 * expects. invalidateAll marks work as pending and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set. mDirtyFlags is read and written only
 * under the object's own lock.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ActivityTimeEntryReasonBindingImpl extends ActivityTimeEntryReasonBinding {

    /**
     * With no included layouts, mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the array mapBindings fills. Index 0 is reserved for the
        // root view, so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitleMain, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.login_logo, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvEmpNo, 5);
        sViewsWithIds.put(R.id.vLineTitle, 6);
        sViewsWithIds.put(R.id.llEntryDiff, 7);
        sViewsWithIds.put(R.id.tvOld, 8);
        sViewsWithIds.put(R.id.tvCurrentDate, 9);
        sViewsWithIds.put(R.id.tvJobName, 10);
        sViewsWithIds.put(R.id.rvCurrentJobInOut, 11);
        sViewsWithIds.put(R.id.tvNew, 12);
        sViewsWithIds.put(R.id.tvCurrentDateNew, 13);
        sViewsWithIds.put(R.id.tvJobNameNew, 14);
        sViewsWithIds.put(R.id.rvCurrentJobInOutNew, 15);
        sViewsWithIds.put(R.id.tvReasonTitle, 16);
        sViewsWithIds.put(R.id.edReason, 17);
        sViewsWithIds.put(R.id.btnSubmit, 18);
        sViewsWithIds.put(R.id.loader, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTimeEntryReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: nineteen views with ids in slots 1 to 19, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTimeEntryReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable object is watched. Each argument
        // reads the slot its id was given above; for example backBtn comes from bindings[2]
        // because R.id.backBtn maps to 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the root RelativeLayout. It has no public field in the parent class and is
        // kept only here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's existing tag before setRootTag stores this binding against the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with work pending, so the first scheduled pass runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all 64 bits set, and this replaces that with 1. One bit is
                // enough because any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it inline.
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
            // No variable is stored; the method returns true for any id and value, including null.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the parent that no rebind is needed. With a local field count of
        // 0, no field is observed in the first place.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound variables; only the dirty state is cleared.
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
