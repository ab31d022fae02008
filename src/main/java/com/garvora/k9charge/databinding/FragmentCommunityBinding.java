/*
 * Exposes typed references to the five named views of the fragment_community layout, among them a
 * TabLayout and a NoScrollViewPager, with the static inflate and bind entry points. Overloads
 * without a component take DataBindingUtil's default component and delegate to the Object-typed
 * versions. Those pass R.layout.fragment_community to the ViewDataBinding helpers. The binding
 * those helpers return fills the final fields once, through the protected constructor.
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garvora.k9charge.R;
import com.garvora.k9charge.custom.NoScrollViewPager;

public abstract class FragmentCommunityBinding extends ViewDataBinding {
  @NonNull
  public final TextView aaaaa;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final NoScrollViewPager mVp;

  @NonNull
  public final ImageView top;

  /**
   * Arguments map to fields by position. back and top are both ImageView, so swapping them in the
   * subclass call still compiles and exchanges the two views; the other three parameters have
   * distinct types.
   */
  protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aaaaa, ImageView back, TabLayout mTab, NoScrollViewPager mVp, ImageView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaaaa = aaaaa;
    this.back = back;
    this.mTab = mTab;
    this.mVp = mVp;
    this.top = top;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_community, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if given, only lends layout parameters to the top view;
    // when true, the tree is added to it.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add the top view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_community, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, null, false, component);
  }

  /**
   * The view must already be the top of an inflated fragment_community tree; no new views are
   * made.
   */
  public static FragmentCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because this layout id resolves to a subclass of this type.
    return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
  }
}
