/*
 * Data-binding holder for include_common_nava_bar, giving typed access to its back image and its
 * content and title texts. The convenience inflate and bind methods fill in
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads. Those
 * overloads either inflate the layout through ViewDataBinding.inflateInternal or wrap an existing
 * view through bind. Every entry point names the same layout resource.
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

public abstract class IncludeCommonNavaBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * The three views are assigned once from what the binding implementation found in the layout.
   * They are final, so rebinding means creating a new instance.
   */
  protected IncludeCommonNavaBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static IncludeCommonNavaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonNavaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCommonNavaBarBinding>inflateInternal(inflater, R.layout.include_common_nava_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonNavaBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonNavaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<IncludeCommonNavaBarBinding>inflateInternal(inflater, R.layout.include_common_nava_bar, null, false, component);
  }

  public static IncludeCommonNavaBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonNavaBarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding by the layout id. The cast fails if the view came from a different
    // layout.
    return (IncludeCommonNavaBarBinding)bind(component, view, R.layout.include_common_nava_bar);
  }
}
