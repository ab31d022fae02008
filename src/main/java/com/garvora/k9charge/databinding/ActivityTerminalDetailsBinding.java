/*
 * Gives typed, non-null references to the views of the activity_terminal_details layout, along
 * with the static ways to get them. Each inflate or bind overload that takes no component fetches
 * DataBindingUtil's default component and passes it to its Object-typed twin. That twin passes
 * R.layout.activity_terminal_details to the ViewDataBinding helpers, which build
 * ActivityTerminalDetailsBindingImpl. Its constructor fills every field here through the protected
 * constructor. The fields are final, so they are set once and then only read; naviBar is the
 * binding of an included layout rather than a view.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

/**
 * Callers work with this abstract type, while inflate and bind return the subclass that maps the
 * inflated view tree onto these fields.
 */
public abstract class ActivityTerminalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView carNo;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView energyType;

  @NonNull
  public final Button goCharge;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint10;

  @NonNull
  public final TextView hint11;

  @NonNull
  public final TextView hint12;

  @NonNull
  public final TextView hint13;

  @NonNull
  public final TextView hint14;

  @NonNull
  public final TextView hint15;

  @NonNull
  public final TextView hint16;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint3;

  @NonNull
  public final TextView hint4;

  @NonNull
  public final TextView hint5;

  @NonNull
  public final TextView hint6;

  @NonNull
  public final TextView hint7;

  @NonNull
  public final TextView hint8;

  @NonNull
  public final TextView hint9;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mCl1;

  @NonNull
  public final ConstraintLayout mCl2;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  /**
   * Holds the binding of the included navigation bar layout, not a view; its views are reached
   * through its own fields, and the subclass registers it as a contained binding so its updates
   * run with this one.
   */
  @NonNull
  public final IncludeCommonNavaBarBinding naviBar;

  @NonNull
  public final TextView pileId;

  @NonNull
  public final TextView port;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView priceDetail;

  @NonNull
  public final TextView referencePrice;

  @NonNull
  public final TextView stationDescribe;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView type1;

  /**
   * view to view3 are typed as plain View, so callers get only View methods on them without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView voltage;

  /**
   * Arguments are assigned to fields by position, so the subclass call must use exactly this
   * order; with dozens of TextView parameters, a swapped pair still compiles and silently wires
   * the wrong view. _localFieldCount is the number of observed slots the subclass tracks; the
   * subclass passes 1, for naviBar.
   */
  protected ActivityTerminalDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView carNo, CheckBox cbCollect, TextView copy, TextView energyType,
      Button goCharge, TextView hint, TextView hint1, TextView hint10, TextView hint11,
      TextView hint12, TextView hint13, TextView hint14, TextView hint15, TextView hint16,
      TextView hint2, TextView hint3, TextView hint4, TextView hint5, TextView hint6, TextView hint7,
      TextView hint8, TextView hint9, ImageView img, ConstraintLayout mCl, ConstraintLayout mCl1,
      ConstraintLayout mCl2, TextView money, TextView name,
      IncludeCommonNavaBarBinding naviBar, TextView pileId, TextView port, TextView power,
      TextView priceDetail, TextView referencePrice, TextView stationDescribe, TextView text,
      TextView time, TextView type, TextView type1, View view, View view1, View view2, View view3,
      TextView voltage) {
    // The base class must receive the root and component first; it keeps the root view and sets
    // aside room for _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.carNo = carNo;
    this.cbCollect = cbCollect;
    this.copy = copy;
    this.energyType = energyType;
    this.goCharge = goCharge;
    this.hint = hint;
    this.hint1 = hint1;
    this.hint10 = hint10;
    this.hint11 = hint11;
    this.hint12 = hint12;
    this.hint13 = hint13;
    this.hint14 = hint14;
    this.hint15 = hint15;
    this.hint16 = hint16;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.hint4 = hint4;
    this.hint5 = hint5;
    this.hint6 = hint6;
    this.hint7 = hint7;
    this.hint8 = hint8;
    this.hint9 = hint9;
    this.img = img;
    this.mCl = mCl;
    this.mCl1 = mCl1;
    this.mCl2 = mCl2;
    this.money = money;
    this.name = name;
    this.naviBar = naviBar;
    this.pileId = pileId;
    this.port = port;
    this.power = power;
    this.priceDetail = priceDetail;
    this.referencePrice = referencePrice;
    this.stationDescribe = stationDescribe;
    this.text = text;
    this.time = time;
    this.type = type;
    this.type1 = type1;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.voltage = voltage;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root, if not null,
   * only supplies layout parameters for the tree's top view.
   */
  @NonNull
  public static ActivityTerminalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set app-wide, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_terminal_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTerminalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the object returned is the binding
    // DataBindingUtil produces for this layout id.
    return ViewDataBinding.<ActivityTerminalDetailsBinding>inflateInternal(inflater, R.layout.activity_terminal_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the top view gets no parent-derived layout
   * parameters until the caller adds it to a parent.
   */
  @NonNull
  public static ActivityTerminalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_terminal_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTerminalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTerminalDetailsBinding>inflateInternal(inflater, R.layout.activity_terminal_details, null, false, component);
  }

  /**
   * Expects the top view of an already inflated activity_terminal_details tree; the binding reads
   * its child views from it rather than inflating new ones.
   */
  public static ActivityTerminalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTerminalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this class's subclass, since the base bind
    // looks the binding up by that id.
    return (ActivityTerminalDetailsBinding)bind(component, view, R.layout.activity_terminal_details);
  }
}
