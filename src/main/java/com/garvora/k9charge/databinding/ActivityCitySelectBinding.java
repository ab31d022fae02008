/*
 * Gives typed access to the city select screen's RecyclerView and included nav bar binding, both
 * assigned once in the constructor. Inflate overloads build a new tree from
 * R.layout.activity_city_select, and bind overloads wrap an existing one. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;

/**
 * Binding for activity_city_select: the nav bar and the list of city groups.
 */
public abstract class ActivityCitySelectBinding extends ViewDataBinding {
    /**
     * Nothing in this binding sets an adapter or layout manager on the list, so that is left to
     * callers.
     */
    @NonNull
    public final RecyclerView mRlv;

    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    /**
     * The concrete subclass passes 1 as _localFieldCount, the nav bar being the single observed
     * field.
     */
    protected ActivityCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView mRlv, IncludeCommonNavaBarBinding naviBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRlv = mRlv;
        this.naviBar = naviBar;
    }

    @NonNull
    public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the tree is returned
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCitySelectBinding>inflateInternal(inflater, R.layout.activity_city_select, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below, which inflates with a null parent and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCitySelectBinding>inflateInternal(inflater, R.layout.activity_city_select, null, false, component);
    }

    public static ActivityCitySelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_city_select layout.
        return (ActivityCitySelectBinding)bind(component, view, R.layout.activity_city_select);
    }
}
