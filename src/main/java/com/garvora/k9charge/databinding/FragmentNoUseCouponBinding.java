/*
 * Exposes three views of the fragment_no_use_coupon layout, a LinearLayout, a SmartRefreshLayout
 * and a RecyclerView, as final public fields, and offers static factories for the binding. Inflate
 * overloads without a component add DataBindingUtil's default one and forward to inflateInternal
 * with fragment_no_use_coupon. The bind overloads return the binding for a view already inflated
 * from it. The protected constructor fills the fields once, from the views
 * FragmentNoUseCouponBindingImpl finds.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_no_use_coupon; the fields are the layout's id-bearing views, assigned once
 * in the constructor.
 */
public abstract class FragmentNoUseCouponBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mLl;

    @NonNull
    public final SmartRefreshLayout mRefreshRecommend;

    @NonNull
    public final RecyclerView mRlv;

    /**
     * _localFieldCount goes straight to the base class. FragmentNoUseCouponBindingImpl passes 0.
     */
    protected FragmentNoUseCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout mLl, SmartRefreshLayout mRefreshRecommend, RecyclerView mRlv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLl = mLl;
        this.mRefreshRecommend = mRefreshRecommend;
        this.mRlv = mRlv;
    }

    @NonNull
    public static FragmentNoUseCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Defaults the component and keeps root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNoUseCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. With false, root only lends layout
        // parameters.
        return ViewDataBinding.<FragmentNoUseCouponBinding>inflateInternal(inflater, R.layout.fragment_no_use_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNoUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults the component, then uses the detached form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNoUseCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attaches nothing.
        return ViewDataBinding.<FragmentNoUseCouponBinding>inflateInternal(inflater, R.layout.fragment_no_use_coupon, null, false, component);
    }

    public static FragmentNoUseCouponBinding bind(@NonNull View view) {
        // Passes the default component to the deprecated overload, which does the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoUseCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an fragment_no_use_coupon layout.
        return (FragmentNoUseCouponBinding)bind(component, view, R.layout.fragment_no_use_coupon);
    }
}
