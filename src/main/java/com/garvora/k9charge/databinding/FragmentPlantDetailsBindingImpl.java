/*
 * Turns an inflated view tree rooted at a LinearLayout into typed view references. The static
 * table maps ten view ids to slots 1 to 10, mapBindings fills an 11-slot array from the tree, and
 * the private constructor casts each slot and passes it to the superclass. The layout has no
 * variables or expressions, so the only state is one dirty bit. invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it, with every access locked
 * on the binding.
 */
package com.garvora.k9charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Bindings array has 11 slots: 0 is the LinearLayout root and 1 to 10 the views with ids.
 */
public class FragmentPlantDetailsBindingImpl extends FragmentPlantDetailsBinding {
    /**
     * Null because no included sub-layout needs a binding of its own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to a slot index. For example, R.id.mRlv maps to 10, so
        // bindings[10] later becomes the RecyclerView.
        sViewsWithIds.put(R.id.money, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.detail, 3);
        sViewsWithIds.put(R.id.price_detail, 4);
        sViewsWithIds.put(R.id.hint3, 5);
        sViewsWithIds.put(R.id.catering, 6);
        sViewsWithIds.put(R.id.toilet, 7);
        sViewsWithIds.put(R.id.car_wash, 8);
        sViewsWithIds.put(R.id.convenience_store, 9);
        sViewsWithIds.put(R.id.mRlv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlantDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the highest slot (10) plus one; a smaller size would leave no room for
        // the last mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 asks the base class to observe no fields. Slots go in the superclass parameter
        // order, not slot order, so bindings[8] (car_wash) comes first. If the layout changes a
        // view's type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the dirty field's all-ones initializer, so only bit 0x1 is left set, and
        // hasPendingBindings reports true until executeBindings first runs.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing anything, because there are no variables to
        // hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the bit is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
