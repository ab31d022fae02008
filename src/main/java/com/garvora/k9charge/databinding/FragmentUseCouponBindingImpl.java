/*
 * Maps a LinearLayout-rooted layout onto eight typed views: a refresh layout, a RecyclerView, a
 * LinearLayout, a ConstraintLayout, three TextViews and a Button. mapBindings fills a 9-slot array
 * using the id-to-slot table, and the private constructor casts slots 1 to 8 into the superclass
 * and keeps slot 0 as the root. One dirty bit tracks a pending rebind. It is set by invalidateAll
 * and cleared by executeBindings, both under the binding's lock.
 */
package com.garvora.k9charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Bindings array has 9 slots: 0 is the LinearLayout root and 1 to 8 the views with ids.
 */
public class FragmentUseCouponBindingImpl extends FragmentUseCouponBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide the array positions the constructor casts. For example,
        // sure is slot 8, so bindings[8] must be a Button.
        sViewsWithIds.put(R.id.mRefresh_recommend, 1);
        sViewsWithIds.put(R.id.mRlv, 2);
        sViewsWithIds.put(R.id.mLl, 3);
        // mCl is slot 4 and is cast to ConstraintLayout, so it must stay that type in the layout.
        sViewsWithIds.put(R.id.mCl, 4);
        sViewsWithIds.put(R.id.hint1, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.hint2, 7);
        sViewsWithIds.put(R.id.sure, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUseCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot (8) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUseCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass parameter order: 5, 7, 4, 3, 1, 2, 6, 8. The 0 says no
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a rebind.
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
            if (mDirtyFlags != 0) {
                // Any non-zero flag counts as pending; only bit 0x1 is ever set after
                // construction.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value; no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
