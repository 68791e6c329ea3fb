/*
 * Concrete binding for item_home_rv that copies fields of a DashboardResponse into five views.
 * Setting the model raises a dirty bit and requests a rebind; executeBindings later takes and
 * clears the bits under a lock and, if the model bit or the full-rebind bit is set, reads six
 * strings from the model and pushes them through binding adapters. mDirtyFlags is the shared state
 * between setters on any thread and the binding pass.
 */
package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ItemHomeRvBindingImpl extends ItemHomeRvBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 6–17 of the 18-slot array mapBindings fills; slots 0–5 hold the
        // tagged views, itemContainer at 0 through tickIV at 5, as the constructor casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.groupLL, 7);
        sViewsWithIds.put(R.id.groupTV, 8);
        sViewsWithIds.put(R.id.inTV, 9);
        sViewsWithIds.put(R.id.outTV, 10);
        sViewsWithIds.put(R.id.nameTV, 11);
        sViewsWithIds.put(R.id.numberTV, 12);
        sViewsWithIds.put(R.id.llIn, 13);
        sViewsWithIds.put(R.id.hoursTV, 14);
        sViewsWithIds.put(R.id.HoursValue, 15);
        sViewsWithIds.put(R.id.textView, 16);
        sViewsWithIds.put(R.id.ll, 17);
    }

    public ItemHomeRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array with each view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemHomeRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching superclass parameter, for example HoursValue
        // from slot 15 and itemContainer from slot 0; a mismatched index would pass the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags used to locate these six views, so the views carry no leftover tags
        // after binding.
        this.datetimeTV.setTag(null);
        this.inTime.setTag(null);
        this.itemContainer.setTag(null);
        this.outTime.setTag(null);
        this.textView3.setTag(null);
        this.tickIV.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass updates the views even if setModel is never
        // called, feeding nulls to the adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value, leaving only the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, model or full rebind, counts as pending until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 routes to setModel and 8 to setModelAdapter; any other ID leaves both untouched and
        // returns false.
        if (7 == variableId) {
            setModel((com.galverel.protracker.model.DashboardResponse) variable);
        }
        else if (8 == variableId) {
            setModelAdapter((com.galverel.protracker.ui.dashboard.ui.home.HomeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.galverel.protracker.model.DashboardResponse Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the model bit under the lock so a pass running concurrently cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        // Raises property 7, the same ID setVariable uses for the model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setModelAdapter(@Nullable com.galverel.protracker.ui.dashboard.ui.home.HomeAdapter ModelAdapter) {
        // Stores the adapter only: no dirty bit and no rebind request, so setting it alone changes
        // no view.
        this.mModelAdapter = ModelAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock; a setModel arriving mid-pass sets a
        // fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRoundedOutDatetime = null;
        java.lang.String modelIs_hold = null;
        java.lang.String modelOverrideHours = null;
        java.lang.String modelRoundedInDatetime = null;
        com.galverel.protracker.model.DashboardResponse model = mModel;
        java.lang.String modelAttendanceDate = null;
        java.lang.String modelSubmitForPayroll = null;

        // 0x5 covers the model bit 0x1 and the full-rebind bit 0x4; after setModel alone, 0x1 &
        // 0x5 = 0x1, so the views refresh.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all six strings stay null and are passed as nulls to the
                // adapters below.
                if (model != null) {
                    // read model.roundedOutDatetime
                    modelRoundedOutDatetime = model.getRoundedOutDatetime();
                    // read model.is_hold
                    modelIs_hold = model.is_hold();
                    // read model.overrideHours
                    modelOverrideHours = model.getOverrideHours();
                    // read model.roundedInDatetime
                    modelRoundedInDatetime = model.getRoundedInDatetime();
                    // read model.attendanceDate
                    modelAttendanceDate = model.getAttendanceDate();
                    // read model.submitForPayroll
                    modelSubmitForPayroll = model.getSubmitForPayroll();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.galverel.protracker.ui.dashboard.BindingAdapterKt.loadDateHome(this.datetimeTV, modelAttendanceDate);
            com.galverel.protracker.ui.dashboard.BindingAdapterKt.loadTime(this.inTime, modelRoundedInDatetime);
            com.galverel.protracker.ui.dashboard.BindingAdapterKt.loadTime(this.outTime, modelRoundedOutDatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, modelOverrideHours);
            // The payroll image depends on two model fields, submitForPayroll and is_hold, read
            // together in one pass.
            com.galverel.protracker.ui.dashboard.BindingAdapterKt.loadPayRollImage(this.tickIV, modelSubmitForPayroll, modelIs_hold);
        }
    }
    // 0x1L: model changed, 0x4L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
