/*
 * Keeps typed references to six identified views of fragment_welfare (an image, a text, two linear
 * containers, a refresh container and a list) in final fields. Static factories inflate
 * R.layout.fragment_welfare, or bind to an existing tree from it, through ViewDataBinding.
 * Overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated overloads.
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
 * Abstract so the concrete subclass passes in the views while callers see only these fields.
 */
public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final LinearLayout mLlLayout;

  /**
   * Named mRefresh here, unlike the mRefreshRecommend field in the sibling bindings, so code
   * shared across these screens cannot use one field name for all of them.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * The subclass passes views positionally. Swapping mLl and mLlLayout would compile, because both
   * are LinearLayouts, and would put each view in the wrong field.
   */
  protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeImg, TextView homeText, LinearLayout mLl, LinearLayout mLlLayout,
      SmartRefreshLayout mRefresh, RecyclerView recycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeImg = homeImg;
    this.homeText = homeText;
    this.mLl = mLl;
    this.mLlLayout = mLlLayout;
    this.mRefresh = mRefresh;
    this.recycleview = recycleview;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the inflated layout and the binding class returned.
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the caller attaches the root view, and the root's layout_ attributes get
    // no parent to apply against.
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, null, false, component);
  }

  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view tree came from fragment_welfare.
    return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
  }
}
