/*
 * Concrete binding for activity_forgot that keeps the company field and the view model's eCompany
 * in step in both directions. Changes are recorded as bits in mDirtyFlags under a lock, and
 * executeBindings later takes and clears them in one step before pushing values into the views.
 * Typing in eCompany goes through the inverse listener into viewModel.eCompany, whose change
 * callback sets a flag that leads to a rebind; replacing the view model sets another flag. The
 * first pass also installs the text watcher and writes the version label.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ActivityForgotBindingImpl extends ActivityForgotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array that mapBindings fills; slots 0 to 3
        // are left for the views that carry binding expressions, which mapBindings finds by their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidline_start, 4);
        sViewsWithIds.put(R.id.guidline_end, 5);
        sViewsWithIds.put(R.id.guidline_top, 6);
        sViewsWithIds.put(R.id.login_logo, 7);
        sViewsWithIds.put(R.id.loginHeaderTV, 8);
        sViewsWithIds.put(R.id.loginLoader, 9);
        sViewsWithIds.put(R.id.gobackID, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.alertView, 12);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener eCompanyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the watched text changes: the current text is copied into viewModel.eCompany,
        // and the write is skipped when either the model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.eCompany.get()
            //         is viewModel.eCompany.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eCompany);
            // localize variables for thread safety
            // viewModel
            com.galverel.protracker.ui.auth.ForgotVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.eCompany != null
            boolean viewModelECompanyJavaLangObjectNull = false;
            // viewModel.eCompany
            androidx.databinding.ObservableField<java.lang.String> viewModelECompany = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelECompany = viewModel.getECompany();

                viewModelECompanyJavaLangObjectNull = (viewModelECompany) != (null);
                if (viewModelECompanyJavaLangObjectNull) {




                    viewModelECompany.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityForgotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of binding slots, indexes 0 to 12, covering both the id-mapped views
        // and the tagged ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityForgotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, here only viewModel.eCompany in slot 0.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to find these views during mapping, so the views no longer carry
        // binding data.
        this.eCompany.setTag(null);
        this.forgotProceedId.setTag(null);
        this.root.setTag(null);
        this.tvVersion.setTag(null);
        // setRootTag ties this binding to the root view so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 0x4; that bit alone is enough, because every update
                // branch in executeBindings tests a mask that includes it.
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
        boolean variableSet = true;
        // 13 is the variable id used for viewModel, matching notifyPropertyChanged below; any
        // other id leaves the binding unchanged and returns false.
        if (13 == variableId) {
            setViewModel((com.galverel.protracker.ui.auth.ForgotVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galverel.protracker.ui.auth.ForgotVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        // Only schedules executeBindings; the views change on the next binding pass, not during
        // this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelECompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelECompany(androidx.databinding.ObservableField<java.lang.String> ViewModelECompany, int fieldId) {
        // fieldId 0 is the whole-object change that an ObservableField reports on set, so it marks
        // flag 0x1; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock means a change that arrives during this pass
            // sets a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelECompanyViewModelGet = null;
        com.galverel.protracker.ui.auth.ForgotVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelECompany = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.eCompany
                    viewModelECompany = viewModel.getECompany();
                }
                // Moves observation slot 0 to the current eCompany field, so a replaced view model
                // stops driving this binding; when viewModel is null, the registration is cleared.
                updateRegistration(0, viewModelECompany);


                if (viewModelECompany != null) {
                    // read viewModel.eCompany.get()
                    viewModelECompanyViewModelGet = viewModelECompany.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Writes null text when the model or field is absent, and hands disableForgot the
                // same value so both views follow one string.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eCompany, viewModelECompanyViewModelGet);
                com.galverel.protracker.ui.auth.LoginAdaptersKt.disableForgot(this.forgotProceedId, viewModelECompanyViewModelGet);
        }
        // Runs only on the first pass or after invalidateAll, so the watcher is installed once;
        // the version label joins two string resources with a space.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eCompanyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, tvVersion.getResources().getString(R.string.tech_app_version_title) + " " + tvVersion.getResources().getString(R.string.version_name));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eCompany
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
