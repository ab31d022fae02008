/*
 * Holds public references to the seventeen id-bearing views of the fragment_home layout and offers
 * static factories that inflate or bind it. Each inflate overload without a component fills in
 * DataBindingUtil's default component. It then forwards to the matching overload that takes a
 * component, which calls inflateInternal with fragment_home. bind does the same for a view that
 * already exists. The protected constructor receives every view as a separate argument, so
 * FragmentHomeBindingImpl decides which view lands in which field, and the final fields never
 * change afterwards.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.garvora.k9charge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_home; the fields are the layout's id-bearing views, assigned once in the
 * constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView city;

    @NonNull
    public final CheckBox distance;

    @NonNull
    public final ImageView homeImg;

    @NonNull
    public final TextView homeText;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView list;

    @NonNull
    public final ImageView location;

    @NonNull
    public final LinearLayout mCl1;

    @NonNull
    public final LinearLayout mLl;

    @NonNull
    public final SmartRefreshLayout mRefreshRecommend;

    @NonNull
    public final RecyclerView mRlv;

    @NonNull
    public final RecyclerView mRlvMap;

    @NonNull
    public final RecyclerView mRlvTag;

    @NonNull
    public final MapView map;

    @NonNull
    public final TextView screen;

    @NonNull
    public final TextView search;

    @NonNull
    public final CheckBox type;

    /**
     * Parameters run in field-name order. _localFieldCount tells the base class how many
     * observable fields to track, and FragmentHomeBindingImpl passes 0.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView city,
        CheckBox distance, ImageView homeImg, TextView homeText, ImageView img, TextView list,
        ImageView location, LinearLayout mCl1, LinearLayout mLl, SmartRefreshLayout mRefreshRecommend,
        RecyclerView mRlv, RecyclerView mRlvMap, RecyclerView mRlvTag, MapView map, TextView screen,
        TextView search, CheckBox type) {
        // The base constructor must run first, so the view fields are assigned only after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.city = city;
        this.distance = distance;
        this.homeImg = homeImg;
        this.homeText = homeText;
        this.img = img;
        this.list = list;
        this.location = location;
        this.mCl1 = mCl1;
        this.mLl = mLl;
        this.mRefreshRecommend = mRefreshRecommend;
        this.mRlv = mRlv;
        this.mRlvMap = mRlvMap;
        this.mRlvTag = mRlvTag;
        this.map = map;
        this.screen = screen;
        this.search = search;
        this.type = type;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root,
        // if given, only supplies layout parameters.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and leads to the detached form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false inflates a tree with no parent and no parent layout parameters
        // applied.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from fragment_home, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the binding for fragment_home being a FragmentHomeBinding.
     */
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an fragment_home layout.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
