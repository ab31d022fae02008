/*
 * Declares the order screen's binding: a tab strip, a non-scrolling pager and the nested
 * navigation-bar binding, held in final fields that a subclass constructor fills. Every static
 * inflate or bind overload resolves the activity_order layout. The overloads without a component
 * argument fetch the default component and delegate to the deprecated overloads that take one.
 */
package com.garvora.k9charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

public abstract class ActivityOrderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.tabs.TabLayout mTab;
    @NonNull
    public final com.garvora.k9charge.custom.NoScrollViewPager mVp;
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    /**
     * Receives views the subclass has already located; _localFieldCount tells the base how many
     * observed fields to track.
     */
    protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout mTab, com.garvora.k9charge.custom.NoScrollViewPager mVp, IncludeCommonNavaBarBinding naviBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTab = mTab;
        this.mVp = mVp;
        this.naviBar = naviBar;
    }
    //binding methods
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root, or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false attach returns a detached tree.
        return androidx.databinding.ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
    }
    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_order instead of inflating a new one; the
        // cast assumes the returned binding is of this type.
        return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
    }
}
