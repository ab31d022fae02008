/*
 * Exposes the coupon screen's tab strip, pager and included navigation bar binding as final
 * fields, and gives static inflate and bind factories for the activity_coupon layout. Each
 * overload without a component argument fetches DataBindingUtil's default component and hands off
 * to its deprecated twin. That twin passes the layout id to ViewDataBinding.inflateInternal or to
 * the base class's bind. The class is abstract, so callers receive a concrete subclass chosen for
 * that layout id, with its fields already set.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;
import com.garvora.k9charge.custom.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_coupon; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout mTab;

    @NonNull
    public final NoScrollViewPager mVp;

    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    /**
     * _localFieldCount tells the base class how many observed local fields to track; the concrete
     * subclass passes 1, for the nav bar binding.
     */
    protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout mTab,
        NoScrollViewPager mVp, IncludeCommonNavaBarBinding naviBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTab = mTab;
        this.mVp = mVp;
        this.naviBar = naviBar;
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are dropped,
        // because there is no parent to build layout params from.
        return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
    }

    public static ActivityCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_coupon layout.
        return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
    }
}
