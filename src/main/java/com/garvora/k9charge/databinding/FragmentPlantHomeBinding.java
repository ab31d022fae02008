/*
 * Holds typed references to the views of the fragment_plant_home layout and provides static
 * factories that either inflate that layout or attach to a view tree already inflated from it. The
 * three-argument and one-argument inflate overloads and the one-argument bind pass
 * DataBindingUtil's default component to the overloads that take a component. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_plant_home, which produce the
 * concrete subclass. That subclass supplies every view to the protected constructor, so each final
 * field is set once, before any caller can read it.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Abstract so that the layout-specific subclass can locate the views and pass them in, while
 * callers depend only on this type and its fields.
 */
public abstract class FragmentPlantHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final ImageView charge;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView look;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mCl1;

  @NonNull
  public final ConstraintLayout mClCharge;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final LinearLayout mLl1;

  @NonNull
  public final LinearLayout mLl2;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; it is a separate view from the
   * two RecyclerViews below.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshRecommend;

  @NonNull
  public final RecyclerView mRlv;

  /**
   * Distinct from mRlv: the two lists are separate RecyclerView instances with their own ids, so
   * each needs its own adapter.
   */
  @NonNull
  public final RecyclerView mRlvRecommend;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView messageNum;

  @NonNull
  public final TextView nearbyCharge;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final ImageView saomaIv;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * The subclass passes views by position, so this parameter order must match the order of the
   * arguments it supplies. Two TextViews swapped there would land in each other's fields with no
   * error, because both have the same type.
   */
  protected FragmentPlantHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView bottomIv, ImageView charge, TextView city, TextView collect,
      TextView distance, TextView hint, ImageView homeImg, TextView homeText, ImageView iv,
      TextView look, ConstraintLayout mCl, ConstraintLayout mCl1, ConstraintLayout mClCharge,
      LinearLayout mLl, LinearLayout mLl1, LinearLayout mLl2, SmartRefreshLayout mRefreshRecommend,
      RecyclerView mRlv, RecyclerView mRlvRecommend, ImageView message, TextView messageNum,
      TextView nearbyCharge, TextView order, TextView price, TextView recharge, ImageView saomaIv,
      TextView search, TextView status, TextView time, View view, View view1) {
    // Java requires the super call first; it records the component, the root view and the count of
    // observed local fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottomIv = bottomIv;
    this.charge = charge;
    this.city = city;
    this.collect = collect;
    this.distance = distance;
    this.hint = hint;
    this.homeImg = homeImg;
    this.homeText = homeText;
    this.iv = iv;
    this.look = look;
    this.mCl = mCl;
    this.mCl1 = mCl1;
    this.mClCharge = mClCharge;
    this.mLl = mLl;
    this.mLl1 = mLl1;
    this.mLl2 = mLl2;
    this.mRefreshRecommend = mRefreshRecommend;
    this.mRlv = mRlv;
    this.mRlvRecommend = mRlvRecommend;
    this.message = message;
    this.messageNum = messageNum;
    this.nearbyCharge = nearbyCharge;
    this.order = order;
    this.price = price;
    this.recharge = recharge;
    this.saomaIv = saomaIv;
    this.search = search;
    this.status = status;
    this.time = time;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * The root and attachToRoot arguments behave as in LayoutInflater.inflate. A non-null root
   * supplies layout params, and attachToRoot set to true also adds the inflated tree to that root.
   */
  @NonNull
  public static FragmentPlantHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlantHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // create, so the result can be returned as this type.
    return ViewDataBinding.<FragmentPlantHomeBinding>inflateInternal(inflater, R.layout.fragment_plant_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlantHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlantHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the layout_ attributes on the layout's
    // root element have no parent to apply against. The caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentPlantHomeBinding>inflateInternal(inflater, R.layout.fragment_plant_home, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_plant_home. Views from any other
   * layout do not map to this binding.
   */
  @NonNull
  public static FragmentPlantHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlantHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves the binding class from the same layout id used by the
    // inflate paths.
    return (FragmentPlantHomeBinding)bind(component, view, R.layout.fragment_plant_home);
  }
}
