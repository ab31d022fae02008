/*
 * Routes the sure and cancel views of a FlameoutDialog to its clickIssue method through debouncing
 * listeners and keeps both views for unbind. Utils.findRequiredView throws with the method
 * description if an id is absent. unbind clears target first, so calling it twice throws.
 */
package com.garvora.k9charge.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvora.k9charge.R;

public class FlameoutDialog_ViewBinding implements Unbinder {
  private FlameoutDialog target;

  private View view7f080273;

  private View view7f080079;

  @UiThread
  public FlameoutDialog_ViewBinding(final FlameoutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure, "method 'clickIssue'");
    view7f080273 = view;
    // Forwards the clicked view itself, so clickIssue can branch on R.id.sure versus R.id.cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIssue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clickIssue'");
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIssue(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners stops the views from holding the captured dialog.
    view7f080273.setOnClickListener(null);
    view7f080273 = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
  }
}
