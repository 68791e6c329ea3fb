/*
 * Maps the alert_late_notice view tree into the typed fields of AlertLateNoticeBinding. The public
 * constructor has mapBindings walk the root and fill a 21-slot array from the id table. The
 * private constructor casts each slot into the superclass constructor. Construction ends by
 * tagging the root and marking the binding dirty. The single flag bit is set by invalidateAll and
 * cleared by executeBindings, and hasPendingBindings reports whether it is still set.
 */
package com.galverel.protracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * alert_late_notice has no variables or expressions, so this binding only maps views to fields.
 */
public class AlertLateNoticeBindingImpl extends AlertLateNoticeBinding {

    /**
     * The layout has no include tags, so mapBindings gets null here and creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 index the bindings array in layout order. Slot 0 holds the root, found by
        // its layout/alert_late_notice_0 tag, so it needs no entry.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must be unique and below the array size of 21, because the private
        // constructor reads these exact indices.
        sViewsWithIds.put(R.id.pto_layout, 1);
        sViewsWithIds.put(R.id.selectTvTitle, 2);
        sViewsWithIds.put(R.id.selectTv, 3);
        sViewsWithIds.put(R.id.spinnerll, 4);
        sViewsWithIds.put(R.id.jobSelect, 5);
        sViewsWithIds.put(R.id.textView4, 6);
        sViewsWithIds.put(R.id.tvCurTime, 7);
        sViewsWithIds.put(R.id.tvTimeSelectQuestion, 8);
        sViewsWithIds.put(R.id.tvTimeSelect, 9);
        sViewsWithIds.put(R.id.llSelectTime, 10);
        sViewsWithIds.put(R.id.hoursSelector, 11);
        sViewsWithIds.put(R.id.minuteSelector, 12);
        sViewsWithIds.put(R.id.btnAM, 13);
        sViewsWithIds.put(R.id.btnPM, 14);
        sViewsWithIds.put(R.id.txtMsg, 15);
        sViewsWithIds.put(R.id.yourMsgLayout, 16);
        sViewsWithIds.put(R.id.yourMsgET, 17);
        sViewsWithIds.put(R.id.tvChallengeCounter, 18);
        sViewsWithIds.put(R.id.cancelBtn, 19);
        sViewsWithIds.put(R.id.doneBtn, 20);
    }

    public AlertLateNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the 20 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * If the layout changes, each slot's view type must still match its cast here, or construction
     * throws ClassCastException.
     */
    private AlertLateNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (alphabetical), not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (Button) bindings[19]
            , (Button) bindings[20]
            , (Spinner) bindings[11]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[10]
            , (Spinner) bindings[12]
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextInputEditText) bindings[17]
            , (TextInputLayout) bindings[16]
            );
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.ptoCard.setTag(null);
        // Storing the binding on the root lets DataBindingUtil look up this instance from the view
        // later instead of mapping it again.
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled; with nothing to bind, that pass
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1L, the only flag bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once, so hasPendingBindings stays
        // true until that pass.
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
        // No variables are declared, so every variableId is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings, so the cleared value is
        // seen by both; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
