/*
 * Exposes the login screen's phone and password fields, login button and five text links as final
 * fields, with static inflate and bind factories for activity_login. The layout includes no other
 * binding. Each overload without a component takes DataBindingUtil's default one and delegates to
 * a deprecated overload, which passes the layout id to ViewDataBinding.inflateInternal or the base
 * bind. The class is abstract, so factories return a concrete subclass chosen by layout id, with
 * all eight fields set.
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
 * Binding for activity_login; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreement;

    @NonNull
    public final TextView codeLogin;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView forget;

    @NonNull
    public final Button login;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView register;

    /**
     * Views arrive in name order (agreement, codeLogin, etPassword, etPhone, forget, login,
     * privacy, register), not in layout order; a subclass must map its slots to match.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView agreement, TextView codeLogin, EditText etPassword, EditText etPhone,
        TextView forget, Button login, TextView privacy, TextView register) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreement = agreement;
        this.codeLogin = codeLogin;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.forget = forget;
        this.login = login;
        this.privacy = privacy;
        this.register = register;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only shapes layout params. With true,
        // the inflated tree is also added to root.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent drops the root's layout_ attributes and returns the tree unattached.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_login layout.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
