/*
 * Wraps the eight identified views of fragment_use_coupon as final typed fields: two hint
 * TextViews, a money TextView, a Button, a constraint container, a linear container, a refresh
 * container and a list. Static inflate and bind overloads create the binding from
 * R.layout.fragment_use_coupon via ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Abstract so that the layout-specific subclass fills in the view fields, while callers depend
 * only on this type.
 */
public abstract class FragmentUseCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final SmartRefreshLayout mRefreshRecommend;

  @NonNull
  public final RecyclerView mRlv;

  @NonNull
  public final TextView money;

  /**
   * Typed as Button rather than TextView, so click and enabled-state methods are available without
   * a cast.
   */
  @NonNull
  public final Button sure;

  /**
   * Views arrive by position from the subclass. Reordering hint1 and hint2 here without matching
   * the caller would swap them silently, because both are TextViews.
   */
  protected FragmentUseCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hint1, TextView hint2, ConstraintLayout mCl, LinearLayout mLl,
      SmartRefreshLayout mRefreshRecommend, RecyclerView mRlv, TextView money, Button sure) {
    // Must run before the field assignments; it stores the component, the root view and the count
    // of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.mCl = mCl;
    this.mLl = mLl;
    this.mRefreshRecommend = mRefreshRecommend;
    this.mRlv = mRlv;
    this.money = money;
    this.sure = sure;
  }

  /**
   * Behaves as LayoutInflater.inflate for root and attachToRoot: params come from root, and the
   * tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUseCouponBinding>inflateInternal(inflater, R.layout.fragment_use_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentUseCouponBinding>inflateInternal(inflater, R.layout.fragment_use_coupon, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_use_coupon.
   */
  @NonNull
  public static FragmentUseCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUseCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUseCouponBinding)bind(component, view, R.layout.fragment_use_coupon);
  }
}
