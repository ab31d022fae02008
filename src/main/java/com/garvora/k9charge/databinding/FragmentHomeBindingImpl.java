/*
 * Feeds the seventeen id-bearing views of fragment_home into FragmentHomeBinding, among them a
 * MapView, three RecyclerViews and two CheckBoxes. mapBindings scans the root's tree into an
 * 18-slot array using sViewsWithIds. The private constructor then casts each slot and passes it on
 * in the parent's parameter order, so slot order and argument order differ. Once built, the
 * instance only tracks whether a rebind is pending. It does so through mDirtyFlags, which
 * invalidateAll, hasPendingBindings and executeBindings share under the instance lock.
 */
package com.garvora.k9charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Bindings array has 18 slots: 0 is the LinearLayout root and 1 to 17 the views with ids.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.screen, 3);
        sViewsWithIds.put(R.id.mCl1, 4);
        sViewsWithIds.put(R.id.distance, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.mRlv_tag, 9);
        sViewsWithIds.put(R.id.map, 10);
        sViewsWithIds.put(R.id.location, 11);
        sViewsWithIds.put(R.id.mRlv_map, 12);
        sViewsWithIds.put(R.id.mRefresh_recommend, 13);
        sViewsWithIds.put(R.id.mRlv, 14);
        sViewsWithIds.put(R.id.mLl, 15);
        sViewsWithIds.put(R.id.home_img, 16);
        // home_text holds slot 17, the highest, which is why 18 is passed to mapBindings. A new id
        // here needs the next free slot and a larger size.
        sViewsWithIds.put(R.id.home_text, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are remapped: the first view argument, city, is slot 1, but the second,
        // distance, is slot 5 and the last, type, is slot 6. Every cast must match the view's
        // actual class, or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.amap.api.maps.MapView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            );
        // Slot 0 is the root. It is not in sViewsWithIds and has no field in the parent, so it is
        // kept privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so all fields are set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag defined.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
