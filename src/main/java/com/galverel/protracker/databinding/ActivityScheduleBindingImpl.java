/*
 * Connects the schedule screen's views to a BaseVM. It finds 23 views once, then pushes three
 * observable strings from the view-model, plus a fixed version label, into three of them.
 * setViewModal, setVariable and onFieldChange only record bits in mDirtyFlags under a lock and ask
 * for a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose inputs changed. Each pass re-subscribes the observable fields through updateRegistration,
 * and that is how later field changes reach onFieldChange with local ids 0 to 2.
 */
package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.BR;
import com.galverel.protracker.R;

public class ActivityScheduleBindingImpl extends ActivityScheduleBinding {

    /**
     * Null because the layout has no included layouts with their own bindings, so mapBindings gets
     * no include data.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 3 hold the root, tvVersion,
        // profileIV and userNameTV, so these ids start at 4. The count of 23 passed to mapBindings
        // must cover the highest slot, 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alertView, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.appbar_layout, 6);
        sViewsWithIds.put(R.id.sToolbar, 7);
        sViewsWithIds.put(R.id.backBtn, 8);
        sViewsWithIds.put(R.id.login_logo, 9);
        sViewsWithIds.put(R.id.llContainer, 10);
        sViewsWithIds.put(R.id.userCard, 11);
        sViewsWithIds.put(R.id.constraintLayout, 12);
        sViewsWithIds.put(R.id.sheetTV, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.constraintLayout2, 15);
        sViewsWithIds.put(R.id.straightTimeContainer, 16);
        sViewsWithIds.put(R.id.straightTV, 17);
        sViewsWithIds.put(R.id.straightTimeTV, 18);
        sViewsWithIds.put(R.id.overTimeContainer, 19);
        sViewsWithIds.put(R.id.overTimeTV, 20);
        sViewsWithIds.put(R.id.overTimeValue, 21);
        sViewsWithIds.put(R.id.noRecordFound, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds every view in one walk from root into a 23-slot array, then hands that array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observable fields this binding can watch, matching the local ids 0 to
        // 2 used by updateRegistration and onFieldChange. Each cast must agree with the view type
        // in the layout or construction fails with ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.galverel.protracker.utils.custom.CircleImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileIV.setTag(null);
        this.tvVersion.setTag(null);
        this.userNameTV.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Schedules the first full pass, so the version label is filled even if no view-model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 4 instead of OR-ing it, which also replaces the all-ones starting
                // value. The masks 0x1d, 0x1a and 0x10 all contain that bit, so the next
                // executeBindings refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is also the id passed to notifyPropertyChanged for the view-model. Any other id
        // changes nothing and returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (12 == variableId) {
            setViewModal((com.galverel.protracker.utils.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModal(@Nullable com.galverel.protracker.utils.base.BaseVM ViewModal) {
        this.mViewModal = ViewModal;
        synchronized(this) {
            // Flag 3 lies in both the 0x1d and 0x1a masks, so swapping the view-model reloads
            // name, id and image together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is EName, 1
        // is EImageUrl and 2 is EId. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModalEName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModalEImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModalEId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModalEName(androidx.databinding.ObservableField<java.lang.String> ViewModalEName, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks flag 0.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModalEImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModalEImageUrl, int fieldId) {
        // Same rule as for EName, but it marks flag 1, so only the image is reloaded.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModalEId(androidx.databinding.ObservableField<java.lang.String> ViewModalEId, int fieldId) {
        // Same rule, marking flag 2; EId shares the 0x1d mask with EName because both feed
        // setUsername.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives while views are
            // being set adds fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModalEName = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModalEImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModalEId = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModalEName = null;
        com.galverel.protracker.utils.base.BaseVM viewModal = mViewModal;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModalEId = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModalEImageUrl = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d covers flags 0, 2, 3 and 4. For example, an EName change sets 0x1: 0x1 & 0x1d
            // is nonzero but 0x1 & 0x1a is zero, so only the username is recomputed.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModal != null) {
                    // read ViewModal.EName
                    ViewModalEName = viewModal.getEName();
                    // read ViewModal.EId
                    ViewModalEId = viewModal.getEId();
                }
                // Runs even when the fields are null, so the watch on slots 0 and 2 moves to the
                // current objects, or is dropped when there is no view-model.
                updateRegistration(0, ViewModalEName);
                updateRegistration(2, ViewModalEId);


                // A null view-model or field leaves the string null, and that null is still passed
                // to setUsername below.
                if (ViewModalEName != null) {
                    // read ViewModal.EName.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModalEName = ViewModalEName.get();
                }
                if (ViewModalEId != null) {
                    // read ViewModal.EId.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModalEId = ViewModalEId.get();
                }
            }
            // 0x1a covers flags 1, 3 and 4: an image URL change, a new view-model or a full
            // rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModal != null) {
                        // read ViewModal.EImageUrl
                        ViewModalEImageUrl = viewModal.getEImageUrl();
                    }
                    updateRegistration(1, ViewModalEImageUrl);

                    if (ViewModalEImageUrl != null) {
                        // read ViewModal.EImageUrl.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModalEImageUrl = ViewModalEImageUrl.get();
                    }
            }
        }
        // Same mask as the read above, so this URL was just fetched. loadImage receives null when
        // there is no view-model or field.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.galverel.protracker.ui.dashboard.BindingAdapterKt.loadImage(this.profileIV, androidxDatabindingViewDataBindingSafeUnboxViewModalEImageUrl);
        }
        // Only a full rebind sets flag 4, so the label (title resource, a space, then
        // version_name) is built after invalidateAll, not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, (tvVersion.getResources().getString(R.string.tech_app_version_title)) + (" ") + tvVersion.getResources().getString(R.string.version_name));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Name and id are always passed together, so a change to either rebuilds the combined
            // text.
            com.galverel.protracker.ui.dashboard.BindingAdapterKt.setUsername(this.userNameTV, androidxDatabindingViewDataBindingSafeUnboxViewModalEName, androidxDatabindingViewDataBindingSafeUnboxViewModalEId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModal.EName
        flag 1 (0x2L): ViewModal.EImageUrl
        flag 2 (0x4L): ViewModal.EId
        flag 3 (0x8L): ViewModal
        flag 4 (0x10L): full rebind (version text)
      flag mapping end*/
}
