/*
 * Connects the order-detail layout to its binding: one walk of the tree fills a twenty-seven-slot
 * array. Its entries are cast and passed to the base constructor in the base's alphabetical
 * parameter order, while the root ConstraintLayout stays here. The nested navigation bar is the
 * only observed field. mDirtyFlags uses flag 0 for bar changes and flag 1 for full invalidation;
 * both are cleared together when bindings execute, after which the bar executes its own.
 */
package com.garvora.k9charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

public class ActivityOrderInfoBindingImpl extends ActivityOrderInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-seven slots: 0 the root, 1 the included bar, and 2 to 26 the views with ids
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The bar is included directly under the root and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_common_nava_bar"},
            new int[] {1},
            new int[] {R.layout.include_common_nava_bar});
        // Slots follow layout order; for example, R.id.address maps to 6 and R.id.charge_limit to
        // 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.orderNo, 4);
        sViewsWithIds.put(R.id.mCl, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.terminalNo, 7);
        sViewsWithIds.put(R.id.copy, 8);
        sViewsWithIds.put(R.id.month, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.end_time, 11);
        sViewsWithIds.put(R.id.hint1, 12);
        sViewsWithIds.put(R.id.hint, 13);
        sViewsWithIds.put(R.id.charge_time, 14);
        sViewsWithIds.put(R.id.hint2, 15);
        sViewsWithIds.put(R.id.charge_limit, 16);
        sViewsWithIds.put(R.id.hint3, 17);
        sViewsWithIds.put(R.id.hint4, 18);
        sViewsWithIds.put(R.id.charge_money, 19);
        sViewsWithIds.put(R.id.hint5, 20);
        sViewsWithIds.put(R.id.electricity_money, 21);
        sViewsWithIds.put(R.id.hint6, 22);
        sViewsWithIds.put(R.id.serve_money, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.money, 25);
        sViewsWithIds.put(R.id.order_hint, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base's alphabetical parameters: address comes first, so
        // bindings[6] leads, then chargeLimit with bindings[16]. A wrong index here puts text in
        // the wrong view without any compile error.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[24]
            );
        // The root ConstraintLayout stays private; callers reach it through the binding's root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Links the included bar to this binding as its container.
        setContainedBinding(this.naviBar);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending flag 0 and marks only flag 1.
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
        // Own flags are checked first; the bar is asked only when they are clear.
        if (naviBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        naviBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one tracked, matching the count of 1 passed to the
                // base.
                return onChangeNaviBar((com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviBar(com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding NaviBar, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 so hasPendingBindings reports work until the next execution.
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
        // This binding sets nothing on its own views; its only work is running the bar's pending
        // bindings.
        executeBindingsOn(naviBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing; this binding holds no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): naviBar
        flag 1 (0x2L): null
    flag mapping end*/
}
