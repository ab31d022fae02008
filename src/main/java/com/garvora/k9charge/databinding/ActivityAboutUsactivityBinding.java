/*
 * Gives typed access to the about-us layout's views and routes every inflate and bind call to
 * ViewDataBinding with that layout's id. The overloads without a component fetch DataBindingUtil's
 * default component and pass it on. Both routes therefore end in the same inflateInternal or bind
 * call, and the concrete binding returned there fills the three fields.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Binding for activity_about_usactivity; the fields are the layout's id-bearing views, assigned
 * once in the constructor.
 */
public abstract class ActivityAboutUsactivityBinding extends ViewDataBinding {
    /**
     * Binding of the included navigation bar, not a plain view.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final TextView update;

    @NonNull
    public final TextView version;

    protected ActivityAboutUsactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeCommonNavaBarBinding naviBar, TextView update, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and set only here, so they stay the same for the whole life of this
        // binding.
        this.naviBar = naviBar;
        this.update = update;
        this.version = version;
    }

    @NonNull
    public static ActivityAboutUsactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root when attachToRoot is true; root may be null.
        return ViewDataBinding.<ActivityAboutUsactivityBinding>inflateInternal(inflater, R.layout.activity_about_usactivity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutUsactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with no parent and no attach, so no parent's layout params are applied to
        // the root view.
        return ViewDataBinding.<ActivityAboutUsactivityBinding>inflateInternal(inflater, R.layout.activity_about_usactivity, null, false, component);
    }

    public static ActivityAboutUsactivityBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as an activity's content view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutUsactivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_about_usactivity layout.
        return (ActivityAboutUsactivityBinding)bind(component, view, R.layout.activity_about_usactivity);
    }
}
