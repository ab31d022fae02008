/*
 * Holds typed references to the views of the activity_plant_details layout and offers static
 * factories that either inflate that layout or wrap a root that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the layout id, and every bind overload
 * ends in the inherited bind lookup. The shorter overloads only fill in DataBindingUtil's default
 * component. The instance that comes back is a subclass, which fills the final fields through the
 * protected constructor, so callers read views such as btnCharge or banner straight off it instead
 * of searching the tree.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.to.aboomy.pager2banner.Banner;

/**
 * Binding for activity_plant_details; the fields are the layout's id-bearing views, assigned once
 * in the constructor.
 */
public abstract class ActivityPlantDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;

    @NonNull
    public final Banner banner;

    @NonNull
    public final Button btnCharge;

    @NonNull
    public final CheckBox cbCollect;

    @NonNull
    public final TextView fastNumber;

    @NonNull
    public final TextView fastSum;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TextView name;

    /**
     * Unlike the other fields this is a nested binding for the included navigation bar layout
     * rather than a view, so views inside that include are reached through this object and are not
     * fields here.
     */
    @NonNull
    public final IncludeCommonNavaBarImgBinding naviBar;

    @NonNull
    public final TextView navigation;

    @NonNull
    public final TextView powerStation;

    @NonNull
    public final TextView slowNumber;

    @NonNull
    public final TextView slowSum;

    @NonNull
    public final TagFlowLayout tag;

    @NonNull
    public final TextView terminal;

    @NonNull
    public final TextView time;

    /**
     * Parameters follow the field names in alphabetical order, not layout order, and each view
     * must arrive in its own position. fastNumber and fastSum are both TextView, so swapping those
     * two arguments would still compile and silently cross the fields.
     */
    protected ActivityPlantDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView address, Banner banner, Button btnCharge, CheckBox cbCollect, TextView fastNumber,
        TextView fastSum, FrameLayout fragmentContainer, TextView name, IncludeCommonNavaBarImgBinding naviBar,
        TextView navigation, TextView powerStation, TextView slowNumber, TextView slowSum, TagFlowLayout tag,
        TextView terminal, TextView time) {
        // The base constructor must run first; _localFieldCount sizes the slots the base class
        // uses to watch child objects, and ActivityPlantDetailsBindingImpl passes 1 for the
        // navigation bar include.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.banner = banner;
        this.btnCharge = btnCharge;
        this.cbCollect = cbCollect;
        this.fastNumber = fastNumber;
        this.fastSum = fastSum;
        this.fragmentContainer = fragmentContainer;
        this.name = name;
        this.naviBar = naviBar;
        this.navigation = navigation;
        this.powerStation = powerStation;
        this.slowNumber = slowNumber;
        this.slowSum = slowSum;
        this.tag = tag;
        this.terminal = terminal;
        this.time = time;
    }

    /**
     * root provides the parent whose layout params are applied, and attachToRoot decides whether
     * the inflated tree is added to it; the default component is filled in before forwarding.
     */
    @NonNull
    public static ActivityPlantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is handed on to the binding for custom binding adapters and may be null;
     * inflateInternal inflates R.layout.activity_plant_details and returns the typed binding.
     */
    @Deprecated
    @NonNull
    public static ActivityPlantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlantDetailsBinding>inflateInternal(inflater, R.layout.activity_plant_details, root, attachToRoot, component);
    }

    /**
     * Trace: inflate(inflater) calls inflate(inflater, default component), which calls
     * inflateInternal with a null root and attachToRoot false. The result has no parent and no
     * parent layout params.
     */
    @NonNull
    public static ActivityPlantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlantDetailsBinding>inflateInternal(inflater, R.layout.activity_plant_details, null, false, component);
    }

    /**
     * Wraps a root view already inflated from activity_plant_details, using the default component.
     */
    public static ActivityPlantDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlantDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_plant_details layout.
        return (ActivityPlantDetailsBinding)bind(component, view, R.layout.activity_plant_details);
    }
}
