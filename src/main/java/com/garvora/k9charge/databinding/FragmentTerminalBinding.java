/*
 * Gives typed access to the four identified views of the fragment_terminal layout: two TextViews,
 * a refresh container and a list. Static inflate and bind overloads create the binding through
 * ViewDataBinding using R.layout.fragment_terminal. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract so a layout-specific subclass can find the views and pass them to the constructor.
 */
public abstract class FragmentTerminalBinding extends ViewDataBinding {
  @NonNull
  public final TextView fastCharge;

  @NonNull
  public final SmartRefreshLayout mRefreshRecommend;

  @NonNull
  public final RecyclerView mRlv;

  @NonNull
  public final TextView trickleCharge;

  /**
   * The argument order must match the order the subclass supplies views in. Swapping the two
   * TextViews would compile and silently exchange fastCharge and trickleCharge.
   */
  protected FragmentTerminalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fastCharge, SmartRefreshLayout mRefreshRecommend, RecyclerView mRlv,
      TextView trickleCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastCharge = fastCharge;
    this.mRefreshRecommend = mRefreshRecommend;
    this.mRlv = mRlv;
    this.trickleCharge = trickleCharge;
  }

  /**
   * With attachToRoot set to true, the inflated tree is added to root. Otherwise root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTerminalBinding>inflateInternal(inflater, R.layout.fragment_terminal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentTerminalBinding>inflateInternal(inflater, R.layout.fragment_terminal, null, false, component);
  }

  /**
   * The view must be the root of a fragment_terminal tree, because the binding class is resolved
   * from that layout id.
   */
  @NonNull
  public static FragmentTerminalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTerminalBinding)bind(component, view, R.layout.fragment_terminal);
  }
}
