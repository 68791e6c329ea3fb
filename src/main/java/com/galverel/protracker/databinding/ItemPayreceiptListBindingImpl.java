/*
 * Concrete binding for item_payreceipt_list that shows a receipt model's bitmap string in the
 * thumbnail view. setPayReceiptModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the instance lock, reads the
 * bitmap from the model and hands it to BindingAdapterKt.setImage.
 */
package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public class ItemPayreceiptListBindingImpl extends ItemPayreceiptListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete button is listed by id, at slot 2. Slot 0 (the root card) and slot 1
        // (the thumbnail) are resolved by mapBindings through their binding tags, giving 3 slots
        // in total.
        sViewsWithIds.put(R.id.button_delete, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemPayreceiptListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPayreceiptListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The thumbnail and the root card, found without ids, have their tags cleared; this
        // binding is then stored on the root.
        this.imageThumbnail.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag, which executeBindings tests through the 0x3
                // mask together with the model flag.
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
        // Only id 9 is accepted, the same id the model setter notifies on. Any other id leaves
        // state untouched and returns false, so callers know the id wasn't handled.
        if (9 == variableId) {
            setPayReceiptModel((com.galverel.protracker.ui.dashboard.ui.home.payreceipts.PayReceiptModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayReceiptModel(@Nullable com.galverel.protracker.ui.dashboard.ui.home.payreceipts.PayReceiptModel PayReceiptModel) {
        // The field is assigned before the flag is raised, so the rebind scheduled below reads the
        // new model.
        this.mPayReceiptModel = PayReceiptModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // raises a fresh flag for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payReceiptModelBitmap = null;
        com.galverel.protracker.ui.dashboard.ui.home.payreceipts.PayReceiptModel payReceiptModel = mPayReceiptModel;

        // Trace: after construction the flags are 0x2. Setting a model ORs in 0x1 to make 0x3, and
        // 0x3 & 0x3 is non-zero, so the bitmap is read. A null model leaves the bitmap null, and
        // null is still passed to setImage.
        if ((dirtyFlags & 0x3L) != 0) {



                if (payReceiptModel != null) {
                    // read payReceiptModel.bitmap
                    payReceiptModelBitmap = payReceiptModel.getBitmap();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.galverel.protracker.ui.dashboard.BindingAdapterKt.setImage(this.imageThumbnail, payReceiptModelBitmap);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payReceiptModel
        flag 1 (0x2L): null
    flag mapping end*/
}
