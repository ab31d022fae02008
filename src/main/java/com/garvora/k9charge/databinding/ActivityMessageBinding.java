/*
 * Exposes the activity_message layout's views (a LinearLayout, a RecyclerView and the included
 * naviBar binding) as final fields, with static factories to inflate or bind that layout. The
 * overloads without a component supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass R.layout.activity_message on. ActivityMessageBindingImpl sets
 * the three fields through the protected constructor.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;

/**
 * Binding for activity_message; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mLl;

    @NonNull
    public final RecyclerView mRlv;

    /**
     * A nested IncludeCommonNavaBarBinding rather than a View; views of the included layout are
     * reached through its fields.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    /**
     * ActivityMessageBindingImpl passes 1 for _localFieldCount, the one observed field, naviBar.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout mLl, RecyclerView mRlv, IncludeCommonNavaBarBinding naviBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLl = mLl;
        this.mRlv = mRlv;
        this.naviBar = naviBar;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout params and the returned root view is
        // left detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the root has no parent layout params and the caller
        // attaches it.
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
    }

    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_message layout.
        return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
    }
}
