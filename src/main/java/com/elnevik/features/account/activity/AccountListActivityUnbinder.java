/*
 * Undoes the view binding of an AccountListActivity: unbind nulls its view fields and removes the
 * listener from clickView, which the binder must have set beforehand, then drops the activity so a
 * second call throws.
 */
package com.elnevik.features.account.activity;

import android.view.View;

import butterknife.Unbinder;

public class AccountListActivityUnbinder<T extends AccountListActivity> implements Unbinder {
  private T target;

  View clickView;

  protected AccountListActivityUnbinder(T target) {
    this.target = target;
  }

  protected void releaseViews(T target) {
    target.viewPager = null;
    clickView.setOnClickListener(null);
    target.btnBack = null;
    target.payed = null;
    target.waitPay = null;
    target.bgPayed = null;
    target.bgWaitPay = null;
    target.waitPayLayout = null;
    target.payedLayout = null;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }
}
