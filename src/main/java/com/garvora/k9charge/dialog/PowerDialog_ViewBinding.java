/*
 * Binds a PowerDialog by assigning its min_power and max_power wheels and routing cancel and sure
 * clicks to clickIssue. unbind reverses all of that. The wheel lookups come before the listeners,
 * so a missing wheel id throws before any listener is attached.
 */
package com.garvora.k9charge.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvora.k9charge.R;
import com.zyyoona7.wheel.WheelView;

public class PowerDialog_ViewBinding implements Unbinder {
  private PowerDialog target;

  private View view7f080079;

  private View view7f080273;

  @UiThread
  public PowerDialog_ViewBinding(final PowerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a WheelView and throws with the field
    // description otherwise.
    target.min_power = Utils.findRequiredViewAsType(source, R.id.min_power, "field 'min_power'", WheelView.class);
    target.max_power = Utils.findRequiredViewAsType(source, R.id.max_power, "field 'max_power'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clickIssue'");
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIssue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'clickIssue'");
    view7f080273 = view;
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
    // Takes a local copy so the dialog's fields can still be cleared after this.target is nulled.
    PowerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the dialog's references to the wheels, so it no longer points at the old view tree.
    target.min_power = null;
    target.max_power = null;

    // Listeners come off last, using the stored view fields rather than the cleared wheels.
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f080273.setOnClickListener(null);
    view7f080273 = null;
  }
}
