/*
 * Exposes typed references to the five named views of the fragment_completed_order layout,
 * including a SmartRefreshLayout and a RecyclerView, with the static inflate and bind entry
 * points. Overloads without a component fetch DataBindingUtil's default component and hand it to
 * the Object-typed versions. Those pass R.layout.fragment_completed_order to the ViewDataBinding
 * helpers. The field set and constructor shape match FragmentAllOrderBinding, but each class
 * passes its own layout id.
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

public abstract class FragmentCompletedOrderBinding extends ViewDataBinding {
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
   * Fields are set by position; the five parameters all have different types, none a subtype of
   * another, so an out-of-order call from the subclass does not compile.
   */
  protected FragmentCompletedOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView homeImg, TextView homeText, LinearLayout mLl,
      SmartRefreshLayout mRefreshRecommend, RecyclerView mRlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeImg = homeImg;
    this.homeText = homeText;
    this.mLl = mLl;
    this.mRefreshRecommend = mRefreshRecommend;
    this.mRlv = mRlv;
  }

  @NonNull
  public static FragmentCompletedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_completed_order, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompletedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached, with root, if
    // not null, only giving the top view its layout parameters.
    return ViewDataBinding.<FragmentCompletedOrderBinding>inflateInternal(inflater, R.layout.fragment_completed_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompletedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the top view has no parent-derived layout
    // parameters until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_completed_order, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompletedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompletedOrderBinding>inflateInternal(inflater, R.layout.fragment_completed_order, null, false, component);
  }

  /**
   * Works on an existing fragment_completed_order tree whose top view is passed in; it creates no
   * views.
   */
  public static FragmentCompletedOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCompletedOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to this class's subclass, because the base bind
    // chooses the binding by that id.
    return (FragmentCompletedOrderBinding)bind(component, view, R.layout.fragment_completed_order);
  }
}
