/*
 * Declares the binding for the activity_pay2 layout: twenty public final fields, made up of a
 * Button, an EditText, three ImageViews, two RecyclerViews, three ConstraintLayouts, two
 * LinearLayouts, seven TextViews and a nested bar binding. A subclass constructor fills each field
 * once. The static inflate and bind overloads all resolve activity_pay2. The ones without a
 * component fetch the default component and delegate to the deprecated variants that take one.
 */
package com.garvora.k9charge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

public abstract class ActivityPay2Binding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button btnPay;
    @NonNull
    public final android.widget.ImageView clear;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView hint2;
    @NonNull
    public final TextView hint3;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.ImageView img1;
    @NonNull
    public final TextView individualAccount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mCl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mCl1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mCl2;
    @NonNull
    public final android.widget.LinearLayout mLl;
    @NonNull
    public final android.widget.LinearLayout mLl1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRlv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRlvMoney;
    @NonNull
    public final TextView moneyHitn;
    /**
     * This include uses IncludeCommonBarBinding rather than IncludeCommonNavaBarBinding, so code
     * written for the latter type does not apply to this bar.
     */
    @NonNull
    public final IncludeCommonBarBinding naviBar;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView realTimeReturn;

    /**
     * Parameters follow the fields' alphabetical order; several share a type (seven TextViews,
     * three ImageViews, three ConstraintLayouts), so passing them out of order would compile yet
     * swap views.
     */
    protected ActivityPay2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnPay, android.widget.ImageView clear, android.widget.EditText etInput, TextView hint, TextView hint2, TextView hint3, android.widget.ImageView img, android.widget.ImageView img1, TextView individualAccount, androidx.constraintlayout.widget.ConstraintLayout mCl, androidx.constraintlayout.widget.ConstraintLayout mCl1, androidx.constraintlayout.widget.ConstraintLayout mCl2, android.widget.LinearLayout mLl, android.widget.LinearLayout mLl1, androidx.recyclerview.widget.RecyclerView mRlv, androidx.recyclerview.widget.RecyclerView mRlvMoney, TextView moneyHitn, IncludeCommonBarBinding naviBar, TextView num, TextView realTimeReturn) {
        // _localFieldCount goes to the base, which tracks that many observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.clear = clear;
        this.etInput = etInput;
        this.hint = hint;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.img = img;
        this.img1 = img1;
        this.individualAccount = individualAccount;
        this.mCl = mCl;
        this.mCl1 = mCl1;
        this.mCl2 = mCl2;
        this.mLl = mLl;
        this.mLl1 = mLl1;
        this.mRlv = mRlv;
        this.mRlvMoney = mRlvMoney;
        this.moneyHitn = moneyHitn;
        this.naviBar = naviBar;
        this.num = num;
        this.realTimeReturn = realTimeReturn;
    }
    //binding methods
    @NonNull
    public static ActivityPay2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPay2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree joins root, or root only lends layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityPay2Binding>inflateInternal(inflater, R.layout.activity_pay2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPay2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless variant, reached through the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPay2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root is detached.
        return androidx.databinding.ViewDataBinding.<ActivityPay2Binding>inflateInternal(inflater, R.layout.activity_pay2, null, false, component);
    }
    @NonNull
    public static ActivityPay2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPay2Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_pay2; the cast assumes the returned binding
        // is of this type.
        return (ActivityPay2Binding)bind(component, view, R.layout.activity_pay2);
    }
}
