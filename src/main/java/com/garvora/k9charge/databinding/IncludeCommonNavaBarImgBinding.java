/*
 * Data-binding holder for include_common_nava_bar_img. Unlike the plain bar variants, its middle
 * field is an ImageView named img rather than a content text. Callers obtain an instance either by
 * inflating the layout through the inflate overloads or by wrapping an already inflated view
 * through bind. The short overloads supply DataBindingUtil.getDefaultComponent() before
 * delegating.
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

import com.garvora.k9charge.R;

public abstract class IncludeCommonNavaBarImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  /**
   * Stores the back and img image views and the title text. Their order here must match the order
   * the binding implementation passes them.
   */
  protected IncludeCommonNavaBarImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView img, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.img = img;
    this.title = title;
  }

  @NonNull
  public static IncludeCommonNavaBarImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default binding component. That overload does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonNavaBarImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCommonNavaBarImgBinding>inflateInternal(inflater, R.layout.include_common_nava_bar_img, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonNavaBarImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonNavaBarImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root view. Its layout params are decided by the container it is later
    // added to.
    return ViewDataBinding.<IncludeCommonNavaBarImgBinding>inflateInternal(inflater, R.layout.include_common_nava_bar_img, null, false, component);
  }

  public static IncludeCommonNavaBarImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonNavaBarImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on include_common_nava_bar_img being the layout the view was inflated from.
    return (IncludeCommonNavaBarImgBinding)bind(component, view, R.layout.include_common_nava_bar_img);
  }
}
