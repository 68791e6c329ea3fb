/*
 * Binds the profile layout to a ProfileData model and one click listener, with the phone number
 * field bound both ways. The setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, copies the model's values into the
 * name, number, company and phone views, loads the profile image, attaches the text watcher on a
 * full pass, and points five clickable views at one shared delegate. Edits to the phone field flow
 * back to the model through ePhoneNoEDTandroidTextAttrChanged. No observable fields are watched,
 * so the views change only when setModel, setListener or invalidateAll runs.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galverel.protracker.R;

public class FragmentFprofileBindingImpl extends FragmentFprofileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 23 are filled by id; slots 0 to 9 hold the root and the bound views, for 24
        // slots in all.
        sViewsWithIds.put(R.id.materialCardView2, 10);
        sViewsWithIds.put(R.id.eNumberLL, 11);
        sViewsWithIds.put(R.id.eNumber, 12);
        sViewsWithIds.put(R.id.eCompanyLL, 13);
        sViewsWithIds.put(R.id.eCompanyTV, 14);
        sViewsWithIds.put(R.id.materialCardView3, 15);
        sViewsWithIds.put(R.id.ePhoneNoLL, 16);
        sViewsWithIds.put(R.id.ePhoneNoTV, 17);
        sViewsWithIds.put(R.id.materialCardView4, 18);
        sViewsWithIds.put(R.id.smsOptTitleTv, 19);
        sViewsWithIds.put(R.id.smsOptDescTv, 20);
        sViewsWithIds.put(R.id.smsOptSwitch, 21);
        sViewsWithIds.put(R.id.materialCardView5, 22);
        sViewsWithIds.put(R.id.alertView, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ePhoneNoEDTandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the phone edit text's text changes, once executeBindings has attached the
        // watcher. It reads the current text as a String and stores it with model.setPhoneNumber.
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber
            //         is model.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ePhoneNoEDT);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.galverel.protracker.model.ProfileData model = mModel;



            // The model is read from the field once, so the null test and the call see the same
            // object; with no model the edit is dropped.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // This binding watches no field of the model, so this write does not trigger a
                // rebind of the views.
                model.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentFprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 24-entry array indexed by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentFprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing on the model is observed; the views follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.galverel.protracker.utils.custom.CircleImageView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        // Bound views have their layout tags cleared once they are mapped into the array.
        this.eCompanyName.setTag(null);
        this.eNumberTv.setTag(null);
        this.ePhoneNoEDT.setTag(null);
        this.editImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.phoneEdit.setTag(null);
        this.profileImg.setTag(null);
        this.resetBtn.setTag(null);
        this.savePhoneNumber.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        // Starts with a full rebind and replaces the all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in all three masks (0x5, 0x6 and 0x4), so setting only this bit makes
                // the next pass set every view and attach the text watcher.
                mDirtyFlags = 0x4L;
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
        // Variable id 7 is the model and 5 is the listener. Any other id returns false, and a
        // value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.galverel.protracker.model.ProfileData) variable);
        }
        else if (5 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galverel.protracker.model.ProfileData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x5, so a new model refreshes texts and the image but not
            // the listeners or the watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x6, so a new listener only re-wires the clickable views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable field is ever registered here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String modelGetEmployeeNumber = null;
        // Reading and zeroing the flags inside the lock lets a change made during this pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetCompanyName = null;
        java.lang.String modelGetImageName = null;
        com.galverel.protracker.model.ProfileData model = mModel;
        android.view.View.OnClickListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        java.lang.String modelGetEmployeeName = null;
        java.lang.String modelGetPhoneNumber = null;

        // For example, setModel gives 0x1. Since 0x1 & 0x5 is nonzero, the model is read and the
        // views are set. Since 0x1 & 0x6 and 0x1 & 0x4 are zero, the listeners and the watcher are
        // left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all five strings stay null, and the views are set with null.
                if (model != null) {
                    // read model.employeeNumber
                    modelGetEmployeeNumber = model.getEmployeeNumber();
                    // read model.companyName
                    modelGetCompanyName = model.getCompanyName();
                    // read model.imageName
                    modelGetImageName = model.getImageName();
                    // read model.employeeName
                    modelGetEmployeeName = model.getEmployeeName();
                    // read model.phoneNumber
                    modelGetPhoneNumber = model.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // One OnClickListenerImpl is created on first use and reused afterwards. A null
                // listener leaves the local null, which clears the views' click listeners.
                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eCompanyName, modelGetCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eNumberTv, modelGetEmployeeNumber);
            // On a full pass this runs before the watcher below is attached, so the first text set
            // is not sent back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ePhoneNoEDT, modelGetPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, modelGetEmployeeName);
            com.galverel.protracker.ui.dashboard.BindingAdapterKt.loadImage(this.profileImg, modelGetImageName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full pass. The three null callbacks leave the inverse-binding
            // listener as the only active handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ePhoneNoEDT, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ePhoneNoEDTandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Five views share one delegate, so the listener has to tell them apart by the clicked
            // view.
            this.editImage.setOnClickListener(androidViewViewOnClickListener);
            this.phoneEdit.setOnClickListener(androidViewViewOnClickListener);
            this.profileImg.setOnClickListener(androidViewViewOnClickListener);
            this.resetBtn.setOnClickListener(androidViewViewOnClickListener);
            this.savePhoneNumber.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that onClick forwards to; a rebind replaces it in place, so the views keep
         * the same wrapper.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the result can go straight to
            // setOnClickListener.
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
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
