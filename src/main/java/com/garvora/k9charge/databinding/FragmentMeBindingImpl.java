/*
 * Connects the fifteen id-bearing views of fragment_me to FragmentMeBinding and records whether a
 * rebind is pending. The public constructor has mapBindings sort the views into a 16-slot array by
 * sViewsWithIds. The private constructor then casts each slot in the parent's argument order,
 * detaches the root's plain tag, attaches this binding and calls invalidateAll. The only state
 * shared between methods is mDirtyFlags, read and written under the instance lock.
 */
package com.garvora.k9charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Bindings array has 16 slots: 0 is the LinearLayout root and 1 to 15 the views with ids.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.setting, 3);
        sViewsWithIds.put(R.id.sign_in, 4);
        sViewsWithIds.put(R.id.Ll2, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.Ll3, 7);
        sViewsWithIds.put(R.id.discount_num, 8);
        sViewsWithIds.put(R.id.limit, 9);
        sViewsWithIds.put(R.id.mCl2, 10);
        sViewsWithIds.put(R.id.open, 11);
        sViewsWithIds.put(R.id.go_to_top_up, 12);
        sViewsWithIds.put(R.id.mCl_order, 13);
        sViewsWithIds.put(R.id.mCl_collow, 14);
        // mCl_service gets slot 15, the last, so 16 slots are allocated. Slots 1 to 15 follow the
        // order of these put calls.
        sViewsWithIds.put(R.id.mCl_service, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by field name, not slot: Ll2 comes from slot 5, Ll3 from slot 7,
        // and the final signIn from slot 4. Slots 10, 13, 14 and 15 must really be
        // ConstraintLayouts, or the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every field is in place before the rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. After construction that is bit 0, until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id yields true with nothing stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores every change, since 0 local fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, because no expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
