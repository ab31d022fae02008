/*
 * Holds typed handles to the charge screen's two buttons, six TextViews and included nav bar
 * binding, each assigned once by the constructor. The static inflate overloads build a new tree
 * from R.layout.activity_charge, and the bind overloads wrap a tree that already exists. Overloads
 * without a component argument fall back to DataBindingUtil's default component.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Binding for activity_charge; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivityChargeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnEnd;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final TextView chargeTime;

    @NonNull
    public final TextView money;

    /**
     * A binding of the included nav bar layout rather than a plain view, so it carries its own
     * pending bindings and lifecycle owner.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final TextView payMoney;

    @NonNull
    public final TextView power;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final TextView status;

    /**
     * _localFieldCount tells the base class how many observed local fields to track; the concrete
     * subclass passes 1, for the nav bar.
     */
    protected ActivityChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnEnd, Button btnStart, TextView chargeTime, TextView money, IncludeCommonNavaBarBinding naviBar, TextView payMoney, TextView power, TextView quantity, TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnd = btnEnd;
        this.btnStart = btnStart;
        this.chargeTime = chargeTime;
        this.money = money;
        this.naviBar = naviBar;
        this.payMoney = payMoney;
        this.power = power;
        this.quantity = quantity;
        this.status = status;
    }

    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root, or whether root only
        // supplies its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false yield a detached tree that takes no layout parameters from any
        // parent.
        return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, null, false, component);
    }

    /**
     * Wraps an existing activity_charge view tree without inflating anything, using the default
     * component.
     */
    public static ActivityChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_charge layout.
        return (ActivityChargeBinding)bind(component, view, R.layout.activity_charge);
    }
}
