/*
 * Gives typed access to the activity_select_address views, including naviBar, which is a binding
 * for an included navigation-bar layout rather than a plain view. The static inflate and bind
 * factories hand the layout id to ViewDataBinding, and the concrete subclass passes the located
 * views through the protected constructor, so every field is set exactly once. Callers choose
 * inflate for a new tree and bind for a tree that already exists.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;

/**
 * Binding for activity_select_address; the fields are the layout's id-bearing views, assigned once
 * in the constructor.
 */
public abstract class ActivitySelectAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView city;

    @NonNull
    public final TextView clear;

    @NonNull
    public final TextView currentLocation;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView location;

    @NonNull
    public final ConstraintLayout mCl1;

    @NonNull
    public final ConstraintLayout mCl2;

    @NonNull
    public final RecyclerView mRlv;

    @NonNull
    public final RecyclerView mRlvAddress;

    /**
     * Holds the nested binding, so the included views are reached through naviBar's own fields.
     * Its rebinds are driven by the outer binding.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    /**
     * The subclass passes 1 for _localFieldCount because naviBar is tracked as local field 0. The
     * views must be given in this parameter order, which differs from their slot numbers; for
     * example, clear comes second but sits in slot 7.
     */
    protected ActivitySelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView city, TextView clear, TextView currentLocation, EditText etSearch, TextView location,
        ConstraintLayout mCl1, ConstraintLayout mCl2, RecyclerView mRlv, RecyclerView mRlvAddress,
        IncludeCommonNavaBarBinding naviBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.city = city;
        this.clear = clear;
        this.currentLocation = currentLocation;
        this.etSearch = etSearch;
        this.location = location;
        this.mCl1 = mCl1;
        this.mCl2 = mCl2;
        this.mRlv = mRlv;
        this.mRlvAddress = mRlvAddress;
        this.naviBar = naviBar;
    }

    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default component held globally by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is also added to root. In either case a non-null
        // root supplies the layout parameters.
        return ViewDataBinding.<ActivitySelectAddressBinding>inflateInternal(inflater, R.layout.activity_select_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's parent-dependent layout attributes are not applied at
        // inflation.
        return ViewDataBinding.<ActivitySelectAddressBinding>inflateInternal(inflater, R.layout.activity_select_address, null, false, component);
    }

    public static ActivitySelectAddressBinding bind(@NonNull View view) {
        // Intended for a root already inflated from activity_select_address; the nested naviBar is
        // located inside that same tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_select_address layout.
        return (ActivitySelectAddressBinding)bind(component, view, R.layout.activity_select_address);
    }
}
