/*
 * Exposes the views of the activity_me_balance layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * inflate overloads without a component fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads, which pass the layout id to ViewDataBinding.inflateInternal.
 * bind(View) delegates the same way to bind(View, Object). ActivityMeBalanceBindingImpl passes
 * every field value up through the protected constructor, so the fields are set once a factory
 * returns.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;

/**
 * Binding for activity_me_balance; the fields are the layout's id-bearing views, assigned once in
 * the constructor.
 */
public abstract class ActivityMeBalanceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mLl1;

    @NonNull
    public final RecyclerView mRlv;

    @NonNull
    public final TextView money;

    /**
     * Unlike the other fields, naviBar is a nested IncludeCommonNavaBarBinding rather than a View,
     * so views of the included layout are reached through its own fields.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final TextView recharge;

    @NonNull
    public final TextView sendMoney;

    /**
     * _localFieldCount sets how many observable local fields ViewDataBinding tracks for this
     * binding; ActivityMeBalanceBindingImpl passes 1, for naviBar.
     */
    protected ActivityMeBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout mLl1, RecyclerView mRlv, TextView money, IncludeCommonNavaBarBinding naviBar,
        TextView recharge, TextView sendMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLl1 = mLl1;
        this.mRlv = mRlv;
        this.money = money;
        this.naviBar = naviBar;
        this.recharge = recharge;
        this.sendMoney = sendMoney;
    }

    @NonNull
    public static ActivityMeBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params and the caller attaches the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMeBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMeBalanceBinding>inflateInternal(inflater, R.layout.activity_me_balance, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMeBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the inflated root gets no layout params
        // from a parent and is left for the caller to attach.
        return ViewDataBinding.<ActivityMeBalanceBinding>inflateInternal(inflater, R.layout.activity_me_balance, null, false, component);
    }

    public static ActivityMeBalanceBinding bind(@NonNull View view) {
        // Resolves the same default component as the inflate overloads, so a bound and an inflated
        // instance are built the same way.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_me_balance layout.
        return (ActivityMeBalanceBinding)bind(component, view, R.layout.activity_me_balance);
    }
}
