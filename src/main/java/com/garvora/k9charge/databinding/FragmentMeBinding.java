/*
 * Gives typed public access to the fifteen id-bearing views of the fragment_me layout and provides
 * static ways to obtain the binding. Inflation overloads either take a component or substitute
 * DataBindingUtil's default, then call inflateInternal with fragment_me. bind wraps a view that
 * already holds that layout. FragmentMeBindingImpl supplies the views to the protected
 * constructor, which copies each into a final field.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Binding for fragment_me; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    /**
     * Field names follow the layout ids in camel case. For example, discount_num becomes
     * discountNum and mCl_collow becomes mClCollow, while Ll2 keeps its capital.
     */
    @NonNull
    public final LinearLayout Ll2;

    @NonNull
    public final LinearLayout Ll3;

    @NonNull
    public final TextView discountNum;

    @NonNull
    public final TextView goToTopUp;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView limit;

    @NonNull
    public final ConstraintLayout mCl2;

    @NonNull
    public final ConstraintLayout mClCollow;

    @NonNull
    public final ConstraintLayout mClOrder;

    @NonNull
    public final ConstraintLayout mClService;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView open;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final TextView signIn;

    /**
     * _localFieldCount is how many observable fields the base class should watch.
     * FragmentMeBindingImpl passes 0.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout Ll2,
        LinearLayout Ll3, TextView discountNum, TextView goToTopUp, ImageView img, TextView limit,
        ConstraintLayout mCl2, ConstraintLayout mClCollow, ConstraintLayout mClOrder,
        ConstraintLayout mClService, TextView money, TextView name, TextView open, ImageView setting,
        TextView signIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Ll2 = Ll2;
        this.Ll3 = Ll3;
        this.discountNum = discountNum;
        this.goToTopUp = goToTopUp;
        this.img = img;
        this.limit = limit;
        this.mCl2 = mCl2;
        this.mClCollow = mClCollow;
        this.mClOrder = mClOrder;
        this.mClService = mClService;
        this.money = money;
        this.name = name;
        this.open = open;
        this.setting = setting;
        this.signIn = signIn;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false it stays detached
        // and only takes root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_me and returns its binding typed as FragmentMeBinding.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults the component, then inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and false.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }

    public static FragmentMeBinding bind(@NonNull View view) {
        // Uses the default component that DataBindingUtil keeps for the whole process.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an fragment_me layout.
        return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
    }
}
