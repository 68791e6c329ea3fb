/*
 * Keeps a home screen layout in step with a HomeVM and a single click listener. The setters and
 * the observable-field callbacks only record what changed, as bits in mDirtyFlags, and then ask
 * for a rebind. executeBindings later takes and clears those bits under the object's lock. It
 * reads the view model's name, number and image-url fields, registers for their changes, and
 * pushes the values into the user name text, the profile image and the click listeners of eight
 * buttons. The constructor must call invalidateAll so that the first pass sets every bound view.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galverel.protracker.R;
import com.galverel.protracker.ui.dashboard.ui.home.HomeVM;

public class FragmentFhomeBindingImpl extends FragmentFhomeBinding {

    /**
     * Null because this layout is bound with no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings fills; the unlisted slots 0 to 10
     * hold the root and the views with bound attributes, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 11 to 32 here, so together with slots 0 to 10 they fill the 33 slots
        // passed to mapBindings; any slot index must stay below that count.
        sViewsWithIds.put(R.id.llContainer, 11);
        sViewsWithIds.put(R.id.userCard, 12);
        sViewsWithIds.put(R.id.constraintLayout, 13);
        sViewsWithIds.put(R.id.constraintLayout2, 14);
        sViewsWithIds.put(R.id.straightTimeContainer, 15);
        sViewsWithIds.put(R.id.straightTV, 16);
        sViewsWithIds.put(R.id.straightTimeTV, 17);
        sViewsWithIds.put(R.id.reimburseContainer, 18);
        sViewsWithIds.put(R.id.reimburseTV, 19);
        sViewsWithIds.put(R.id.reimbursePriceTV, 20);
        sViewsWithIds.put(R.id.overTimeContainer, 21);
        sViewsWithIds.put(R.id.overTimeTV, 22);
        sViewsWithIds.put(R.id.overTimeValue, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
        sViewsWithIds.put(R.id.emptyTxt, 25);
        sViewsWithIds.put(R.id.btnCard, 26);
        sViewsWithIds.put(R.id.challengeBtnLayout, 27);
        sViewsWithIds.put(R.id.payadminMsgBadge, 28);
        sViewsWithIds.put(R.id.scheduleBadge, 29);
        sViewsWithIds.put(R.id.badge, 30);
        sViewsWithIds.put(R.id.alertView, 31);
        sViewsWithIds.put(R.id.loader, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentFhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns a 33-entry array indexed by
        // the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentFhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observable fields this binding can watch, matching registration slots
        // 0 to 2 in executeBindings. The views follow the parent constructor's parameter order, so
        // a swapped slot wires the wrong view without any error.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[31]
            , (android.view.View) bindings[30]
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (com.galverel.protracker.utils.custom.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Bound views have their layout tags cleared once they are mapped into the array.
        this.PTOBtn.setTag(null);
        this.QrCode.setTag(null);
        this.btnAbsentToday.setTag(null);
        this.challengeBtn.setTag(null);
        this.clockInBtn.setTag(null);
        this.lateNoticeBtn.setTag(null);
        // The root ConstraintLayout comes from slot 0 and is kept in a private field here rather
        // than passed to the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileIV.setTag(null);
        this.scheduleBtn.setTag(null);
        this.timeOff.setTag(null);
        this.userNameTV.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        // Starts with a full rebind and overwrites the all-ones field initializer with the single
        // flag 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x20 is in all three masks tested by executeBindings (0x33, 0x34 and 0x28), so
        // setting only this bit makes the next pass refresh every bound view; any pending bits are
        // replaced because a full pass covers them.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Stays true from any change until the executeBindings pass that clears the flags.
     */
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
        if (5 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setViewModal((HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x28, so a new listener re-wires the button listeners
            // without re-reading the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModal(@Nullable HomeVM ViewModal) {
        this.mViewModal = ViewModal;
        synchronized(this) {
            // Bit 0x10 is in masks 0x33 and 0x34 but not in 0x28, so a new view model re-reads the
            // name, number and image url and moves the field registrations to it, while the click
            // listeners stay untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModalEName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModalENumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModalEImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModalEName(androidx.databinding.ObservableField<java.lang.String> ViewModalEName, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its whole value is set; any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModalENumber(androidx.databinding.ObservableField<java.lang.String> ViewModalENumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 shares mask 0x33 with the name, so a number change also rewrites the
                    // user name text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModalEImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModalEImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 only reaches mask 0x34, so an image url change reloads the profile
                    // image and nothing else.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModalENameGet = null;
        java.lang.String viewModalENumberGet = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // The view model and listener are copied to locals once, so a setter running mid-pass
        // cannot mix old and new values in one bind.
        com.galverel.protracker.ui.dashboard.ui.home.HomeVM viewModal = mViewModal;
        androidx.databinding.ObservableField<java.lang.String> viewModalENumber = null;
        java.lang.String viewModalEImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModalEName = null;
        android.view.View.OnClickListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> viewModalEImageUrl = null;

        // For example, setting eName gives flags 0x1. Since 0x1 & 0x33 is nonzero, this block and
        // the user name update run. Since 0x1 & 0x34 and 0x1 & 0x28 are zero, the image and the
        // listeners are skipped.
        if ((dirtyFlags & 0x33L) != 0) {



                if (viewModal != null) {
                    // read viewModal.eName
                    viewModalEName = viewModal.getEName();
                    // read viewModal.eNumber
                    viewModalENumber = viewModal.getENumber();
                }
            // Registering on each pass moves the watch to the current view model's fields. With no
            // view model both fields stay null, which drops the earlier registration in that slot,
            // and the text values passed on stay null.
            updateRegistration(0, viewModalEName);
            updateRegistration(1, viewModalENumber);


                    if (viewModalEName != null) {
                        // read viewModal.eName.get()
                        viewModalENameGet = viewModalEName.get();
                    }
                    if (viewModalENumber != null) {
                        // read viewModal.eNumber.get()
                        viewModalENumberGet = viewModalENumber.get();
                    }
        }
        // Runs for an image url change, a new view model or a full pass.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModal != null) {
                    // read viewModal.eImageUrl
                    viewModalEImageUrl = viewModal.getEImageUrl();
                }
            updateRegistration(2, viewModalEImageUrl);


            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModalEImageUrl != null) {
                        // read viewModal.eImageUrl.get()
                        viewModalEImageUrlGet = viewModalEImageUrl.get();
                    }
            }
        }
        // Runs for a new listener or a full pass. One OnClickListenerImpl is created on first use
        // and reused afterwards, and setValue points it at the current listener. A null listener
        // leaves the local null, so every button gets a null click listener.
        if ((dirtyFlags & 0x28L) != 0) {



                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // All eight buttons share one delegate, so the listener has to tell them apart by the
            // clicked view it receives.
            this.PTOBtn.setOnClickListener(androidViewViewOnClickListener);
            this.QrCode.setOnClickListener(androidViewViewOnClickListener);
            this.btnAbsentToday.setOnClickListener(androidViewViewOnClickListener);
            this.challengeBtn.setOnClickListener(androidViewViewOnClickListener);
            this.clockInBtn.setOnClickListener(androidViewViewOnClickListener);
            this.lateNoticeBtn.setOnClickListener(androidViewViewOnClickListener);
            this.scheduleBtn.setOnClickListener(androidViewViewOnClickListener);
            this.timeOff.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives null when there is no view model or the field holds null.
            com.galverel.protracker.ui.dashboard.BindingAdapterKt.loadImage(this.profileIV, viewModalEImageUrlGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Name and number are passed together, so a change to either one refreshes the whole
            // text.
            com.galverel.protracker.ui.dashboard.BindingAdapterKt.setUsername(this.userNameTV, viewModalENameGet, viewModalENumberGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that onClick forwards to; a rebind replaces it in place, so the views keep
         * the same wrapper object.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so the result can go straight to setOnClickListener to
         * clear it.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModal.eName
        flag 1 (0x2L): viewModal.eNumber
        flag 2 (0x4L): viewModal.eImageUrl
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModal
        flag 5 (0x20L): null
    flag mapping end*/
}
