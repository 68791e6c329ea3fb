/*
 * Concrete binding for activity_payadmin_msg. It maps each view id to a slot in a 23-entry array,
 * casts the slots into the parent's view fields, and keeps a dirty-flag word that drives
 * rebinding. Construction runs from the public constructor through mapBindings to the private
 * constructor, then to invalidateAll, which marks the binding dirty and requests a rebind;
 * executeBindings later clears the flags. The only variable is the click listener, reached through
 * setVariable or its setter, and no observable fields are tracked.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ActivityPayadminMsgBindingImpl extends ActivityPayadminMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so the ids take slots 1 to 22, and the array size
        // passed to mapBindings is 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.cToolbar, 2);
        sViewsWithIds.put(R.id.rlTitle, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.tvVersion, 6);
        sViewsWithIds.put(R.id.ivMore, 7);
        sViewsWithIds.put(R.id.alertView, 8);
        sViewsWithIds.put(R.id.markasreadBtn, 9);
        sViewsWithIds.put(R.id.sendMsgBtn, 10);
        sViewsWithIds.put(R.id.headerHSV, 11);
        sViewsWithIds.put(R.id.cc, 12);
        sViewsWithIds.put(R.id.headerCard, 13);
        sViewsWithIds.put(R.id.listHeader, 14);
        sViewsWithIds.put(R.id.headerIsRead, 15);
        sViewsWithIds.put(R.id.headerDateTV, 16);
        sViewsWithIds.put(R.id.headerTimeTV, 17);
        sViewsWithIds.put(R.id.headerByTV, 18);
        sViewsWithIds.put(R.id.headerMsgTV, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.loader, 21);
        sViewsWithIds.put(R.id.emptyTxt, 22);
    }
    /**
     * Root ConstraintLayout, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPayadminMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the tree under root and fills the array by the ids in the table
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPayadminMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable objects, which is why
        // onFieldChange can always return false. Each slot is cast to the type of the matching
        // parameter; for example, slot 8 becomes the CoordinatorLayout alertView.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[21]
            , (android.widget.Button) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on root so later lookups for the same view tree return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock gives this write, and the reads in hasPendingBindings and executeBindings, one
        // consistent value across threads.
        synchronized(this) {
                // Sets bit 0x2 so that hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Only id 10 is accepted. Its value is cast to View.OnClickListener, so a value of another
        // type throws ClassCastException. Any other id returns false and changes nothing.
        if (10 == variableId) {
            setPayadminmsgListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayadminmsgListener(@Nullable android.view.View.OnClickListener PayadminmsgListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind; executeBindings
        // reads no variable, so no view changes here.
        this.mPayadminmsgListener = PayadminmsgListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every pending bit; no view is written in this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the value with 0x2 before
     * any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
