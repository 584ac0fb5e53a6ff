/*
 * Undoes the view binding of an ImmediatePayActivity: unbind removes the listeners from the
 * recorded confirm and back views, nulls the three view fields and then drops the activity, so
 * calling it again throws IllegalStateException.
 */
package com.elnevik.features.account.activity;

import android.view.View;

import butterknife.Unbinder;

public class ImmediatePayActivityUnbinder<T extends ImmediatePayActivity> implements Unbinder {
  private T target;

  View confirmPayView;

  View topBackView;

  protected ImmediatePayActivityUnbinder(T target) {
    this.target = target;
  }

  protected void releaseViews(T target) {
    confirmPayView.setOnClickListener(null);
    target.confirmPay = null;
    topBackView.setOnClickListener(null);
    target.topBack = null;
    target.payTotal = null;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }
}
