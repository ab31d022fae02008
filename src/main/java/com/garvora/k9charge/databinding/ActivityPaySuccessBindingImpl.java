/*
 * Wires the activity_pay_success view tree into its binding fields and watches the included
 * navigation bar through one dirty-flag word. The public constructor has mapBindings fill four
 * slots from the static tables. The private one casts them, registers naviBar and calls
 * invalidateAll for the first pass. Later passes go through executeBindings, which clears the
 * flags and forwards to the include, since this binding sets no view values itself.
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
 * Bindings array has 4 slots: 0 is the LinearLayout root, 1 the include_common_nava_bar binding,
 * and 2 to 3 the views with ids.
 */
public class ActivityPaySuccessBindingImpl extends ActivityPaySuccessBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The include is a child of slot 0, the root, and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_nava_bar"},
            new int[] {1},
            new int[] {R.layout.include_common_nava_bar});
        // Ids map to slots in tree order: text to 2 and sure to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.sure, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once into an Object[4] ordered by the two tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent constructor's, not slot order. naviBar comes from slot 1, the
        // button sure from 3 and text from 2, so swapping 2 and 3 would throw a
        // ClassCastException. The 1 is the single observed field.
        super(bindingComponent, root, 1
            , (com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag served only the matching in mapBindings, so it is removed before
        // this binding is stored on the root.
        this.mboundView0.setTag(null);
        // Links naviBar as local field 0, so its change reports come back through onFieldChange.
        setContainedBinding(this.naviBar);
        setRootTag(root);
        // Sets the dirty flags and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The null-marked flag 0x2L means a full rebind. It overwrites any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so its views refresh in the same pass.
        naviBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word, from either the bar flag or the full-rebind flag, means a pass is
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes inside the include also count for this binding.
        if (naviBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while storing nothing, since this binding has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData follows this lifecycle.
        naviBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the naviBar, is watched. Every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNaviBar((com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviBar(com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding NaviBar, int fieldId) {
        // Only a change to the whole include (BR._all) sets 0x1 and returns true to ask for a
        // rebind. A single-property change is ignored.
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
        // Flags are reset under the lock their writers use, so a change that arrives after the
        // reset schedules a fresh pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings immediately within this pass.
        executeBindingsOn(naviBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): naviBar
        flag 1 (0x2L): null
    flag mapping end*/
}
