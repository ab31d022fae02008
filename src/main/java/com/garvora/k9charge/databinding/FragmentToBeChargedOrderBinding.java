/*
 * Exposes five identified views of fragment_to_be_charged_order (an image, a text, a linear
 * container, a refresh container and a list) as final fields. Static inflate and bind overloads
 * build the binding through ViewDataBinding with R.layout.fragment_to_be_charged_order. The
 * variants without a component substitute DataBindingUtil's default component before forwarding.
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
 * Abstract so that the concrete subclass supplies the views, while callers use only these fields.
 */
public abstract class FragmentToBeChargedOrderBinding extends ViewDataBinding {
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
   * Fields are assigned by name, but the subclass passes views by position. Reordering parameters
   * without also reordering the subclass's arguments would mismatch the views.
   */
  protected FragmentToBeChargedOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView homeImg, TextView homeText, LinearLayout mLl,
      SmartRefreshLayout mRefreshRecommend, RecyclerView mRlv) {
    // The super call must come first; it records the component, the root and the observed-field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeImg = homeImg;
    this.homeText = homeText;
    this.mLl = mLl;
    this.mRefreshRecommend = mRefreshRecommend;
    this.mRlv = mRlv;
  }

  @NonNull
  public static FragmentToBeChargedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToBeChargedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both what is inflated and which binding class is returned, which is
    // why the result has this type.
    return ViewDataBinding.<FragmentToBeChargedOrderBinding>inflateInternal(inflater, R.layout.fragment_to_be_charged_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToBeChargedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToBeChargedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view and any layout_ attributes
    // on the layout's root are not applied against a parent.
    return ViewDataBinding.<FragmentToBeChargedOrderBinding>inflateInternal(inflater, R.layout.fragment_to_be_charged_order, null, false, component);
  }

  @NonNull
  public static FragmentToBeChargedOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToBeChargedOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view tree inflated from fragment_to_be_charged_order.
    return (FragmentToBeChargedOrderBinding)bind(component, view, R.layout.fragment_to_be_charged_order);
  }
}
