/*
 * Gives the main screen's pager, tab button group and image view as final fields, with static
 * inflate and bind factories for activity_main. Overloads missing a component use
 * DataBindingUtil's default one and call deprecated overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal or the base bind. The class is abstract; callers receive a
 * concrete subclass picked by layout id, with all three fields set.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;
import com.garvora.k9charge.custom.NoScrollViewPager;
import com.garvora.k9charge.custom.TabButtonGroup;

/**
 * Binding for activity_main; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSweep;

    @NonNull
    public final TabButtonGroup tabGroup;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Parameters are in name order (ivSweep, tabGroup, viewPager), which reverses their slot order
     * in the concrete subclass.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSweep,
        TabButtonGroup tabGroup, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSweep = ivSweep;
        this.tabGroup = tabGroup;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent drops the root's layout_ attributes, and the tree comes back unattached.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_main layout.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
