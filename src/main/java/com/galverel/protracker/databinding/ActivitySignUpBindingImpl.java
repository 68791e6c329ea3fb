/*
 * Connects the sign-up screen's views to a LoginVM in both directions. Six text fields show the
 * view model's ObservableField<String> values, and typed edits are written back by six
 * inverse-binding listeners. Every change sets bits in mDirtyFlags: a new view model, a change in
 * one of the six observed fields, or a full invalidation. requestRebind then leads to
 * executeBindings, which takes and clears the mask under the object lock and updates only the
 * views whose bits are set. Text watchers and the version label are set only on a
 * full-invalidation pass, and the sign-up button gets all six current values on every pass.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 9 to 29 of the bindings array. Slots 0 to 8 are absent here:
     * they are the nine views whose tags the constructor clears, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidline_bottom, 9);
        sViewsWithIds.put(R.id.imageView5, 10);
        sViewsWithIds.put(R.id.signUpScroll, 11);
        sViewsWithIds.put(R.id.guidline_start, 12);
        sViewsWithIds.put(R.id.guidline_end, 13);
        sViewsWithIds.put(R.id.guidline_top, 14);
        sViewsWithIds.put(R.id.signUp_logo, 15);
        sViewsWithIds.put(R.id.loginHeaderTV, 16);
        sViewsWithIds.put(R.id.llProfileImage, 17);
        sViewsWithIds.put(R.id.btnProfileImage, 18);
        sViewsWithIds.put(R.id.agreeLL, 19);
        sViewsWithIds.put(R.id.smsOptCheckBox, 20);
        sViewsWithIds.put(R.id.smsOptTitleTv, 21);
        sViewsWithIds.put(R.id.tvNotificationCenter, 22);
        sViewsWithIds.put(R.id.llButtons, 23);
        sViewsWithIds.put(R.id.cancelBtn, 24);
        sViewsWithIds.put(R.id.signUpLoader, 25);
        sViewsWithIds.put(R.id.newUserTV, 26);
        sViewsWithIds.put(R.id.loginTV, 27);
        sViewsWithIds.put(R.id.discriptionTV, 28);
        sViewsWithIds.put(R.id.alertView, 29);
    }
    // Inverse binding: writes the edited text back into the view model
    private androidx.databinding.InverseBindingListener eCompanyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The typed text is dropped when no view model is set or its eCompany field is null,
            // so edits made before setViewModel never reach the model. Setting the field notifies
            // its observers, which sets bit 0x20 through onFieldChange and schedules a rebind.
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eCompany);
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelECompany = viewModel.getECompany();
                if (viewModelECompany != null) {
                    viewModelECompany.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern as the listener above, writing eNameEDT into eName.
     */
    private androidx.databinding.InverseBindingListener eNameEDTandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eNameEDT);
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEName = viewModel.getEName();
                if (viewModelEName != null) {
                    viewModelEName.set(textString);
                }
            }
        }
    };
    /**
     * Writes eNumberEDT into eNumber.
     */
    private androidx.databinding.InverseBindingListener eNumberEDTandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eNumberEDT);
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelENumber = viewModel.getENumber();
                if (viewModelENumber != null) {
                    viewModelENumber.set(textString);
                }
            }
        }
    };
    /**
     * Writes ePasswordEDT into ePassword.
     */
    private androidx.databinding.InverseBindingListener ePasswordEDTandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ePasswordEDT);
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEPassword = viewModel.getEPassword();
                if (viewModelEPassword != null) {
                    viewModelEPassword.set(textString);
                }
            }
        }
    };
    /**
     * The phone field ePhoneNo writes into the view model's ePhone property.
     */
    private androidx.databinding.InverseBindingListener ePhoneNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ePhoneNo);
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEPhone = viewModel.getEPhone();
                if (viewModelEPhone != null) {
                    viewModelEPhone.set(textString);
                }
            }
        }
    };
    /**
     * The confirm field ecPasswordEDT writes into eCnfPassword, not ePassword.
     */
    private androidx.databinding.InverseBindingListener ecPasswordEDTandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ecPasswordEDT);
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelECnfPassword = viewModel.getECnfPassword();
                if (viewModelECnfPassword != null) {
                    viewModelECnfPassword.set(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 30-slot array, indices 0 to 29, using
     * sViewsWithIds for the views found by id.
     */
    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields; it must match ids 0 to 5 used by
        // updateRegistration and onFieldChange. Each bindings index is cast to the type the
        // superclass expects at that parameter position.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[29]
            , (com.galverel.protracker.utils.custom.CircleImageView) bindings[18]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ScrollView) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            );
        // The tags on the nine bound views are cleared once mapBindings has located them.
        this.eCompany.setTag(null);
        this.eNameEDT.setTag(null);
        this.eNumberEDT.setTag(null);
        this.ePasswordEDT.setTag(null);
        this.ePhoneNo.setTag(null);
        this.ecPasswordEDT.setTag(null);
        this.signUpBtn.setTag(null);
        this.signUpContainer.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x80 and schedules the first pass, which installs the text watchers and
        // the version text.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask, so any other pending bits are replaced by 0x80. Every mask
     * that executeBindings tests includes 0x80, so all views are refreshed; for example 0x80 &
     * 0xc1 = 0x80, which is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. The field starts as all ones, so this is true even before the
     * constructor's invalidateAll runs.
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

    /**
     * Only variable id 13, the view model, is accepted; any other id returns false and stores
     * nothing. A non-null value that is not a LoginVM throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.galverel.protracker.ui.auth.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x40 is set, so the next pass reads the new model. A null
     * model is allowed: the next pass registers null for all six fields, dropping their listeners,
     * and passes null to every text field and to disableSignUp.
     */
    public void setViewModel(@Nullable com.galverel.protracker.ui.auth.LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration: 0 ePhone, 1 eNumber, 2 ePassword, 3
     * eCnfPassword, 4 eName, 5 eCompany. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelENumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelECnfPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelECompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A bit is set only for fieldId 0, the whole-value notification that ObservableField.set
     * sends. Returning true reports the change so a rebind follows; any other fieldId reports no
     * change. The five handlers below follow the same pattern with bits 0x2 to 0x20.
     */
    private boolean onChangeViewModelEPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelEPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelENumber(androidx.databinding.ObservableField<java.lang.String> ViewModelENumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelEPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelECnfPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelECnfPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEName(androidx.databinding.ObservableField<java.lang.String> ViewModelEName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelECompany(androidx.databinding.ObservableField<java.lang.String> ViewModelECompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change arriving during the pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEPhoneGet = null;
        com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
        java.lang.String viewModelECnfPasswordGet = null;
        java.lang.String viewModelENumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEPhone = null;
        java.lang.String viewModelEPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelECnfPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelECompany = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelENumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEPassword = null;
        java.lang.String viewModelECompanyGet = null;
        java.lang.String viewModelENameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEName = null;

        // 0xff covers every bit, so any dirty bit causes all six fields to be re-read and
        // re-registered, not just the changed one.
        if ((dirtyFlags & 0xffL) != 0) {


                if (viewModel != null) {
                    // read viewModel.ePhone
                    viewModelEPhone = viewModel.getEPhone();
                    // read viewModel.eNumber
                    viewModelENumber = viewModel.getENumber();
                    // read viewModel.ePassword
                    viewModelEPassword = viewModel.getEPassword();
                    // read viewModel.eCnfPassword
                    viewModelECnfPassword = viewModel.getECnfPassword();
                    // read viewModel.eName
                    viewModelEName = viewModel.getEName();
                    // read viewModel.eCompany
                    viewModelECompany = viewModel.getECompany();
                }
                // Ties each local id to the current field object, replacing any earlier
                // registration under that id; with no view model, null is registered and the old
                // listener goes away. These ids must stay in step with onFieldChange.
                updateRegistration(0, viewModelEPhone);
                updateRegistration(1, viewModelENumber);
                updateRegistration(2, viewModelEPassword);
                updateRegistration(3, viewModelECnfPassword);
                updateRegistration(4, viewModelEName);
                updateRegistration(5, viewModelECompany);


                // A null field leaves its value null, and that null is passed on to setText and
                // disableSignUp.
                if (viewModelEPhone != null) {
                    // read viewModel.ePhone.get()
                    viewModelEPhoneGet = viewModelEPhone.get();
                }
                if (viewModelENumber != null) {
                    // read viewModel.eNumber.get()
                    viewModelENumberGet = viewModelENumber.get();
                }
                if (viewModelEPassword != null) {
                    // read viewModel.ePassword.get()
                    viewModelEPasswordGet = viewModelEPassword.get();
                }
                if (viewModelECnfPassword != null) {
                    // read viewModel.eCnfPassword.get()
                    viewModelECnfPasswordGet = viewModelECnfPassword.get();
                }
                if (viewModelEName != null) {
                    // read viewModel.eName.get()
                    viewModelENameGet = viewModelEName.get();
                }
                if (viewModelECompany != null) {
                    // read viewModel.eCompany.get()
                    viewModelECompanyGet = viewModelECompany.get();
                }
        }
        // eCompany is refreshed for its own bit 0x20, the view model bit 0x40 or the full bit
        // 0x80. For example, a mask of 0x01 (ePhone only) gives 0x01 & 0xe0 = 0, so eCompany is
        // left alone.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eCompany, viewModelECompanyGet);
        }
        // Runs only on a full invalidation: the inverse listeners are attached as text watchers,
        // and the version label is filled from the version_name string resource.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eCompanyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eNameEDT, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eNameEDTandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eNumberEDT, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eNumberEDTandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ePasswordEDT, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ePasswordEDTandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ePhoneNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ePhoneNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ecPasswordEDT, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ecPasswordEDTandroidTextAttrChanged);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, this.tvVersion.getResources().getString(R.string.version_name));
        }
        // Each mask below is 0xc0 plus the field's own bit; here it is 0x10 for eName.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eNameEDT, viewModelENameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eNumberEDT, viewModelENumberGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ePasswordEDT, viewModelEPasswordGet);
        }
        // ePhoneNo is driven by bit 0x1, the view model's ePhone property.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ePhoneNo, viewModelEPhoneGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ecPasswordEDT, viewModelECnfPasswordGet);
        }
        // On every pass disableSignUp gets all six values in this order: name, confirm password,
        // phone, number, password, company. That order must match the parameters of disableSignUp.
        if ((dirtyFlags & 0xffL) != 0) {

            com.galverel.protracker.ui.auth.LoginAdaptersKt.disableSignUp(this.signUpBtn, viewModelENameGet, viewModelECnfPasswordGet, viewModelEPhoneGet, viewModelENumberGet, viewModelEPasswordGet, viewModelECompanyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ePhone
        flag 1 (0x2L): viewModel.eNumber
        flag 2 (0x4L): viewModel.ePassword
        flag 3 (0x8L): viewModel.eCnfPassword
        flag 4 (0x10L): viewModel.eName
        flag 5 (0x20L): viewModel.eCompany
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
