/*
 * Concrete binding for fragment_plant_home. A static table maps each view id to a slot in a
 * 33-entry array, and mapBindings fills that array by walking the view tree once. The private
 * constructor then casts each slot to its field type and hands the results to the abstract parent,
 * with slot 0 holding the root RelativeLayout. No variables are declared, so the dirty flag only
 * records whether a rebind is pending: invalidateAll sets it to 1 and schedules a rebind, and
 * executeBindings clears it to 0. Every read or write of the flag happens inside
 * synchronized(this), so UI and background threads see a consistent value.
 */
package com.garvora.k9charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

public class FragmentPlantHomeBindingImpl extends FragmentPlantHomeBinding  {

    /**
     * Null because this layout tracks no included layouts, so mapBindings has no include entries
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array. Slots run from 1 to 32 because slot 0 is
     * reserved for the root view. A new view with an id needs the next free slot, a larger count
     * in the public constructor, and a matching cast in the private one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.mCl, 3);
        sViewsWithIds.put(R.id.city, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.message_num, 7);
        sViewsWithIds.put(R.id.mLl1, 8);
        sViewsWithIds.put(R.id.hint, 9);
        sViewsWithIds.put(R.id.mRlv_recommend, 10);
        sViewsWithIds.put(R.id.mLl2, 11);
        sViewsWithIds.put(R.id.nearby_charge, 12);
        sViewsWithIds.put(R.id.order, 13);
        sViewsWithIds.put(R.id.collect, 14);
        sViewsWithIds.put(R.id.recharge, 15);
        sViewsWithIds.put(R.id.mCl1, 16);
        sViewsWithIds.put(R.id.distance, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.price, 19);
        sViewsWithIds.put(R.id.view1, 20);
        sViewsWithIds.put(R.id.mRefresh_recommend, 21);
        sViewsWithIds.put(R.id.mRlv, 22);
        sViewsWithIds.put(R.id.mLl, 23);
        sViewsWithIds.put(R.id.home_img, 24);
        sViewsWithIds.put(R.id.home_text, 25);
        sViewsWithIds.put(R.id.charge, 26);
        sViewsWithIds.put(R.id.mCl_charge, 27);
        sViewsWithIds.put(R.id.status, 28);
        sViewsWithIds.put(R.id.time, 29);
        sViewsWithIds.put(R.id.look, 30);
        sViewsWithIds.put(R.id.saomaIv, 31);
        sViewsWithIds.put(R.id.bottomIv, 32);
    }
    /**
     * Root of the layout, taken from slot 0. It has no public field, so only this class holds it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The count 33 is the root's slot plus the 32 id slots. With a count of 32, the array would
     * have no room for index 32 (bottomIv).
     */
    public FragmentPlantHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot in sViewsWithIds. For example, R.id.city maps to 4, so the
     * fourth view argument (city) is bindings[4]. A wrong index either fails the cast or silently
     * puts a same-typed view in the wrong field. The local field count passed is 0 because no
     * observable fields are tracked.
     */
    private FragmentPlantHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's view tag so that it no longer carries the value it held after
        // inflation.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view can return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty right away, so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variable has a flag of its own.
                mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it inline, so repeated invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing, since this binding keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change ever requests a rebind; none is registered,
        // given the field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views here. Clearing the flag is the whole pass, and
            // afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
