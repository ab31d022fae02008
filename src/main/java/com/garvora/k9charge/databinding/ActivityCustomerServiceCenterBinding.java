/*
 * Holds the customer service center screen's two RecyclerViews and its included navigation bar
 * binding as final fields, with static inflate and bind factories for
 * activity_customer_service_center. Overloads lacking a component look up DataBindingUtil's
 * default one and forward to the deprecated forms. Those forms pass the layout id to
 * ViewDataBinding.inflateInternal or to the base bind. The class is abstract and never built
 * directly; callers get a concrete subclass picked by layout id, with every field already set.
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
 * Binding for activity_customer_service_center; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivityCustomerServiceCenterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mRlv;

    @NonNull
    public final RecyclerView mTabRlv;

    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    /**
     * The two RecyclerView parameters come in name order, mRlv before mTabRlv. A subclass that
     * passes them the other way round swaps the lists.
     */
    protected ActivityCustomerServiceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView mRlv, RecyclerView mTabRlv, IncludeCommonNavaBarBinding naviBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRlv = mRlv;
        this.mTabRlv = mTabRlv;
        this.naviBar = naviBar;
    }

    @NonNull
    public static ActivityCustomerServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCustomerServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustomerServiceCenterBinding>inflateInternal(inflater, R.layout.activity_customer_service_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCustomerServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCustomerServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached tree whose root layout_
        // attributes are dropped, because no parent supplies layout params.
        return ViewDataBinding.<ActivityCustomerServiceCenterBinding>inflateInternal(inflater, R.layout.activity_customer_service_center, null, false, component);
    }

    public static ActivityCustomerServiceCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomerServiceCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_customer_service_center layout.
        return (ActivityCustomerServiceCenterBinding)bind(component, view, R.layout.activity_customer_service_center);
    }
}
