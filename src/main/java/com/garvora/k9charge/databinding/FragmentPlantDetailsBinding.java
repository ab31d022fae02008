/*
 * Holds the ten id-bearing views of fragment_plant_details, nine TextViews and one RecyclerView,
 * as final public fields, and provides static entry points that produce the binding. Inflation
 * overloads that lack a component fetch DataBindingUtil's default and forward to inflateInternal
 * with fragment_plant_details. bind returns the binding for a view already holding that layout.
 * The protected constructor stores each view once, after the base ViewDataBinding constructor has
 * run with the given local field count.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;

/**
 * Binding for fragment_plant_details; the fields are the layout's id-bearing views, assigned once
 * in the constructor.
 */
public abstract class FragmentPlantDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView carWash;

    @NonNull
    public final TextView catering;

    @NonNull
    public final TextView convenienceStore;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView hint3;

    @NonNull
    public final RecyclerView mRlv;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView priceDetail;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView toilet;

    /**
     * Parameters come in field-name order. A subclass must pass the views in exactly this order,
     * since nine share the TextView type and a swap would still compile.
     */
    protected FragmentPlantDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView carWash, TextView catering, TextView convenienceStore, TextView detail, TextView hint3,
        RecyclerView mRlv, TextView money, TextView priceDetail, TextView time, TextView toilet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carWash = carWash;
        this.catering = catering;
        this.convenienceStore = convenienceStore;
        this.detail = detail;
        this.hint3 = hint3;
        this.mRlv = mRlv;
        this.money = money;
        this.priceDetail = priceDetail;
        this.time = time;
        this.toilet = toilet;
    }

    @NonNull
    public static FragmentPlantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Substitutes the default component and keeps root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentPlantDetailsBinding>inflateInternal(inflater, R.layout.fragment_plant_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults the component and goes to the detached overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false gives a tree with no parent.
        return ViewDataBinding.<FragmentPlantDetailsBinding>inflateInternal(inflater, R.layout.fragment_plant_details, null, false, component);
    }

    public static FragmentPlantDetailsBinding bind(@NonNull View view) {
        // Uses the process-wide default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The non-deprecated bind routes through this overload, so it is still in use.
     */
    @Deprecated
    public static FragmentPlantDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an fragment_plant_details layout.
        return (FragmentPlantDetailsBinding)bind(component, view, R.layout.fragment_plant_details);
    }
}
