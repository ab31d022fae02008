/*
 * Gives typed access to the views of the activity_recharge layout: an EditText, two ImageViews,
 * three TextViews, two RecyclerViews, a Button, three container layouts and the included
 * navigation bar's binding. The static inflate and bind methods each name that layout resource and
 * leave construction to ViewDataBinding. ViewDataBinding finds the views and passes them to the
 * protected constructor.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
    /**
     * View fields are set once in the constructor, and each refers into the single tree this
     * binding wraps.
     */
    @NonNull
    public final Button btnPay;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ConstraintLayout mCl;

    @NonNull
    public final LinearLayout mLl;

    @NonNull
    public final LinearLayout mLl1;

    /**
     * Neither list gets an adapter or layout manager from this class; the code that owns the
     * binding has to supply them.
     */
    @NonNull
    public final RecyclerView mRlv;

    @NonNull
    public final RecyclerView mRlvMoney;

    @NonNull
    public final TextView moneyHitn;

    /**
     * Nested binding for the included layout; its views are reached through it rather than through
     * fields here.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final TextView warning;

    /**
     * Views must arrive in this order. Three TextViews, two ImageViews and two RecyclerViews share
     * types, so a swap would compile but bind the wrong view.
     */
    protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPay,
        ImageView clear, EditText etInput, TextView hint, ImageView img, ConstraintLayout mCl, LinearLayout mLl,
        LinearLayout mLl1, RecyclerView mRlv, RecyclerView mRlvMoney, TextView moneyHitn,
        IncludeCommonNavaBarBinding naviBar, TextView warning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.clear = clear;
        this.etInput = etInput;
        this.hint = hint;
        this.img = img;
        this.mCl = mCl;
        this.mLl = mLl;
        this.mLl1 = mLl1;
        this.mRlv = mRlv;
        this.mRlvMoney = mRlvMoney;
        this.moneyHitn = moneyHitn;
        this.naviBar = naviBar;
        this.warning = warning;
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the process-wide default component, then to inflateInternal with the
        // caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the new tree is not added to any
        // container.
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
    }

    /**
     * Wraps an already inflated root of this layout instead of inflating a new tree.
     */
    public static ActivityRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
    }
}
