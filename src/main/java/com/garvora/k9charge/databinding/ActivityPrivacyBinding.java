/*
 * Gives typed access to the included navigation bar binding and the WebView of activity_privacy.
 * It builds instances either by inflating that layout or by binding a root that is already
 * inflated. Overloads without a component fetch DataBindingUtil's default and delegate to the
 * deprecated overloads. Those pass R.layout.activity_privacy to ViewDataBinding.inflateInternal or
 * to the inherited bind lookup.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Binding for activity_privacy; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    /**
     * This is a nested binding for the included bar; the bar's views are reached through it, not
     * as fields here.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final WebView webView;

    /**
     * Arguments follow field-name order, naviBar then webView; the subclass passes 1 as
     * _localFieldCount for the include.
     */
    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeCommonNavaBarBinding naviBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.naviBar = naviBar;
        this.webView = webView;
    }

    /**
     * root gives the layout params, and attachToRoot decides whether the tree is added to it.
     */
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
    }

    /**
     * Forwards with the default component to inflateInternal with no parent and attachToRoot
     * false, so the returned root is detached.
     */
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
    }

    /**
     * Wraps a root already inflated from activity_privacy, using the default component.
     */
    public static ActivityPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_privacy layout.
        return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
    }
}
