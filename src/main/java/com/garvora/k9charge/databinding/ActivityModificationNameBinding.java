/*
 * Gives typed access to the views of the activity_modification_name layout: the name edit field,
 * the image and the included navigation bar. A caller either inflates the layout with one of the
 * inflate overloads or attaches to a root that is already inflated with bind. Every path ends in a
 * ViewDataBinding helper keyed by R.layout.activity_modification_name, which returns the concrete
 * subclass that filled the final fields through the protected constructor.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Binding for activity_modification_name; the fields are the layout's id-bearing views, assigned
 * once in the constructor.
 */
public abstract class ActivityModificationNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView img;

    /**
     * This holds the binding of the included bar layout, not a View, so the bar's own views are
     * reached through its fields.
     */
    @NonNull
    public final IncludeCommonNavaBarBinding naviBar;

    /**
     * Stores views that the subclass has already located and cast. _localFieldCount goes to
     * ViewDataBinding to size its table of observed fields.
     */
    protected ActivityModificationNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etName, ImageView img, IncludeCommonNavaBarBinding naviBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.img = img;
        this.naviBar = naviBar;
    }

    @NonNull
    public static ActivityModificationNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the app-wide default component from DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityModificationNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the returned view is not
        // added to it.
        return ViewDataBinding.<ActivityModificationNameBinding>inflateInternal(inflater, R.layout.activity_modification_name, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModificationNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityModificationNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated root gets no parent layout params and stays detached
        // until the caller adds it, for example through setContentView.
        return ViewDataBinding.<ActivityModificationNameBinding>inflateInternal(inflater, R.layout.activity_modification_name, null, false, component);
    }

    public static ActivityModificationNameBinding bind(@NonNull View view) {
        // Looks up the binding for a view whose layout has already been inflated, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModificationNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view is not the root of an activity_modification_name layout.
        return (ActivityModificationNameBinding)bind(component, view, R.layout.activity_modification_name);
    }
}
