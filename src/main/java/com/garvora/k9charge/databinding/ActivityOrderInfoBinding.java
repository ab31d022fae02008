/*
 * Declares the order-detail screen's binding: twenty-two TextViews plus an ImageView, a
 * ConstraintLayout, a plain View and the nested navigation-bar binding, all public final fields
 * filled once by a subclass constructor. The static inflate and bind overloads resolve the
 * activity_order_info layout. The component-less overloads fetch the default component and
 * delegate to the deprecated variants.
 */
package com.garvora.k9charge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

public abstract class ActivityOrderInfoBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView chargeLimit;
    @NonNull
    public final TextView chargeMoney;
    @NonNull
    public final TextView chargeTime;
    @NonNull
    public final TextView copy;
    @NonNull
    public final TextView electricityMoney;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView hint1;
    @NonNull
    public final TextView hint2;
    @NonNull
    public final TextView hint3;
    @NonNull
    public final TextView hint4;
    @NonNull
    public final TextView hint5;
    @NonNull
    public final TextView hint6;
    @NonNull
    public final ImageView img;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mCl;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView month;
    /**
     * naviBar is a binding, not a view; the bar's root and views are reached through it.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;
    @NonNull
    public final TextView orderHint;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView serveMoney;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView terminalNo;
    @NonNull
    public final TextView time;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Parameters follow the fields' alphabetical order, not their order in the layout, so a
     * subclass must pass each view in exactly this position; a swapped pair of TextViews would
     * still compile.
     */
    protected ActivityOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, TextView chargeLimit, TextView chargeMoney, TextView chargeTime, TextView copy, TextView electricityMoney, TextView endTime, TextView hint, TextView hint1, TextView hint2, TextView hint3, TextView hint4, TextView hint5, TextView hint6, ImageView img, androidx.constraintlayout.widget.ConstraintLayout mCl, TextView money, TextView month, IncludeCommonNavaBarBinding naviBar, TextView orderHint, TextView orderNo, TextView serveMoney, TextView status, TextView terminalNo, TextView time, View view) {
        // _localFieldCount is passed to the base, which tracks that many observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.chargeLimit = chargeLimit;
        this.chargeMoney = chargeMoney;
        this.chargeTime = chargeTime;
        this.copy = copy;
        this.electricityMoney = electricityMoney;
        this.endTime = endTime;
        this.hint = hint;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.hint4 = hint4;
        this.hint5 = hint5;
        this.hint6 = hint6;
        this.img = img;
        this.mCl = mCl;
        this.money = money;
        this.month = month;
        this.naviBar = naviBar;
        this.orderHint = orderHint;
        this.orderNo = orderNo;
        this.serveMoney = serveMoney;
        this.status = status;
        this.terminalNo = terminalNo;
        this.time = time;
        this.view = view;
    }
    //binding methods
    @NonNull
    public static ActivityOrderInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root, or root only lends
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityOrderInfoBinding>inflateInternal(inflater, R.layout.activity_order_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless variant, reached through the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached.
        return androidx.databinding.ViewDataBinding.<ActivityOrderInfoBinding>inflateInternal(inflater, R.layout.activity_order_info, null, false, component);
    }
    @NonNull
    public static ActivityOrderInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated activity_order_info view; the cast assumes the returned
        // binding is of this type.
        return (ActivityOrderInfoBinding)bind(component, view, R.layout.activity_order_info);
    }
}
