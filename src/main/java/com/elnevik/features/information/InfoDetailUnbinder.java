/*
 * Undoes the view binding on an InfoDetailActivity: it nulls the title, content and time fields
 * and removes the click listeners from backView and actionView, which must be set first. A second
 * unbind throws IllegalStateException.
 */
package com.elnevik.features.information;

import android.view.View;

import butterknife.Unbinder;

public class InfoDetailUnbinder<T extends InfoDetailActivity> implements Unbinder {
  View backView;

  View actionView;

  private T activity;

  protected InfoDetailUnbinder(T activity) {
    this.activity = activity;
  }

  protected void unbindViews(T target) {
    target.infoDetailTitle = null;
    target.infoDetailContent = null;
    target.infoDetailTime = null;
    backView.setOnClickListener(null);
    actionView.setOnClickListener(null);
  }

  @Override
  public final void unbind() {
    T target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.activity = null;
  }
}
