/*
 * Binds the thumb notification screen's views to the activity's fields and connects its back
 * button to the activity's click handler. bind finds each view by id in source, casts it to the
 * field's type and assigns it to target. A missing view makes the lookup fail, and the quoted
 * field or method text names what was missing. The back button view is kept on the unbinder from
 * createUnbinder, and bind returns that unbinder.
 */
package com.elnevik.features.notifications.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class ThumbNotificationActivity$$ViewBinder<T extends ThumbNotificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ThumbNotificationUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRecyclerThumbNotification = finder.castView(finder.findRequiredView(source, R.id.recycler_thumb_notification, "field 'mRecyclerThumbNotification'"), R.id.recycler_thumb_notification, "field 'mRecyclerThumbNotification'");
    target.mSwipeRefreshWidget = finder.castView(finder.findRequiredView(source, R.id.rl_slide_root, "field 'mSwipeRefreshWidget'"), R.id.rl_slide_root, "field 'mSwipeRefreshWidget'");
    target.mSwipeHideView = finder.castView(finder.findRequiredView(source, R.id.sr_hide_view, "field 'mSwipeHideView'"), R.id.sr_hide_view, "field 'mSwipeHideView'");
    target.mSlHideView = finder.castView(finder.findRequiredView(source, R.id.sl_hide_view, "field 'mSlHideView'"), R.id.sl_hide_view, "field 'mSlHideView'");
    unbinder.clickView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) unbinder.clickView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded unchanged because onClick picks its action by the view id.
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Create the unbinder to use. By default, uses {@link ThumbNotificationUnbinder}. */
  protected ThumbNotificationUnbinder<T> createUnbinder(T target) {
    return new ThumbNotificationUnbinder<>(target);
  }
}
