/*
 * Gives the password reset screen's phone, code and password fields, send-code text, confirm
 * button and included navigation bar binding as final fields. Static inflate and bind factories
 * target activity_forget_password. Overloads without a component take DataBindingUtil's default
 * one and call the deprecated overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal or the base bind. As the class is abstract, each factory returns
 * a concrete subclass found by layout id, with every field filled.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Binding for activity_forget_password; the fields are the layout's id-bearing views, assigned
 * once in the constructor.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final TextView sendCode;

    @NonNull
    public final Button sure;

    /**
     * Parameters are in name order (etCode, etPassword, etPhone, naviBar, sendCode, sure), so a
     * subclass maps its slots onto them out of layout order.
     */
    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etCode, EditText etPassword, EditText etPhone,
        IncludeCommonNavaBarBinding naviBar, TextView sendCode, Button sure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.naviBar = naviBar;
        this.sendCode = sendCode;
        this.sure = sure;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout params. With
        // attachToRoot true, the inflated tree is also added to it.
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent means the root's layout_ attributes are dropped and the tree is returned
        // unattached.
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
    }

    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_forget_password layout.
        return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
    }
}
