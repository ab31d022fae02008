/*
 * Gives typed access to the views of the activity_screen layout: six TextViews, a CheckBox, a
 * RecyclerView, four container layouts and the included navigation bar's binding. Every static
 * inflate or bind method names that layout resource and lets ViewDataBinding find the views and
 * call the protected constructor with them.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;

public abstract class ActivityScreenBinding extends ViewDataBinding {
    /**
     * Fields are assigned once by the constructor and point into the single view tree this binding
     * wraps.
     */
    @NonNull
    public final TextView cancel;

    @NonNull
    public final CheckBox cbLogin;

    @NonNull
    public final TextView clear;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ConstraintLayout mCl;

    /**
     * This one is typed as LinearLayout, while mCl, mClPower and mLl are ConstraintLayouts;
     * casting it to ConstraintLayout would fail at run time.
     */
    @NonNull
    public final LinearLayout mCl1;

    @NonNull
    public final ConstraintLayout mClPower;

    @NonNull
    public final ConstraintLayout mLl;

    /**
     * This class attaches no adapter or layout manager; the owner of the binding must set them.
     */
    @NonNull
    public final RecyclerView mRlv;

    @NonNull
    public final TextView minPower;

    /**
     * Nested binding, not a View: the included layout's views are reached through it.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    @NonNull
    public final TextView sure;

    @NonNull
    public final TextView view;

    /**
     * Views must be passed in this order; with six TextViews and three ConstraintLayouts, a
     * swapped argument would compile yet bind the wrong view.
     */
    protected ActivityScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel,
        CheckBox cbLogin, TextView clear, TextView hint, ConstraintLayout mCl, LinearLayout mCl1,
        ConstraintLayout mClPower, ConstraintLayout mLl, RecyclerView mRlv, TextView minPower,
        IncludeCommonNavaBarBinding naviBar, TextView sure, TextView view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.cbLogin = cbLogin;
        this.clear = clear;
        this.hint = hint;
        this.mCl = mCl;
        this.mCl1 = mCl1;
        this.mClPower = mClPower;
        this.mLl = mLl;
        this.mRlv = mRlv;
        this.minPower = minPower;
        this.naviBar = naviBar;
        this.sure = sure;
        this.view = view;
    }

    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityScreenBinding>inflateInternal(inflater, R.layout.activity_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new tree is returned unattached.
        return ViewDataBinding.<ActivityScreenBinding>inflateInternal(inflater, R.layout.activity_screen, null, false, component);
    }

    /**
     * Wraps an already inflated root of this layout rather than inflating again.
     */
    public static ActivityScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityScreenBinding)bind(component, view, R.layout.activity_screen);
    }
}
