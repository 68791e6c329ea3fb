/*
 * Binds the login layout to a `LoginVM`, with text flowing both ways. `setViewModel` stores the
 * model and raises flag 0x4. Changes to the model's eNoStatus and eNumber fields raise 0x1 and 0x2
 * through `onFieldChange`, and `invalidateAll` raises 0x8. `executeBindings` takes and clears the
 * flags under the lock. It then re-registers only the observables whose bits are set, reads their
 * values and pushes them to the views. Text typed into `eNumberEDT` travels back to `eNumber`
 * through the inverse listener that `executeBindings` installs.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galverel.protracker.R;

public class ActivityAuthBindingImpl extends ActivityAuthBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only unbound views with ids are listed, at slots 6–11. Slots 1–5 hold the views that
        // carry bound expressions, which the constructor reads from `bindings[1]` to
        // `bindings[5]`.
        sViewsWithIds.put(R.id.guidline_start, 6);
        sViewsWithIds.put(R.id.guidline_end, 7);
        sViewsWithIds.put(R.id.guidline_top, 8);
        sViewsWithIds.put(R.id.login_logo, 9);
        sViewsWithIds.put(R.id.imageView5, 10);
        sViewsWithIds.put(R.id.alertView, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Writes text typed into eNumberEDT back to viewModel.eNumber
    private androidx.databinding.InverseBindingListener eNumberEDTandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String; it runs on each text change once the
            // watcher is installed.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eNumberEDT);
            com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getENumber()
            androidx.databinding.ObservableField<java.lang.String> viewModelENumber = null;

            // When either the model or its eNumber field is null, the typed text is dropped rather
            // than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelENumber = viewModel.getENumber();

                if (viewModelENumber != null) {
                    // `set` notifies with `_all`, which raises flag 0x2. The next pass writes the
                    // same string back, and `TextViewBindingAdapter.setText` leaves the view
                    // untouched when the text already matches, so the round trip does not loop.
                    viewModelENumber.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eNoStatus
        flag 1 (0x2L): viewModel.eNumber
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    private ActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: id 0 for eNoStatus and id 1 for eNumber. These are the ids used by
        // `updateRegistration` and switched on in `onFieldChange`.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags the bound views carried in the layout, leaving their tags free.
        this.eNumberEDT.setTag(null);
        this.gotoSignup.setTag(null);
        this.gotologin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVersion.setTag(null);
        this.verifyBtn.setTag(null);
        setRootTag(root);
        // Runs the first full pass. This overwrites the all-ones initial flags with 0x8.
        invalidateAll();
    }

    public ActivityAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the root at 0, the five bound views at 1–5 and the six views at 6–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone still reaches every branch: 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8. It
                // also runs the one-time setup guarded by 0x8 alone.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only `BR.viewModel` (13). Any other id, including `BR.viewModal` (12), returns
        // false and changes nothing.
        if (com.galverel.protracker.BR.viewModel == variableId) {
            setViewModel((com.galverel.protracker.ui.auth.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galverel.protracker.ui.auth.LoginVM ViewModel) {
        // The model reference is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Both read masks contain 0x4, 0xd = 0x1|0x4|0x8 and 0xe = 0x2|0x4|0x8, so a new model
            // makes the next pass reread both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.galverel.protracker.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the index given to `updateRegistration`; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelENoStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelENumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelENoStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelENoStatus, int fieldId) {
        // Only whole-field notifications mark the binding dirty; any other `fieldId` returns false
        // and schedules no rebind.
        if (fieldId == com.galverel.protracker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelENumber(androidx.databinding.ObservableField<java.lang.String> ViewModelENumber, int fieldId) {
        if (fieldId == com.galverel.protracker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelENoStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelENoStatus = null;
        java.lang.String viewModelENumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelENumber = null;
        com.galverel.protracker.ui.auth.LoginVM viewModel = mViewModel;

        // 0xf covers all four flags, so any dirty bit enters the read block.
        if ((dirtyFlags & 0xfL) != 0) {


            // An eNoStatus change sets only 0x1. Since 0x1 & 0xd ≠ 0 and 0x1 & 0xe = 0, the
            // eNumber branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getENoStatus()
                        viewModelENoStatus = viewModel.getENoStatus();
                    }
                    // Moves the listener in slot 0 onto the current observable, or drops it when
                    // that observable is null. Fields of a replaced model then stop triggering
                    // rebinds.
                    updateRegistration(0, viewModelENoStatus);


                    if (viewModelENoStatus != null) {
                        // read viewModel.getENoStatus().get()
                        viewModelENoStatusGet = viewModelENoStatus.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getENumber()
                        viewModelENumber = viewModel.getENumber();
                    }
                    // Same as slot 0, for the eNumber observable in slot 1.
                    updateRegistration(1, viewModelENumber);


                    if (viewModelENumber != null) {
                        // read viewModel.getENumber().get()
                        viewModelENumberGet = viewModelENumber.get();
                    }
            }
        }
        // With a null model or null field, this writes null text into the field.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eNumberEDT, viewModelENumberGet);
        }
        // Only `invalidateAll` raises 0x8, so the watcher and the version label are set once per
        // full invalidation, not on each value change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Installs the inverse listener with no other callbacks; the three nulls leave those
            // hooks unused.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eNumberEDT, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , eNumberEDTandroidTextAttrChanged);
            // The label is the version-title string, a space, then the version-name string, both
            // read from resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, java.lang.String.valueOf(this.tvVersion.getResources().getString(R.string.tech_app_version_title))+" "+java.lang.String.valueOf(this.tvVersion.getResources().getString(R.string.version_name)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same eNoStatus string, possibly null, goes to both `disableBtn` calls, to
            // `verifyBtn`'s text and to `isVerified`. All four therefore update together.
            com.galverel.protracker.ui.auth.LoginAdaptersKt.disableBtn(this.gotoSignup, viewModelENoStatusGet);
            com.galverel.protracker.ui.auth.LoginAdaptersKt.disableBtn(this.gotologin, viewModelENoStatusGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyBtn, viewModelENoStatusGet);
            com.galverel.protracker.ui.auth.LoginAdaptersKt.isVerified(this.verifyBtn, viewModelENoStatusGet);
        }
    }
}
