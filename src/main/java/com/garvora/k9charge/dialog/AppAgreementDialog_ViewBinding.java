/*
 * Wires the agreement, privacy, agree and disagree views of an AppAgreementDialog to its
 * clickIssue method, and unbind undoes that wiring. The constructor finds each view with
 * Utils.findRequiredView, which throws using the given description if the id is missing. It keeps
 * the view in a field and sets a DebouncingOnClickListener that forwards the clicked view. Because
 * all four share one handler, clickIssue must branch on the view id. unbind may run only once.
 */
package com.garvora.k9charge.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvora.k9charge.R;

public class AppAgreementDialog_ViewBinding implements Unbinder {
  private AppAgreementDialog target;

  /**
   * Held only so unbind can remove the listener from this same view instance.
   */
  private View view7f080051;

  private View view7f0801ff;

  private View view7f080050;

  private View view7f0800d5;

  @UiThread
  public AppAgreementDialog_ViewBinding(final AppAgreementDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.agreement, "method 'clickIssue'");
    view7f080051 = view;
    // The debouncing listener ignores a burst of repeated clicks, so one tap reaches clickIssue
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIssue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'clickIssue'");
    view7f0801ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIssue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'clickIssue'");
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIssue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disagree, "method 'clickIssue'");
    view7f0800d5 = view;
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
    // target acts as the bound flag. Null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the dialog reachable.
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
  }
}
