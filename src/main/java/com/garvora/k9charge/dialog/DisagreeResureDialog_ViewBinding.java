/*
 * Connects the cancel and check_again views of a DisagreeResureDialog to its clickIssue method and
 * detaches them in unbind. Both views share one handler, which receives the clicked view and must
 * tell the two apart by id. A missing id makes the constructor fail through Utils.findRequiredView
 * before any listener is set.
 */
package com.garvora.k9charge.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvora.k9charge.R;

public class DisagreeResureDialog_ViewBinding implements Unbinder {
  private DisagreeResureDialog target;

  private View view7f080079;

  private View view7f080091;

  @UiThread
  public DisagreeResureDialog_ViewBinding(final DisagreeResureDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clickIssue'");
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIssue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_again, "method 'clickIssue'");
    view7f080091 = view;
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
    // Guards against a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled. Reversing the two steps would lose the
    // reference needed to detach it.
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
  }
}
