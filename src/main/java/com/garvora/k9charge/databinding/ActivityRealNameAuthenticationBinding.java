/*
 * Gives typed access to the views of the activity_real_name_authentication layout: three
 * EditTexts, the four LinearLayouts around them, a Button and the binding of the included
 * navigation bar. Every static inflate or bind method names that layout resource and hands the
 * work to ViewDataBinding. ViewDataBinding locates the views and passes them to the protected
 * constructor of the concrete subclass.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

public abstract class ActivityRealNameAuthenticationBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once by the constructor and points into the one view tree this
     * binding wraps; none is reassigned later.
     */
    @NonNull
    public final EditText etCard;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final LinearLayout mLl;

    @NonNull
    public final LinearLayout mLlCard;

    @NonNull
    public final LinearLayout mLlName;

    @NonNull
    public final LinearLayout mLlPhone;

    /**
     * This is a nested binding rather than a View, so views inside the included layout are reached
     * through it, not through fields here.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final Button sure;

    /**
     * Subclasses must pass views in exactly this order; the three EditTexts share a type, so
     * swapping two would still compile but bind the wrong inputs.
     */
    protected ActivityRealNameAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etCard, EditText etName, EditText etPhone, LinearLayout mLl, LinearLayout mLlCard,
        LinearLayout mLlName, LinearLayout mLlPhone, IncludeCommonNavaBarBinding naviBar, Button sure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCard = etCard;
        this.etName = etName;
        this.etPhone = etPhone;
        this.mLl = mLl;
        this.mLlCard = mLlCard;
        this.mLlName = mLlName;
        this.mLlPhone = mLlPhone;
        this.naviBar = naviBar;
        this.sure = sure;
    }

    @NonNull
    public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_real_name_authentication, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the chain ends in inflateInternal with a null root and
        // attachToRoot false, so the returned tree is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_real_name_authentication, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, which should be the root of this layout, using the
     * default component.
     */
    public static ActivityRealNameAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRealNameAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRealNameAuthenticationBinding)bind(component, view, R.layout.activity_real_name_authentication);
    }
}
