/*
 * Routes clicks on the end and tv_continue views of an EndChargeDialog to its clickIssue method,
 * keeping each view in a field so unbind can detach it. Construction fails if either id is missing
 * from source. After unbind, target is null and a repeat call throws IllegalStateException.
 */
package com.garvora.k9charge.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvora.k9charge.R;

public class EndChargeDialog_ViewBinding implements Unbinder {
  private EndChargeDialog target;

  private View view7f0800e7;

  private View view7f0802b8;

  @UiThread
  public EndChargeDialog_ViewBinding(final EndChargeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.end, "method 'clickIssue'");
    view7f0800e7 = view;
    // Passes the clicked view through, so clickIssue can tell end from tv_continue by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIssue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'clickIssue'");
    view7f0802b8 = view;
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
    // Null target marks bindings already released, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their captured target reference from the views.
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
  }
}
