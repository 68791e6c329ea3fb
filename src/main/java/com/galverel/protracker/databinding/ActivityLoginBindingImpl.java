/*
 * Implements the login binding with dirty-bit tracking. Setters and observable-field callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads only the view-model fields the set bits call for, re-registers listeners on them and
 * pushes their values into the views. Four inverse listeners work the other way, copying text
 * typed into the company, number and password fields back into the matching ObservableField, which
 * sets a dirty bit through onFieldChange. The invalidateAll bit, set by the constructor, also runs
 * one-time work: it attaches those text watchers and fills the version label.
 */
package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the IDs of views that have no binding expression to their slots, 9 to 27, in the
        // bindings array. Slots 0 to 8 hold the root and the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidline_start, 9);
        sViewsWithIds.put(R.id.guidline_end, 10);
        sViewsWithIds.put(R.id.guidline_top, 11);
        sViewsWithIds.put(R.id.login_logo, 12);
        sViewsWithIds.put(R.id.loginHeaderTV, 13);
        sViewsWithIds.put(R.id.rlVerityNumber, 14);
        sViewsWithIds.put(R.id.rememberBox, 15);
        sViewsWithIds.put(R.id.forgotPassTV, 16);
        sViewsWithIds.put(R.id.newOnProt, 17);
        sViewsWithIds.put(R.id.tvNotificationCenter, 18);
        sViewsWithIds.put(R.id.loginLoader, 19);
        sViewsWithIds.put(R.id.newUserTV, 20);
        sViewsWithIds.put(R.id.signUpTV, 21);
        sViewsWithIds.put(R.id.imageView5, 22);
        sViewsWithIds.put(R.id.tvNote, 23);
        sViewsWithIds.put(R.id.llLogin, 24);
        sViewsWithIds.put(R.id.RegisterBtn, 25);
        sViewsWithIds.put(R.id.CancelBtn, 26);
        sViewsWithIds.put(R.id.alertView, 27);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener eCompanyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher attached in executeBindings. It reads the current company
        // text and writes it into eCompany, which sets dirty bit 0x8 through onFieldChange and so
        // reruns the login button check. If the view model or its field is null, the typed text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.eCompany.get()
            //         is viewModel.getECompany().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eCompany);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
            // viewModel.getECompany()
            androidx.databinding.ObservableField<java.lang.String> viewModelECompany = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelECompany = viewModel.getECompany();
                if (viewModelECompany != null) {
                    viewModelECompany.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener eNumberEDTandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the typed number into eNumber. The rebind that follows under bit 0x1 also copies
        // the number into eNumberEDTRemove.
        @Override
        public void onChange() {
            // Inverse of viewModel.eNumber.get()
            //         is viewModel.getENumber().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eNumberEDT);
            // viewModel
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getENumber()
            androidx.databinding.ObservableField<java.lang.String> viewModelENumber = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelENumber = viewModel.getENumber();
                if (viewModelENumber != null) {
                    viewModelENumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener eNumberEDTRemoveandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This listener also writes eNumber, so both number fields share one value; typing here
        // refreshes eNumberEDT in the next rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.eNumber.get()
            //         is viewModel.getENumber().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eNumberEDTRemove);
            // viewModel
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getENumber()
            androidx.databinding.ObservableField<java.lang.String> viewModelENumber = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelENumber = viewModel.getENumber();
                if (viewModelENumber != null) {
                    viewModelENumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener ePasseordEDTandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the typed password into ePassword, which sets bit 0x2 and reruns the login button
        // check together with the company value.
        @Override
        public void onChange() {
            // Inverse of viewModel.ePassword.get()
            //         is viewModel.getEPassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ePasseordEDT);
            // viewModel.getEPassword()
            androidx.databinding.ObservableField<java.lang.String> viewModelEPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEPassword = viewModel.getEPassword();
                if (viewModelEPassword != null) {
                    viewModelEPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The bits are 0x1 eNumber, 0x2 ePassword, 0x4 eNoStatus, 0x8 eCompany, 0x10 viewModel and
     * 0x20 full refresh. The field starts with all bits set; the constructor's invalidateAll then
     * sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, covering slots 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields tracked, with local IDs 0 to 3, matching the cases
        // in onFieldChange. Each argument below takes its view from a fixed slot, so the slot
        // numbers here must agree with sViewsWithIds and the tag-mapped slots 0 to 8.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[25]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[27]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the views that mapping located by tag; the root's tag is then set by
        // setRootTag.
        this.eCompany.setTag(null);
        this.eNumberEDT.setTag(null);
        this.eNumberEDTRemove.setTag(null);
        this.ePasseordEDT.setTag(null);
        this.loginBtn.setTag(null);
        this.tvVersion.setTag(null);
        this.verifyBtn.setTag(null);
        this.verifyBtnRemove.setTag(null);
        this.viewMain.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with only the full-refresh bit. The views show
        // view-model values after that pass, not when the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed in. 0x20 alone is enough because every mask in
                // executeBindings includes it; for example, 0x31 & 0x20 is nonzero, so every
                // section runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a callback since the last pass, means work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the ID this binding uses for its view model, the same one setViewModel notifies.
        // Any other ID is ignored and reported as not set.
        if (13 == variableId) {
            setViewModel((com.galverel.protracker.ui.auth.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galverel.protracker.ui.auth.LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every field mask, so a new model reloads and re-registers all four
            // fields. The one-time 0x20 work is not repeated.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is eNumber,
        // 1 ePassword, 2 eNoStatus and 3 eCompany. The return value tells the base class whether
        // to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelENumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelENoStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelECompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelENumber(androidx.databinding.ObservableField<java.lang.String> ViewModelENumber, int fieldId) {
        // ObservableField.set notifies with field ID 0, the whole-object change, so only that ID
        // marks the number dirty; the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelEPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelENoStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelENoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelECompany(androidx.databinding.ObservableField<java.lang.String> ViewModelECompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared together under the lock. A change that arrives during
        // this pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelENoStatusGet = null;
        com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelECompany = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelENumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelENoStatus = null;
        java.lang.String techAppVersionTitle = null;
        java.lang.String versionName = null;
        java.lang.String viewModelENumberGet = null;
        java.lang.String viewModelEPasswordGet = null;
        java.lang.String viewModelECompanyGet = null;

        // 0x3f covers every bit, so with no bits set the method does nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 stands for eNumber, viewModel or full refresh. For example, after a number is
            // typed only 0x1 is set; 0x1 & 0x31 is nonzero, so eNumber is read again while the
            // password and company reads are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eNumber
                        viewModelENumber = viewModel.getENumber();
                    }
                    // This runs even when the view model is null, so a null field drops any
                    // listener on the old field; otherwise it moves the listener to the current
                    // field.
                    updateRegistration(0, viewModelENumber);


                    if (viewModelENumber != null) {
                        // read viewModel.eNumber.get()
                        viewModelENumberGet = viewModelENumber.get();
                    }
            }
            // 0x3a joins ePassword, eCompany, viewModel and full refresh. Both values are read
            // together because the login button check below needs both, even when only one of them
            // changed.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ePassword
                        viewModelEPassword = viewModel.getEPassword();
                        // read viewModel.eCompany
                        viewModelECompany = viewModel.getECompany();
                    }
                    updateRegistration(1, viewModelEPassword);
                    updateRegistration(3, viewModelECompany);


                    if (viewModelEPassword != null) {
                        // read viewModel.ePassword.get()
                        viewModelEPasswordGet = viewModelEPassword.get();
                    }
                    if (viewModelECompany != null) {
                        // read viewModel.eCompany.get()
                        viewModelECompanyGet = viewModelECompany.get();
                    }
            }
            // 0x34 stands for eNoStatus, viewModel or full refresh.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eNoStatus
                        viewModelENoStatus = viewModel.getENoStatus();
                    }
                    updateRegistration(2, viewModelENoStatus);


                    if (viewModelENoStatus != null) {
                        // read viewModel.eNoStatus.get()
                        viewModelENoStatusGet = viewModelENoStatus.get();
                    }
            }
        }
        // 0x38 leaves out the password bit, so a password change rereads eCompany but does not
        // rewrite the company field.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eCompany, viewModelECompanyGet);
        }
        // Only the full-refresh bit from invalidateAll reaches this block. The watchers and the
        // version label are therefore set once per invalidateAll, not on each field change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eCompanyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eNumberEDT, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eNumberEDTandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eNumberEDTRemove, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eNumberEDTRemoveandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ePasseordEDT, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ePasseordEDTandroidTextAttrChanged);
            techAppVersionTitle = tvVersion.getResources().getString(R.string.tech_app_version_title);
            versionName = tvVersion.getResources().getString(R.string.version_name);
            // The label is the title string, one space and the version name string, both read from
            // resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, techAppVersionTitle + " " + versionName);
        }
        // Both number fields get the same value, which keeps them in step whichever one was
        // edited.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eNumberEDT, viewModelENumberGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eNumberEDTRemove, viewModelENumberGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ePasseordEDT, viewModelEPasswordGet);
        }
        // Uses the company and password values read under the same mask; with a null view model
        // both values are null.
        if ((dirtyFlags & 0x3aL) != 0) {

            com.galverel.protracker.ui.auth.LoginAdaptersKt.disableLogin(this.loginBtn, viewModelECompanyGet, viewModelEPasswordGet);
        }
        // The status text and isVerified are applied to both verify buttons in the same pass.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyBtn, viewModelENoStatusGet);
            com.galverel.protracker.ui.auth.LoginAdaptersKt.isVerified(this.verifyBtn, viewModelENoStatusGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyBtnRemove, viewModelENoStatusGet);
            com.galverel.protracker.ui.auth.LoginAdaptersKt.isVerified(this.verifyBtnRemove, viewModelENoStatusGet);
        }
    }
}
