/*
 * Concrete binding for activity_terminal_details: it turns the inflated view tree into 45 numbered
 * slots, hands them to the parent constructor, and keeps a two-bit dirty mask for rebinding.
 * Construction runs mapBindings, then the parent constructor, then tag setup, then invalidateAll,
 * which marks everything dirty and asks for a rebind. executeBindings sets no view properties of
 * its own; it clears the mask and runs the pending work of the included naviBar binding. Changes
 * reported by naviBar arrive through onFieldChange as local field 0, and every method that touches
 * mDirtyFlags does so inside synchronized(this).
 */
package com.garvora.k9charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvora.k9charge.BR;

public class ActivityTerminalDetailsBindingImpl extends ActivityTerminalDetailsBinding {

    /**
     * Describes included layouts for mapBindings, sized for all 45 slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // Slot 0, the top RelativeLayout, contains the include_common_nava_bar layout; its
        // binding, not its view, is stored at index 1, which is why the constructor casts
        // bindings[1] to IncludeCommonNavaBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_common_nava_bar"},
            new int[] {1},
            new int[] {com.garvora.k9charge.R.layout.include_common_nava_bar});
        // Maps view ids to slots 2 to 44 so mapBindings can place views that carry an id but no
        // binding expression; for example, the view with id car_no lands in bindings[18].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garvora.k9charge.R.id.img, 2);
        sViewsWithIds.put(com.garvora.k9charge.R.id.text, 3);
        sViewsWithIds.put(com.garvora.k9charge.R.id.mCl, 4);
        sViewsWithIds.put(com.garvora.k9charge.R.id.type, 5);
        sViewsWithIds.put(com.garvora.k9charge.R.id.cb_collect, 6);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint, 7);
        sViewsWithIds.put(com.garvora.k9charge.R.id.name, 8);
        sViewsWithIds.put(com.garvora.k9charge.R.id.view, 9);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint1, 10);
        sViewsWithIds.put(com.garvora.k9charge.R.id.pile_id, 11);
        sViewsWithIds.put(com.garvora.k9charge.R.id.copy, 12);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint2, 13);
        sViewsWithIds.put(com.garvora.k9charge.R.id.port, 14);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint3, 15);
        sViewsWithIds.put(com.garvora.k9charge.R.id.type1, 16);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint4, 17);
        sViewsWithIds.put(com.garvora.k9charge.R.id.car_no, 18);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint5, 19);
        sViewsWithIds.put(com.garvora.k9charge.R.id.energy_type, 20);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint6, 21);
        sViewsWithIds.put(com.garvora.k9charge.R.id.power, 22);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint7, 23);
        sViewsWithIds.put(com.garvora.k9charge.R.id.voltage, 24);
        sViewsWithIds.put(com.garvora.k9charge.R.id.view1, 25);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint8, 26);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint9, 27);
        sViewsWithIds.put(com.garvora.k9charge.R.id.money, 28);
        sViewsWithIds.put(com.garvora.k9charge.R.id.view2, 29);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint10, 30);
        sViewsWithIds.put(com.garvora.k9charge.R.id.price_detail, 31);
        sViewsWithIds.put(com.garvora.k9charge.R.id.view3, 32);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint11, 33);
        sViewsWithIds.put(com.garvora.k9charge.R.id.reference_price, 34);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint12, 35);
        sViewsWithIds.put(com.garvora.k9charge.R.id.mCl1, 36);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint13, 37);
        sViewsWithIds.put(com.garvora.k9charge.R.id.time, 38);
        sViewsWithIds.put(com.garvora.k9charge.R.id.mCl2, 39);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint14, 40);
        sViewsWithIds.put(com.garvora.k9charge.R.id.stationDescribe, 41);
        sViewsWithIds.put(com.garvora.k9charge.R.id.go_charge, 42);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint15, 43);
        sViewsWithIds.put(com.garvora.k9charge.R.id.hint16, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and fills a 45-element array in slot order; the private
     * constructor then unpacks it.
     */
    public ActivityTerminalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityTerminalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, for naviBar alone. Each cast picks the slot for one parent
        // parameter in declaration order: carNo comes first and R.id.car_no maps to 18, so it is
        // bindings[18]; goCharge is fifth and go_charge maps to 42. A wrong index fails here only
        // when the types differ; a same-type mix-up wires the wrong view quietly.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[42]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the top RelativeLayout; it has no public field, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the view's plain tag to null now that the views are mapped; the binding itself is
        // stored under a separate keyed tag by setRootTag.
        this.mboundView0.setTag(null);
        // Links naviBar to this binding as its container, so a rebind requested by naviBar is
        // routed through this binding's requestRebind.
        setContainedBinding(this.naviBar);
        // Stores this binding on root, so later lookups of the binding for that view return this
        // object.
        setRootTag(root);
        // Must come last: it touches naviBar and schedules a rebind, and both need the fields
        // above to be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the catch-all bit 1 replaces any earlier bits
                // because a full rebind covers them; from the initial all-ones value the mask
                // becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its views are refreshed on the same pass.
        naviBar.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the catch-all bit from invalidateAll, means work is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean mask is not enough: pending work in the included binding also counts.
        if (naviBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout keeps no variables; the argument is discarded and true is reported for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        naviBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, naviBar; any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeNaviBar((com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviBar(com.garvora.k9charge.databinding.IncludeCommonNavaBarBinding NaviBar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; a change to a single naviBar property
        // returns false and requests nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class this binding is now dirty and needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the work, so a flag set while naviBar is rebinding is
            // kept and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs naviBar's pending bindings in this pass; this layout sets no view values itself.
        executeBindingsOn(naviBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NaviBar
        flag 1 (0x2L): null
    flag mapping end*/
}
