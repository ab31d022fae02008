/*
 * Connects the order screen's views to its binding: a four-slot array built from one walk of the
 * tree supplies the tab strip, pager and nested bar to the base constructor, while the
 * LinearLayout root stays here. The nested bar is the sole observed field, so invalidation,
 * pending checks, lifecycle owner and execution are forwarded to it. The two-bit mDirtyFlags
 * coordinates these calls.
 */
package com.garvora.k9charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

public class ActivityOrderBindingImpl extends ActivityOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the LinearLayout root, 1 the included bar, 2 the tab strip, 3 the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly under the root in slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_common_nava_bar"},
            new int[] {1},
            new int[] {R.layout.include_common_nava_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTab, 2);
        sViewsWithIds.put(R.id.mVp, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot map: R.id.mTab maps to 2, so bindings[2] becomes mTab.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.garvora.k9charge.custom.NoScrollViewPager) bindings[3]
            , (com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.naviBar);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to flag 1 alone, then also invalidates the bar and asks for a
                // rebind.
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
                return onChangeNaviBar((com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviBar(com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding NaviBar, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 marks the bar as changed; any other field id is ignored and returns
                    // false.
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
        executeBindingsOn(naviBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): naviBar
        flag 1 (0x2L): null
    flag mapping end*/
}
