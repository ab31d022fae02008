/*
 * Concrete binding for the recharge layout, whose root is a NestedScrollView wrapping a
 * ConstraintLayout that holds the included navigation bar. The constructor maps fifteen slots in
 * one pass, fills the parent's fields from them, links naviBar as a contained binding and requests
 * a first rebind. From then on, one long of dirty bits guarded by the instance lock records
 * pending work, and every step that touches it also forwards to naviBar.
 */
package com.garvora.k9charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvora.k9charge.BR;
import com.garvora.k9charge.R;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding {
    /**
     * Slot plan: 0 is the NestedScrollView root, 1 is the ConstraintLayout holding the include, 2
     * is the navigation bar's binding, and 3 to 14 are the views listed by id below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen is the highest slot, 14, plus one; it must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"include_common_nava_bar"},
            new int[] {2},
            new int[] {R.layout.include_common_nava_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.mCl, 4);
        sViewsWithIds.put(R.id.hint, 5);
        sViewsWithIds.put(R.id.money_hitn, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.clear, 8);
        sViewsWithIds.put(R.id.mLl, 9);
        sViewsWithIds.put(R.id.warning, 10);
        sViewsWithIds.put(R.id.mRlv_money, 11);
        sViewsWithIds.put(R.id.mLl1, 12);
        sViewsWithIds.put(R.id.mRlv_, 13);
        sViewsWithIds.put(R.id.btn_pay, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: btnPay takes slot 14 and clear takes slot 8, so each cast
        // must read the slot its id was given in the map above.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // The two outer containers have no id and are kept only privately; their binding tags are
        // cleared once mapping has used them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.naviBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-binding bit, flag 1, replacing the all-ones starting value
                // on the constructor's call, and invalidates the navigation bar too.
                mDirtyFlags = 0x2L;
        }
        naviBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the nested binding counts as pending here, so a caller checking this
        // binding also waits on the navigation bar.
        if (naviBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        naviBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNaviBar((com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviBar(com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding NaviBar, int fieldId) {
        // Only whole-object changes mark flag 0; a change to one named property of the navigation
        // bar is not handled here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Apart from clearing flags, the pass only runs the navigation bar's pending bindings; no
        // view of this layout is written here.
        executeBindingsOn(naviBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): naviBar
        flag 1 (0x2L): null
    flag mapping end*/
}
