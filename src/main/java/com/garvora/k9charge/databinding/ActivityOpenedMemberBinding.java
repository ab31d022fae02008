/*
 * Gives typed access to the views of the activity_opened_member layout: two lists, three text
 * views, an image and the included bar, which uses the include_common_while binding type. A caller
 * gets an instance by inflating the layout or by binding a root that is already inflated. Both
 * paths go through ViewDataBinding with R.layout.activity_opened_member. The concrete subclass
 * assigns all seven final fields once, through the protected constructor.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;

/**
 * Binding for activity_opened_member; the fields are the layout's id-bearing views, assigned once
 * in the constructor.
 */
public abstract class ActivityOpenedMemberBinding extends ViewDataBinding {
    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView img;

    /**
     * One of the two RecyclerViews in the layout. This binding attaches no adapter.
     */
    @NonNull
    public final RecyclerView mRlvDiscount;

    /**
     * The second RecyclerView, also left without an adapter here.
     */
    @NonNull
    public final RecyclerView mRlvIntroduce;

    /**
     * Unlike the other screens' nava bar includes, this field is an IncludeCommonWhileBinding, so
     * callers reach the bar's views through that type's fields.
     */
    @NonNull
    public final IncludeCommonWhileBinding naviBar;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView text;

    /**
     * Receives the seven views already cast by the subclass, in this parameter order.
     * _localFieldCount sizes ViewDataBinding's table of observed fields.
     */
    protected ActivityOpenedMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView hint, ImageView img, RecyclerView mRlvDiscount, RecyclerView mRlvIntroduce,
        IncludeCommonWhileBinding naviBar, TextView num, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hint = hint;
        this.img = img;
        this.mRlvDiscount = mRlvDiscount;
        this.mRlvIntroduce = mRlvIntroduce;
        this.naviBar = naviBar;
        this.num = num;
        this.text = text;
    }

    @NonNull
    public static ActivityOpenedMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOpenedMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_opened_member. When attachToRoot is false, root only supplies
        // layout params and the view is not added to it.
        return ViewDataBinding.<ActivityOpenedMemberBinding>inflateInternal(inflater, R.layout.activity_opened_member, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpenedMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOpenedMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root returned has no parent layout params and stays detached until the caller places
        // it, for example with setContentView.
        return ViewDataBinding.<ActivityOpenedMemberBinding>inflateInternal(inflater, R.layout.activity_opened_member, null, false, component);
    }

    public static ActivityOpenedMemberBinding bind(@NonNull View view) {
        // Gets the binding for a view of this layout that is already inflated, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenedMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_opened_member layout.
        return (ActivityOpenedMemberBinding)bind(component, view, R.layout.activity_opened_member);
    }
}
