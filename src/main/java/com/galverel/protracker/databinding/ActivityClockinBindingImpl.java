/*
 * Binds the clock-in layout to a BaseVM by mapping layout views to array slots and tracking work
 * in a five-bit dirty mask. The constructor receives the slot array from mapBindings and hands
 * each slot to the superclass. setViewModal and the three observable-field callbacks only set bits
 * and ask for a rebind. executeBindings later reads and clears the mask under the lock and updates
 * the profile image, version text and user name only for the bits that are set. The image URL,
 * name and id ObservableFields are registered in slots 0 to 2, so changing any of them re-enters
 * through onFieldChange.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.BR;
import com.galverel.protracker.R;

public class ActivityClockinBindingImpl extends ActivityClockinBinding {

    /**
     * No included layouts, so mapBindings resolves no child bindings here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Indices 0 to 3 are absent
        // because those views are found through their binding tags, which the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.cToolbar, 5);
        sViewsWithIds.put(R.id.rlTitle, 6);
        sViewsWithIds.put(R.id.backBtn, 7);
        sViewsWithIds.put(R.id.ivLogo, 8);
        sViewsWithIds.put(R.id.ivMore, 9);
        sViewsWithIds.put(R.id.userCard, 10);
        sViewsWithIds.put(R.id.constraintLayout, 11);
        sViewsWithIds.put(R.id.sheetTV, 12);
        sViewsWithIds.put(R.id.clockInContainer, 13);
        sViewsWithIds.put(R.id.jobTxt, 14);
        sViewsWithIds.put(R.id.spinnerll, 15);
        sViewsWithIds.put(R.id.jobSelect, 16);
        sViewsWithIds.put(R.id.selectedJobTxt, 17);
        sViewsWithIds.put(R.id.headerCard, 18);
        sViewsWithIds.put(R.id.listHeader, 19);
        sViewsWithIds.put(R.id.headerJobTV, 20);
        sViewsWithIds.put(R.id.headerActivityTV, 21);
        sViewsWithIds.put(R.id.headerDateTV, 22);
        sViewsWithIds.put(R.id.headerTimeTV, 23);
        sViewsWithIds.put(R.id.jobDataRecyclerView, 24);
        sViewsWithIds.put(R.id.noRecordFound, 25);
        sViewsWithIds.put(R.id.clockInbtn, 26);
        sViewsWithIds.put(R.id.clockoutBtn, 27);
        sViewsWithIds.put(R.id.tvInstruction, 28);
        sViewsWithIds.put(R.id.rlCrew, 29);
        sViewsWithIds.put(R.id.llCrewContent, 30);
        sViewsWithIds.put(R.id.btnCrew, 31);
        sViewsWithIds.put(R.id.rvDrewSelectList, 32);
        sViewsWithIds.put(R.id.clockInOutbtn, 33);
        sViewsWithIds.put(R.id.llCrewMore, 34);
        sViewsWithIds.put(R.id.swAssignWo, 35);
        sViewsWithIds.put(R.id.swShowCrewList, 36);
        sViewsWithIds.put(R.id.clockInOutbtnRemove, 37);
        sViewsWithIds.put(R.id.constraintLayout2, 38);
        sViewsWithIds.put(R.id.straightTimeContainer, 39);
        sViewsWithIds.put(R.id.straightTV, 40);
        sViewsWithIds.put(R.id.straightTimeTV, 41);
        sViewsWithIds.put(R.id.overTimeContainer, 42);
        sViewsWithIds.put(R.id.overTimeTV, 43);
        sViewsWithIds.put(R.id.overTimeValue, 44);
        sViewsWithIds.put(R.id.alertView, 45);
        sViewsWithIds.put(R.id.circular_progress_bar, 46);
        sViewsWithIds.put(R.id.circular_progress_bar_job, 47);
    }

    /**
     * mapBindings walks the view tree from root and fills an array of 48 slots, one more than the
     * highest index 47 in the table.
     */
    public ActivityClockinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type its superclass parameter expects; 3 is the number of observable
     * registrations used by updateRegistration slots 0, 1 and 2.
     */
    private ActivityClockinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[45]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (com.galverel.protracker.utils.custom.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.SwitchCompat) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // These four views (slots 0, 2, 1 and 3) were located by tag, so the tags are cleared once
        // resolved. setRootTag stores this binding on the root, and invalidateAll schedules the
        // first full binding pass.
        this.mainContent.setTag(null);
        this.profileIV.setTag(null);
        this.tvVersion.setTag(null);
        this.userNameTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but the gates still cover every view: 0x10 & 0x19 = 0x10
                // and 0x10 & 0x1e = 0x10 are nonzero, and 0x10 alone gates the version text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x10 from invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted, the same id setViewModal passes to notifyPropertyChanged. Any
        // other id returns false so the caller knows this layout has no such variable.
        if (12 == variableId) {
            setViewModal((com.galverel.protracker.utils.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set; bit 0x8 appears in both 0x19 and 0x1e, so image
     * and name are re-read. Because 0x8 & 0x10 is 0, the version text is not rebuilt.
     */
    public void setViewModal(@Nullable com.galverel.protracker.utils.base.BaseVM ViewModal) {
        this.mViewModal = ViewModal;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding's property 12 before scheduling the rebind;
        // requestRebind only queues executeBindings and does not run it immediately.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the image
        // URL, 1 the name and 2 the id. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModalEImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModalEName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModalEId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModalEImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModalEImageUrl, int fieldId) {
        // ObservableField reports value changes with BR._all. Returning true makes the base class
        // request a rebind, and bit 0x1 then selects the image branch (0x1 & 0x19 != 0).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModalEName(androidx.databinding.ObservableField<java.lang.String> ViewModalEName, int fieldId) {
        // Bit 0x2 passes the 0x1e gate, which also re-reads the id because setUsername needs both
        // values.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModalEId(androidx.databinding.ObservableField<java.lang.String> ViewModalEId, int fieldId) {
        // Bit 0x4 passes the 0x1e gate, which re-reads the name along with the id.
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
        // The mask is copied and zeroed under the lock, so bits set by a callback during this pass
        // survive and trigger the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModalEImageUrlGet = null;
        java.lang.String viewModalEName = null;
        java.lang.String viewModalEId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModalEImageUrl = null;
        com.galverel.protracker.utils.base.BaseVM viewModal = mViewModal;
        androidx.databinding.ObservableField<java.lang.String> viewModalEName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModalEId1 = null;

        // 0x1f covers all five bits; when none is set, no view-model getters are called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines bit 0 (image URL), bit 3 (model) and bit 4 (full invalidation).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModal != null) {
                        // read viewModal.EImageUrl
                        viewModalEImageUrl = viewModal.getEImageUrl();
                    }
                    // Moves the slot-0 listener onto the current field. With a null model or null
                    // field, null is registered, which drops the old listener, and the URL stays
                    // null.
                    updateRegistration(0, viewModalEImageUrl);


                    if (viewModalEImageUrl != null) {
                        // read viewModal.EImageUrl.get()
                        viewModalEImageUrlGet = viewModalEImageUrl.get();
                    }
            }
            // 0x1e combines bits 1, 2, 3 and 4, so a change to either name or id re-reads both
            // fields.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModal != null) {
                        // read viewModal.EName
                        viewModalEName1 = viewModal.getEName();
                        // read viewModal.EId
                        viewModalEId1 = viewModal.getEId();
                    }
                    // Slots 1 and 2 must match the onFieldChange cases for name and id, or changes
                    // would be routed to the wrong handler.
                    updateRegistration(1, viewModalEName1);
                    updateRegistration(2, viewModalEId1);


                    if (viewModalEName1 != null) {
                        // read viewModal.EName.get()
                        viewModalEName = viewModalEName1.get();
                    }
                    if (viewModalEId1 != null) {
                        // read viewModal.EId.get()
                        viewModalEId = viewModalEId1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs under the same 0x19 gate as the read, so the URL passed is fresh, or null when
            // the model or field is missing.
            com.galverel.protracker.ui.dashboard.BindingAdapterKt.loadImage(this.profileIV, viewModalEImageUrlGet);
        }
        // Only a full invalidation rebuilds this text because it depends on string resources
        // alone; for example, a title and a version name are joined with one space.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, this.tvVersion.getResources().getString(R.string.tech_app_version_title) + ' ' + this.tvVersion.getResources().getString(R.string.version_name));
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Both values come from the same gated read and either may be null; the adapter
            // receives them together.
            com.galverel.protracker.ui.dashboard.BindingAdapterKt.setUsername(this.userNameTV, viewModalEName, viewModalEId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModal.EImageUrl
        flag 1 (0x2L): viewModal.EName
        flag 2 (0x4L): viewModal.EId
        flag 3 (0x8L): viewModal
        flag 4 (0x10L): null
    flag mapping end*/
}
