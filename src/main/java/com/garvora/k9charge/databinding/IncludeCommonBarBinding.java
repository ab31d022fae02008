/*
 * Data-binding holder for the include_common_bar layout, exposing its back image and its content
 * and title text views as final fields. The static inflate and bind overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do the
 * work through ViewDataBinding.inflateInternal or bind with that layout's resource id.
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

public abstract class IncludeCommonBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Callers pass the views found in the inflated tree. Each field is set only here and cannot
   * change afterward.
   */
  protected IncludeCommonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static IncludeCommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater ignores attachToRoot when root is null. With a parent, layout params come
    // from root even when the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCommonBarBinding>inflateInternal(inflater, R.layout.include_common_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root view whose layout params are not
    // resolved against any container.
    return ViewDataBinding.<IncludeCommonBarBinding>inflateInternal(inflater, R.layout.include_common_bar, null, false, component);
  }

  public static IncludeCommonBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from include_common_bar, because bind picks the
    // binding class by that layout id.
    return (IncludeCommonBarBinding)bind(component, view, R.layout.include_common_bar);
  }
}
