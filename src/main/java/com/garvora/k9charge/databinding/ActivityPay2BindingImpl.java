/*
 * Wires the activity_pay2 view tree into its binding fields and tracks the included common bar
 * with one dirty-flag word. The public constructor has mapBindings spread the tree over 22 slots
 * using the static tables. The private one casts 20 of those slots into the parent's fields and
 * keeps the root and the include's parent ConstraintLayout itself. It then registers the include
 * and calls invalidateAll. Each pass runs through executeBindings, which only clears flags and
 * forwards to the include, since no view here carries a bound expression.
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
 * Bindings array has 22 slots: 0 is the NestedScrollView root, 1 the ConstraintLayout holding the
 * include, 2 the include_common_bar binding, and 3 to 21 the views with ids.
 */
public class ActivityPay2BindingImpl extends ActivityPay2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The include's parent is slot 1, the ConstraintLayout, not the root, and the include
        // itself fills slot 2. mapBindings needs that parent index to find include_common_bar
        // while walking the tree.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"include_common_bar"},
            new int[] {2},
            new int[] {R.layout.include_common_bar});
        // Id-to-slot table for views 3 to 21 in tree order, from img at 3 to btn_pay at 21. An id
        // left out of this table would leave its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.mCl, 4);
        sViewsWithIds.put(R.id.hint, 5);
        sViewsWithIds.put(R.id.money_hitn, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.clear, 8);
        sViewsWithIds.put(R.id.mCl1, 9);
        sViewsWithIds.put(R.id.img1, 10);
        sViewsWithIds.put(R.id.individual_account, 11);
        sViewsWithIds.put(R.id.num, 12);
        sViewsWithIds.put(R.id.mCl2, 13);
        sViewsWithIds.put(R.id.hint2, 14);
        sViewsWithIds.put(R.id.real_time_return, 15);
        sViewsWithIds.put(R.id.mLl, 16);
        sViewsWithIds.put(R.id.hint3, 17);
        sViewsWithIds.put(R.id.mRlv_money, 18);
        sViewsWithIds.put(R.id.mLl1, 19);
        sViewsWithIds.put(R.id.mRlv, 20);
        sViewsWithIds.put(R.id.btn_pay, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityPay2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once into an Object[22] laid out by the two tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPay2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // btn_pay from slot 21 comes first, clear from slot 8 second and et_input from 7 third. An
        // index that does not match its parameter type fails with a ClassCastException. The 1 is
        // the single observed field, naviBar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (com.garvora.k9charge.databinding.IncludeCommonBarBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The layout tags on slots 0 and 1 were needed only for matching in mapBindings, so both
        // are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Slot 1 is cleared as well because, as the include's parent, it carried a tag that
        // mapBindings used.
        this.mboundView1.setTag(null);
        // Registers the include so its change reports arrive in onFieldChange as local field 0.
        setContainedBinding(this.naviBar);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // Sets the dirty flags and schedules the first pass, including the include's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the flag marked null in the mapping below, a full rebind. It replaces
                // any bits set before.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include along with this binding, so both refresh in one pass.
        naviBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 for the bar or 0x2 for a full rebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unbound changes in the include also make this binding pending.
        if (naviBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing, since this binding has no variable fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the include's LiveData observers share this lifecycle.
        naviBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is naviBar. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                // The cast matches the type registered with setContainedBinding, which here is
                // IncludeCommonBarBinding rather than the nava bar type.
                return onChangeNaviBar((com.garvora.k9charge.databinding.IncludeCommonBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviBar(com.garvora.k9charge.databinding.IncludeCommonBarBinding NaviBar, int fieldId) {
        // Only BR._all, a change to the whole include, sets bit 0x1 and returns true to request a
        // rebind. A change to a single property returns false.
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
        // Clearing the flags under the writers' lock means a change that arrives after this point
        // sets a new bit and causes another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, as part of this pass.
        executeBindingsOn(naviBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): naviBar
        flag 1 (0x2L): null
    flag mapping end*/
}
