/*
 * Undoes WaitPayActivity$$ViewBinder.bind: releaseViews nulls every view field that bind filled
 * and removes the click listeners from the two views it recorded, and unbind runs this once and
 * then forgets the activity.
 */
package com.elnevik.features.account.activity;

import android.view.View;

import butterknife.Unbinder;

public class WaitPayActivityUnbinder<T extends WaitPayActivity> implements Unbinder {
  private T target;

  View immediatePayView;

  View topBackView;

  protected WaitPayActivityUnbinder(T target) {
    this.target = target;
  }

  protected void releaseViews(T target) {
    target.swipeRefreshLayout = null;
    target.startTime = null;
    target.endTime = null;
    target.stopTime = null;
    target.payMethod = null;
    target.totalMoney = null;
    target.billMoney = null;
    target.mTvBillMoneySingle = null;
    // immediatePayView and topBackView are set by the binder; releaseViews uses them without a
    // null check.
    immediatePayView.setOnClickListener(null);
    target.rlImmediatePay = null;
    topBackView.setOnClickListener(null);
    target.topBack = null;
    target.mIVoverdue = null;
    target.billNum = null;
    target.payStatus = null;
    target.mTvBillName = null;
    target.mTvUnitPrice = null;
    target.mTvMonth = null;
    target.payTypeLayout = null;
    target.mLlUnit = null;
    target.mRlPayStatus = null;
  }

  @Override
  public final void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }
}
