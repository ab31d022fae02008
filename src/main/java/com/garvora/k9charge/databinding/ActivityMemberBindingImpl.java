/*
 * Ties the activity_member view tree to ActivityMemberBinding. The public constructor sends the
 * root through mapBindings once. sIncludes and sViewsWithIds place each view in one of ten slots,
 * and the private constructor casts those slots into the base fields. Here the include sits inside
 * an inner ConstraintLayout rather than the root, so that container is kept as its own bound view.
 * With no bound variables, the binding cycle consists of mDirtyFlags bookkeeping under a lock on
 * this and forwarding to naviBar.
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

/**
 * Bindings array has 10 slots: 0 is the NestedScrollView root, 1 the ConstraintLayout holding the
 * include, 2 the include_common_while binding, and 3 to 9 the views with ids.
 */
public class ActivityMemberBindingImpl extends ActivityMemberBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The 10 must match the count given to mapBindings; the include is declared on slot 1, the
        // ConstraintLayout, not on the root in slot 0, and its binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_common_while"},
            new int[] {2},
            new int[] {R.layout.include_common_while});
        // Ids map to slots 3 through 9; a view with an id missing from this map receives no slot
        // during the walk.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.num, 4);
        sViewsWithIds.put(R.id.money, 5);
        sViewsWithIds.put(R.id.mRlv_discount, 6);
        sViewsWithIds.put(R.id.mRlv_introduce, 7);
        sViewsWithIds.put(R.id.mRlv_pay, 8);
        sViewsWithIds.put(R.id.go_to_pay, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for naviBar, matched by case 0 in onFieldChange.
        // Arguments follow the base constructor's order: goToPay is slot 9, img slot 3, and the
        // three RecyclerViews are slots 6, 7 and 8.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.garvora.k9charge.databinding.IncludeCommonWhileBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Both kept containers have their mapBindings marker tags cleared; setRootTag afterwards
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding naviBar's container, so naviBar's rebind requests go through this
        // binding.
        setContainedBinding(this.naviBar);
        setRootTag(root);
        // Sets the starting dirty bit and requests the first bind at construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2, the bit with no variable, which replaces earlier bits; naviBar is
                // invalidated by its own call on the next line.
                mDirtyFlags = 0x2L;
        }
        naviBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero own flag returns true at once; only when it is zero does naviBar's pending
            // state decide the result.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        naviBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is to IncludeCommonWhileBinding because that is naviBar's type in this
                // layout; ids other than 0 return false.
                return onChangeNaviBar((com.garvora.k9charge.databinding.IncludeCommonWhileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviBar(com.garvora.k9charge.databinding.IncludeCommonWhileBinding NaviBar, int fieldId) {
        // Only a BR._all change sets bit 0 and asks for a rebind; property-level changes return
        // false.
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
            // The flags are zeroed before naviBar binds, so a change during that call sets new
            // bits and a later rebind still happens.
            mDirtyFlags = 0;
        }
        executeBindingsOn(naviBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): naviBar
        flag 1 (0x2L): null
    flag mapping end*/
}
