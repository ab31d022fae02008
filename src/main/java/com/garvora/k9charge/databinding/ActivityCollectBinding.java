/*
 * Gives typed access to the collect screen's TabLayout, NoScrollViewPager and included nav bar
 * binding, each assigned once by the constructor. The inflate overloads create new trees from
 * R.layout.activity_collect, and bind wraps existing ones. Overloads without a component argument
 * use DataBindingUtil's default component.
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
import com.google.android.material.tabs.TabLayout;
import com.garvora.k9charge.custom.NoScrollViewPager;

/**
 * Binding for activity_collect; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivityCollectBinding extends ViewDataBinding {
    /**
     * Nothing in this binding connects mTab and mVp; any pairing of the tabs with the pager is
     * left to callers.
     */
    @NonNull
    public final TabLayout mTab;

    @NonNull
    public final NoScrollViewPager mVp;

    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    /**
     * The concrete subclass passes 1 for _localFieldCount, the nav bar being the one observed
     * field, and supplies the views in this parameter order.
     */
    protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout mTab, NoScrollViewPager mVp, IncludeCommonNavaBarBinding naviBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTab = mTab;
        this.mVp = mVp;
        this.naviBar = naviBar;
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot chooses between adding the tree to root and only taking root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the tree detached, with no parent layout parameters
        // applied.
        return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
    }

    public static ActivityCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_collect layout.
        return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
    }
}
