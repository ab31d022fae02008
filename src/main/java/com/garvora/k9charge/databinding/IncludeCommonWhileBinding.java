/*
 * Data-binding holder for include_common_while, exposing back, content, the ConstraintLayout named
 * layout, and title. It is the only one of these bar bindings that also hands out its container
 * view. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * both bind overloads end in ViewDataBinding.bind. The overloads without a component argument
 * insert DataBindingUtil.getDefaultComponent().
 */
package com.garvora.k9charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.R;

public abstract class IncludeCommonWhileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  /**
   * Exposes the ConstraintLayout itself, so callers can change the container, for example its
   * background or visibility, without searching the tree.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  /**
   * Takes four views, one more than the sibling bar bindings, because of the extra layout field.
   */
  protected IncludeCommonWhileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView content, ConstraintLayout layout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
    this.layout = layout;
    this.title = title;
  }

  @NonNull
  public static IncludeCommonWhileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonWhileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Handles both the attached and the detached case. Whether the view joins root depends on
    // attachToRoot and a non-null root.
    return ViewDataBinding.<IncludeCommonWhileBinding>inflateInternal(inflater, R.layout.include_common_while, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonWhileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonWhileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCommonWhileBinding>inflateInternal(inflater, R.layout.include_common_while, null, false, component);
  }

  public static IncludeCommonWhileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonWhileBinding bind(@NonNull View view, @Nullable Object component) {
    // bind maps the view back to this binding through include_common_while. A view from any other
    // layout breaks the cast.
    return (IncludeCommonWhileBinding)bind(component, view, R.layout.include_common_while);
  }
}
