/*
 * Binds the system notification screen's views to the activity's fields and connects its back
 * button to the activity's click handler. bind looks up each view by id in source, casts it to the
 * field's type and assigns it to target. A view that cannot be found makes the lookup fail, and
 * the quoted field or method text names what was missing. The back button view is kept on the
 * unbinder from createUnbinder, and bind returns that unbinder.
 */
package com.elnevik.features.notifications.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class SystemNotificationActivity$$ViewBinder<T extends SystemNotificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    SystemNotificationUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRecyclerSystemNotification = finder.castView(finder.findRequiredView(source, R.id.recycler_system_notification, "field 'mRecyclerSystemNotification'"), R.id.recycler_system_notification, "field 'mRecyclerSystemNotification'");
    target.mSwipeRefreshWidget = finder.castView(finder.findRequiredView(source, R.id.rl_slide_root, "field 'mSwipeRefreshWidget'"), R.id.rl_slide_root, "field 'mSwipeRefreshWidget'");
    target.mSwipeHideView = finder.castView(finder.findRequiredView(source, R.id.sr_hide_view, "field 'mSwipeHideView'"), R.id.sr_hide_view, "field 'mSwipeHideView'");
    target.mSlHideView = finder.castView(finder.findRequiredView(source, R.id.sl_hide_view, "field 'mSlHideView'"), R.id.sl_hide_view, "field 'mSlHideView'");
    unbinder.clickView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) unbinder.clickView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick switches on the view id, so the clicked view is passed through unchanged for
        // that check.
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Create the unbinder to use. By default, uses {@link SystemNotificationUnbinder}. */
  protected SystemNotificationUnbinder<T> createUnbinder(T target) {
    return new SystemNotificationUnbinder<>(target);
  }
}
