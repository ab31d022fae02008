/*
 * Gives typed access to the activity_pay layout, which has no views with ids, so the binding
 * exposes only what ViewDataBinding provides, such as the root. Callers create it through the
 * inflate overloads or attach to a root that is already inflated through bind. Each overload
 * resolves with R.layout.activity_pay and returns the concrete subclass.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Binding for activity_pay; the layout has no views with ids, so only its root is bound.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    /**
     * Takes no views because the layout has none with ids. _localFieldCount is still passed on to
     * size ViewDataBinding's table of observed fields.
     */
    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Adds the default DataBindingUtil component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_pay. If attachToRoot is false, root only lends layout params.
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated root has no parent layout params and stays detached until the caller adds
        // it.
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
    }

    public static ActivityPayBinding bind(@NonNull View view) {
        // Returns the binding for an activity_pay view that is already inflated, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_pay layout.
        return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
    }
}
