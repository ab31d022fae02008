/*
 * Concrete binding for the real-name authentication layout that finds every view in one
 * mapBindings pass and keeps the included navigation bar's binding in step with its own. After
 * construction, a single long of dirty bits records pending work. Invalidation, change notices
 * from the navigation bar and executeBindings read or write it under the instance lock, and each
 * of those steps also reaches into naviBar.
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

public class ActivityRealNameAuthenticationBindingImpl extends ActivityRealNameAuthenticationBinding {
    /**
     * Slot plan for mapBindings: 0 is the root, 1 is the row holding the include, 2 is the
     * navigation bar's binding, and 3 to 9 are the views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten is the highest slot, 9, plus one, and it must equal the count given to mapBindings
        // in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_common_nava_bar"},
            new int[] {2},
            new int[] {R.layout.include_common_nava_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLl_name, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.mLl_card, 5);
        sViewsWithIds.put(R.id.et_card, 6);
        sViewsWithIds.put(R.id.mLl_phone, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.sure, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRealNameAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the navigation bar is field 0, the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) bindings[2]
            , (android.widget.Button) bindings[9]
            );
        // mLl and the root are found by binding tag, not id, so their tags are cleared once
        // mapping is done; views found by id keep their tags.
        this.mLl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.naviBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1, the whole-binding bit, is set; this replaces the all-ones starting
                // value when the constructor calls it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for any id.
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
        // Only a whole-object change (BR._all) sets flag 0; a change to a single named property of
        // the navigation bar returns false.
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
            // Flags are cleared before delegating, so a change reported during the nested pass
            // sets new bits for the next pass instead of being wiped.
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
