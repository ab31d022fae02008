/*
 * Exposes the code screen's EditText, login button, two TextViews and included nav bar binding as
 * final fields, each assigned once by the constructor. Inflate overloads create a new tree from
 * R.layout.activity_code, and bind overloads wrap an existing one. Overloads lacking a component
 * argument pass DataBindingUtil's default component.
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
 * Binding for activity_code; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivityCodeBinding extends ViewDataBinding {
    /**
     * Typed as EditText, so callers can read its input directly from this field.
     */
    @NonNull
    public final EditText etCode;

    @NonNull
    public final Button login;

    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView sendCode;

    /**
     * Parameters come in alphabetical field order; the concrete subclass casts each array slot to
     * match and passes 1 for _localFieldCount.
     */
    protected ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etCode, Button login, IncludeCommonNavaBarBinding naviBar, TextView phone,
        TextView sendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.login = login;
        this.naviBar = naviBar;
        this.phone = phone;
        this.sendCode = sendCode;
    }

    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Adds the tree to root only when attachToRoot is true; otherwise root just supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and false, returning a tree not attached to any parent.
        return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, null, false, component);
    }

    public static ActivityCodeBinding bind(@NonNull View view) {
        // Wraps an existing activity_code tree instead of inflating, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_code layout.
        return (ActivityCodeBinding)bind(component, view, R.layout.activity_code);
    }
}
