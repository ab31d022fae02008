/*
 * Attaches debounced click listeners to the shareTv and back views found under a source view and
 * routes both to ShareActivity.onClick; unbind removes them again. The one-argument constructor
 * uses the activity's decor view as the source, and findRequiredView fails if either id is absent.
 */
package com.garvora.k9charge.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvora.k9charge.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View shareTvView;

  private View backView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shareTv, "method 'onClick'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, since target is cleared on the first call and stays null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareTvView.setOnClickListener(null);
    shareTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
