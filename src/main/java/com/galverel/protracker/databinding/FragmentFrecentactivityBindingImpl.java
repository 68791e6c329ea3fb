/*
 * Concrete binding that, when constructed, maps the inflated fragment_frecentactivity tree into 17
 * slots and hands each slot, cast to its widget type, to the parent constructor. sViewsWithIds
 * gives the slot of every view that has an id, and slot 0 holds the root ConstraintLayout. A dirty
 * mask tracks whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. The only
 * variable this binding accepts is the recent listener, which reaches it through setVariable.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galverel.protracker.R;

public class FragmentFrecentactivityBindingImpl extends FragmentFrecentactivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 16 are used and slot 0
        // is kept for the root, so mapBindings needs 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alertView, 1);
        sViewsWithIds.put(R.id.clockinTxt, 2);
        sViewsWithIds.put(R.id.cbIsPto, 3);
        sViewsWithIds.put(R.id.headerHSV, 4);
        sViewsWithIds.put(R.id.cc, 5);
        sViewsWithIds.put(R.id.headerCard, 6);
        sViewsWithIds.put(R.id.listHeader, 7);
        sViewsWithIds.put(R.id.headerDateTV, 8);
        sViewsWithIds.put(R.id.headerJobTV, 9);
        sViewsWithIds.put(R.id.headerInTV, 10);
        sViewsWithIds.put(R.id.headerOutTV, 11);
        sViewsWithIds.put(R.id.headerHrsTV, 12);
        sViewsWithIds.put(R.id.headerPtoHrs, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.loader, 15);
        sViewsWithIds.put(R.id.emptyTxt, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFrecentactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array by these slots; the count 17 covers the
        // highest slot, 16, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentFrecentactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not in slot order: cbIsPto comes from
        // slot 3 and clockinTxt from slot 2. A wrong index gives a ClassCastException or the wrong
        // view. A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just bit 0x2; hasPendingBindings treats
                // any non-zero value as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock its writers use, so it sees a concurrent
            // invalidateAll or executeBindings consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only id accepted. Any other id leaves the state untouched and returns
        // false, so the caller knows the value was not applied. Passing a non-listener with id 11
        // fails the cast.
        if (11 == variableId) {
            setRecentListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentListener(@Nullable android.view.View.OnClickListener RecentListener) {
        // Only stores the listener; mDirtyFlags is left as it is and no rebind is requested.
        this.mRecentListener = RecentListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask ends the pending state; no view is written to here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
