/*
 * Gives typed references to the three named views of the fragment_charging_station layout, a
 * LinearLayout, a RecyclerView and a TextView, along with the static ways to get the binding. The
 * overloads without a component fetch DataBindingUtil's default component and pass it on to the
 * Object-typed versions. Those hand R.layout.fragment_charging_station to ViewDataBinding's
 * inflate or bind helpers, which return the subclass for this layout; it fills the final fields
 * through the protected constructor.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;

public abstract class FragmentChargingStationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final RecyclerView mRlv;

  @NonNull
  public final TextView text;

  /**
   * Fields are set by position; each parameter has a distinct type, none a subtype of another, so
   * an out-of-order call from the subclass fails to compile.
   */
  protected FragmentChargingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mLl, RecyclerView mRlv, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLl = mLl;
    this.mRlv = mRlv;
    this.text = text;
  }

  @NonNull
  public static FragmentChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_charging_station, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the top view; with true,
    // the inflated tree is also added to root.
    return ViewDataBinding.<FragmentChargingStationBinding>inflateInternal(inflater, R.layout.fragment_charging_station, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view gets no parent-derived layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_charging_station, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChargingStationBinding>inflateInternal(inflater, R.layout.fragment_charging_station, null, false, component);
  }

  /**
   * Expects the top view of an already inflated fragment_charging_station tree; nothing is
   * inflated.
   */
  public static FragmentChargingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentChargingStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this class's subclass.
    return (FragmentChargingStationBinding)bind(component, view, R.layout.fragment_charging_station);
  }
}
