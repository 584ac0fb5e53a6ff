package com.elnevik.features.notifications.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the thumb row to NotificationFragment.onClick, which tells rows
 * apart by view id.
 */
class NotificationFragment$$ViewBinder$3 extends DebouncingOnClickListener {
  final NotificationFragment$$ViewBinder binder;

  final NotificationFragment target;

  NotificationFragment$$ViewBinder$3(NotificationFragment$$ViewBinder binder, NotificationFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
   public void doClick(View view) {
    target.onClick(view);
  }
}
