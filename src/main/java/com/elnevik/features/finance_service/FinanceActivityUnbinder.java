/*
 * Reverses FinanceActivity$$ViewBinder: unbind() nulls the target's two text view fields and
 * removes the click listeners from the stored back and call views. It then clears target, so a
 * second call throws.
 */
package com.elnevik.features.finance_service;

import android.view.View;

import butterknife.Unbinder;

public class FinanceActivityUnbinder<T extends FinanceActivity> implements Unbinder {
  private T target;

  protected FinanceActivityUnbinder(T target) {
    this.target = target;
  }

  View applyView;
  View phoneView;



  protected void unbindViews(T target) {
    target.mTvTitle = null;
    target.mTvApplyDataOne = null;

    applyView.setOnClickListener(null);
    phoneView.setOnClickListener(null);

  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }
}
