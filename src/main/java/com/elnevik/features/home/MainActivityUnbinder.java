/*
 * Reverses MainActivity$$ViewBinder: unbind() nulls every bound view field on the target and
 * removes the click listeners from the three rows that the binder stored here. It then clears
 * target, so a second call throws IllegalStateException. unbindViews calls the stored row views
 * without null checks, so bind must have filled them first.
 */
package com.elnevik.features.home;

import android.view.View;

import butterknife.Unbinder;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
  private T target;

  protected MainActivityUnbinder(T target) {
    this.target = target;
  }

  View mainLlMainView;


  View mainLlNotificationView;


  View mainLlMySelfView;



  protected void unbindViews(T target) {
    target.mViewpager = null;

    target.mBtnMain = null;
    target.mTvMain = null;

    mainLlMainView.setOnClickListener(null);
    target.mLlMain = null;

    target.mBtnNotification = null;
    target.mTvNotification = null;

    mainLlNotificationView.setOnClickListener(null);
    target.mLlNotification = null;

    target.mBtnWorkCircle = null;
    target.mTvWorkCircle = null;

    target.mLlWorkCircle = null;

    target.mBtnMySelf = null;
    target.mTvMySelf = null;

    mainLlMySelfView.setOnClickListener(null);
    target.mLlMySelf = null;

    target.mMainBottomBar = null;
    target.mIvNotice = null;

  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }
}
