/*
 * Clears the view fields that binding put into an AccessControlActivity and removes the click
 * listener set on backView. unbind works once, and a second call throws IllegalStateException.
 */
package com.elnevik.features.visitor.activity;

import android.view.View;

import butterknife.Unbinder;

public class AccessControlActivityUnbinder<T extends AccessControlActivity> implements Unbinder {
  private T target;

  View backView;

  protected AccessControlActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindFields(target);
    target = null;
  }

  protected void unbindFields(T target) {
    target.mTvTitle = null;
    target.mIvRqCode = null;
    backView.setOnClickListener(null);
  }
}
