package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_all_order: a refresh layout around a RecyclerView plus an image
 * and text in mLl. Fields are never null once bound.
 */
public abstract class FragmentAllOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final SmartRefreshLayout mRefreshRecommend;

  @NonNull
  public final RecyclerView mRlv;

  /**
   * Argument order must match the generated Impl; same-type views swapped would compile silently.
   */
  protected FragmentAllOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeImg, TextView homeText, LinearLayout mLl, SmartRefreshLayout mRefreshRecommend,
      RecyclerView mRlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeImg = homeImg;
    this.homeText = homeText;
    this.mLl = mLl;
    this.mRefreshRecommend = mRefreshRecommend;
    this.mRlv = mRlv;
  }

  @NonNull
  public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the deprecated overload with the global default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_all_order, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the view detached, as needed inside Fragment.onCreateView.
    return ViewDataBinding.<FragmentAllOrderBinding>inflateInternal(inflater, R.layout.fragment_all_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_all_order, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so layout params from the XML root are not applied.
    return ViewDataBinding.<FragmentAllOrderBinding>inflateInternal(inflater, R.layout.fragment_all_order, null, false, component);
  }

  public static FragmentAllOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAllOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_all_order, or the cast fails.
    return (FragmentAllOrderBinding)bind(component, view, R.layout.fragment_all_order);
  }
}
