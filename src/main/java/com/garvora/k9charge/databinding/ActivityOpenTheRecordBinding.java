/*
 * Gives typed access to the activity_open_the_record layout: a refresh container, a list, a
 * LinearLayout and the included navigation bar. The inflate overloads create the layout, and the
 * bind overloads attach to a root that is already inflated. Both routes resolve through
 * ViewDataBinding using R.layout.activity_open_the_record and return the concrete subclass, which
 * sets the four final fields once through the protected constructor.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_open_the_record; the fields are the layout's id-bearing views, assigned once
 * in the constructor.
 */
public abstract class ActivityOpenTheRecordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mLl;

    /**
     * The SmartRefreshLayout around the list, holding it as the library's refresh container.
     */
    @NonNull
    public final SmartRefreshLayout mRefreshRecommend;

    /**
     * The RecyclerView inside the layout. This binding sets no adapter on it.
     */
    @NonNull
    public final RecyclerView mRlv;

    /**
     * Binding of the included bar layout, so the bar's child views are reached through it.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    /**
     * Receives views that the subclass has already cast from its slot array. _localFieldCount is
     * passed on for ViewDataBinding's table of observed fields.
     */
    protected ActivityOpenTheRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout mLl, SmartRefreshLayout mRefreshRecommend, RecyclerView mRlv,
        IncludeCommonNavaBarBinding naviBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLl = mLl;
        this.mRefreshRecommend = mRefreshRecommend;
        this.mRlv = mRlv;
        this.naviBar = naviBar;
    }

    @NonNull
    public static ActivityOpenTheRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default DataBindingUtil component so callers can skip that argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOpenTheRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_open_the_record under root and returns the
        // matching binding. When attachToRoot is false, root only lends layout params.
        return ViewDataBinding.<ActivityOpenTheRecordBinding>inflateInternal(inflater, R.layout.activity_open_the_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpenTheRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOpenTheRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false leave the root without parent layout params until the caller adds
        // it somewhere.
        return ViewDataBinding.<ActivityOpenTheRecordBinding>inflateInternal(inflater, R.layout.activity_open_the_record, null, false, component);
    }

    public static ActivityOpenTheRecordBinding bind(@NonNull View view) {
        // Finds or creates the binding for a view of this layout that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenTheRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_open_the_record layout.
        return (ActivityOpenTheRecordBinding)bind(component, view, R.layout.activity_open_the_record);
    }
}
