/*
 * Exposes the nine id-bearing views of the activity_me_info layout as typed final fields, and
 * provides static factories that inflate the layout or attach to an existing view from it. The
 * factories without a component resolve DataBindingUtil's default component and call the
 * deprecated overloads. Those overloads hand R.layout.activity_me_info to
 * ViewDataBinding.inflateInternal or to bind. ActivityMeInfoBindingImpl supplies every field
 * through the protected constructor.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Binding for activity_me_info; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class ActivityMeInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView head;

    @NonNull
    public final TextView id;

    @NonNull
    public final ConstraintLayout mCl;

    @NonNull
    public final TextView name;

    /**
     * A nested IncludeCommonNavaBarBinding, not a View; views of the included layout are reached
     * through its own fields.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final TextView realName;

    @NonNull
    public final ImageView redImg;

    @NonNull
    public final TextView rename;

    @NonNull
    public final TextView sex;

    /**
     * The parameter order here sets the argument order ActivityMeInfoBindingImpl must use; it
     * passes 1 as _localFieldCount, the single observed field naviBar.
     */
    protected ActivityMeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView head,
        TextView id, ConstraintLayout mCl, TextView name, IncludeCommonNavaBarBinding naviBar,
        TextView realName, ImageView redImg, TextView rename, TextView sex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.id = id;
        this.mCl = mCl;
        this.name = name;
        this.naviBar = naviBar;
        this.realName = realName;
        this.redImg = redImg;
        this.rename = rename;
        this.sex = sex;
    }

    @NonNull
    public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root only provides layout params and the returned binding's
        // root view stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMeInfoBinding>inflateInternal(inflater, R.layout.activity_me_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root has no parent layout
        // params, and the caller attaches it.
        return ViewDataBinding.<ActivityMeInfoBinding>inflateInternal(inflater, R.layout.activity_me_info, null, false, component);
    }

    public static ActivityMeInfoBinding bind(@NonNull View view) {
        // Uses the same default component as inflate, so instances built either way are configured
        // alike.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_me_info layout.
        return (ActivityMeInfoBinding)bind(component, view, R.layout.activity_me_info);
    }
}
