/*
 * Binds activity_plant_details by finding all of its views in one pass and tracking when the
 * included navigation bar needs binding again. The static tables tell mapBindings which array slot
 * each id-bearing view and the include go into. The private constructor casts those slots into the
 * parent's fields, registers the include as a watched child and schedules the first pass. The
 * dirty-flag word starts with every bit set; only 0x2 (full refresh) and 0x1 (include changed) are
 * set afterwards, and executeBindings clears them and only forwards the work to naviBar.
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
 * Bindings array has 17 slots: 0 is the LinearLayout root, 1 the include_common_nava_bar_img
 * binding, and 2 to 16 the views with ids.
 */
public class ActivityPlantDetailsBindingImpl extends ActivityPlantDetailsBinding {
    /**
     * Records that the view in slot 0, the root LinearLayout, contains
     * include_common_nava_bar_img, whose binding goes into slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot. R.id.banner maps to 2, and the constructor casts bindings[2]
     * to Banner and passes it as the banner argument.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 17 must match the count passed to mapBindings and cover slots 0 to 16. A new id needs a
        // slot here, in sViewsWithIds and in the constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_nava_bar_img"},
            new int[] {1},
            new int[] {R.layout.include_common_nava_bar_img});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.tag, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.navigation, 7);
        sViewsWithIds.put(R.id.cb_collect, 8);
        sViewsWithIds.put(R.id.fast_number, 9);
        sViewsWithIds.put(R.id.fast_sum, 10);
        sViewsWithIds.put(R.id.slow_number, 11);
        sViewsWithIds.put(R.id.slow_sum, 12);
        sViewsWithIds.put(R.id.power_station, 13);
        sViewsWithIds.put(R.id.terminal, 14);
        sViewsWithIds.put(R.id.fragment_container, 15);
        sViewsWithIds.put(R.id.btn_charge, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPlantDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks, so no later lookups by id are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPlantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of watched local fields; field 0 is the naviBar include registered
        // below, which onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.to.aboomy.pager2banner.Banner) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.garvora.k9charge.databinding.IncludeCommonNavaBarImgBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.garvora.k9charge.custom.TagFlowLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings matched on; setRootTag then records this binding
        // on the root so the bind lookup can find it from that view.
        this.mboundView0.setTag(null);
        // Makes naviBar local field 0, so its change events reach onFieldChange and it is bound as
        // part of this binding.
        setContainedBinding(this.naviBar);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the include gets
        // bound without the caller asking.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. Assigning it rather than OR-ing also drops a
                // pending 0x1, because a full pass binds the include anyway.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so it is already dirty when the
        // scheduled pass reaches it.
        naviBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads this binding's own flags under the lock first, then asks the include; either
            // being dirty counts as pending.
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
        // Nothing is stored: every id and value, null included, is reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the include so both bindings follow one lifecycle.
        naviBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the naviBar include, is watched; any other id returns false and
        // triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeNaviBar((com.garvora.k9charge.databinding.IncludeCommonNavaBarImgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviBar(com.garvora.k9charge.databinding.IncludeCommonNavaBarImgBinding NaviBar, int fieldId) {
        // Only BR._all, meaning the whole include changed, sets 0x1 and returns true, which makes
        // the base class schedule a rebind. A change to a single property returns false and is
        // left to the include.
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
            // Flags are cleared under the lock before the work starts, so a change reported while
            // the include is being bound sets a new flag for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // There is nothing of this layout's own to evaluate; this only runs the include's pending
        // bindings.
        executeBindingsOn(naviBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): naviBar
        flag 1 (0x2L): null
    flag mapping end*/
}
