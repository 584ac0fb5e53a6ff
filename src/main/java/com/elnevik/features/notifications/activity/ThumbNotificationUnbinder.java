/*
 * Undoes the view binding of ThumbNotificationActivity: unbind nulls the activity's bound view
 * fields, removes the click listener from clickView, and then drops its own reference to the
 * activity.
 */
package com.elnevik.features.notifications.activity;

import android.view.View;

import butterknife.Unbinder;

public class ThumbNotificationUnbinder<T extends ThumbNotificationActivity> implements Unbinder {
  private T target;

  View clickView;

  protected ThumbNotificationUnbinder(T target) {
    this.target = target;
  }

  @Override
   public final void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.target = null;
  }
    protected void unbindViews(T target) {
        target.mTvTitle = null;
        target.mRecyclerThumbNotification = null;
        target.mSwipeRefreshWidget = null;
        target.mSwipeHideView = null;
        target.mSlHideView = null;


        // clickView must have been assigned by the binder before unbind, or this call throws.
        clickView.setOnClickListener(null);
  }
}
