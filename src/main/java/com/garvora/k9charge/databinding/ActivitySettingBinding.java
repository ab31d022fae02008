/*
 * Gives typed access to the activity_setting views: a button, four text views and the included
 * navigation-bar binding naviBar. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, and the concrete subclass supplies each view through the protected constructor,
 * so each field is set once.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Binding for activity_setting; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final Button loginOut;

    @NonNull
    public final TextView mRl;

    @NonNull
    public final TextView mRl1;

    @NonNull
    public final TextView mRl2;

    @NonNull
    public final TextView mRl3;

    /**
     * This is a nested binding rather than a view, so its views are reached through its own
     * fields.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    /**
     * The parameter order is loginOut, then mRl to mRl3, then naviBar. The four TextView
     * parameters share a type, so a swapped slot would compile but wire the wrong row.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button loginOut, TextView mRl, TextView mRl1, TextView mRl2, TextView mRl3,
        IncludeCommonNavaBarBinding naviBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginOut = loginOut;
        this.mRl = mRl;
        this.mRl1 = mRl1;
        this.mRl2 = mRl2;
        this.mRl3 = mRl3;
        this.naviBar = naviBar;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the global default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is also added to root; otherwise root only
        // lends layout parameters.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller must add the returned root to a hierarchy
        // itself.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // Intended for a tree already inflated from activity_setting.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_setting layout.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
