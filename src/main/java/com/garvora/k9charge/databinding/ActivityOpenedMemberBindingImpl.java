/*
 * Ties the opened-member layout to code: one walk of the inflated tree fills a nine-slot array,
 * and the base class receives seven views plus the nested navigation-bar binding from it. The
 * scroll root and the inner ConstraintLayout are kept here. The included bar is the only observed
 * field, so pending checks, lifecycle owner and rebinding are all forwarded to it. Construction
 * ends with invalidateAll, so a rebind is requested before first use.
 */
package com.garvora.k9charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

public class ActivityOpenedMemberBindingImpl extends ActivityOpenedMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the scroll root, 1 the inner ConstraintLayout, 2 the included bar, and
        // 3 to 8 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include_common_while layout is included under the view in slot 1, and its binding
        // lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_common_while"},
            new int[] {2},
            new int[] {R.layout.include_common_while});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to one slot; for example, R.id.hint goes to 7, and bindings[7] is what the
        // constructor passes to the base as hint.
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.num, 5);
        sViewsWithIds.put(R.id.mRlv_discount, 6);
        sViewsWithIds.put(R.id.hint, 7);
        sViewsWithIds.put(R.id.mRlv_introduce, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityOpenedMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOpenedMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only entry, id 0, is naviBar, the case
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.garvora.k9charge.databinding.IncludeCommonWhileBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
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
                // Assignment rather than OR clears flag 0 and leaves only flag 1 set.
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
        // Reached only when this binding's own flags are clear; a pending change inside the bar
        // still counts as pending here.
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
                return onChangeNaviBar((com.garvora.k9charge.databinding.IncludeCommonWhileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviBar(com.garvora.k9charge.databinding.IncludeCommonWhileBinding NaviBar, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 (0x1) marks the bar as changed; returning true reports the change as
                    // handled.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested pass, so a change that arrives
            // meanwhile sets a flag again rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(naviBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and stores nothing, since this binding has no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): naviBar
        flag 1 (0x2L): null
    flag mapping end*/
}
