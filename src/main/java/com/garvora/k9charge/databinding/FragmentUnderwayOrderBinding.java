/*
 * Holds final references to five identified views of fragment_underway_order: an image, a text, a
 * linear container, a refresh container and a list. Static inflate and bind methods build the
 * binding from R.layout.fragment_underway_order through ViewDataBinding. Every overload that omits
 * the component supplies DataBindingUtil's default component and delegates to the deprecated
 * overload that accepts one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract; the concrete subclass locates each view and passes it to the protected constructor.
 */
public abstract class FragmentUnderwayOrderBinding extends ViewDataBinding {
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
   * The parameter order is the contract with the subclass, which passes views positionally into
   * these same-named fields.
   */
  protected FragmentUnderwayOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeImg, TextView homeText, LinearLayout mLl, SmartRefreshLayout mRefreshRecommend,
      RecyclerView mRlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeImg = homeImg;
    this.homeText = homeText;
    this.mLl = mLl;
    this.mRefreshRecommend = mRefreshRecommend;
    this.mRlv = mRlv;
  }

  /**
   * A non-null root provides layout params; attachToRoot decides whether the new tree is also
   * added to it.
   */
  @NonNull
  public static FragmentUnderwayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnderwayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnderwayOrderBinding>inflateInternal(inflater, R.layout.fragment_underway_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnderwayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnderwayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the returned root view is detached, and the caller adds it to
    // a container.
    return ViewDataBinding.<FragmentUnderwayOrderBinding>inflateInternal(inflater, R.layout.fragment_underway_order, null, false, component);
  }

  /**
   * Attaches to an existing tree instead of inflating a new one. The view must come from
   * fragment_underway_order.
   */
  @NonNull
  public static FragmentUnderwayOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnderwayOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the binding class from the same layout id.
    return (FragmentUnderwayOrderBinding)bind(component, view, R.layout.fragment_underway_order);
  }
}
