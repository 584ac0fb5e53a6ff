package com.elnevik.features.notifications.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the back view to the activity's onClick, which dispatches on the view id. The
 * base class filters rapid repeated taps before doClick runs.
 */
class CommentNotificationActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final CommentNotificationActivity$$ViewBinder binder;
  final CommentNotificationActivity target;

  CommentNotificationActivity$$ViewBinder$1(CommentNotificationActivity$$ViewBinder binder, CommentNotificationActivity activity) {
    this.binder = binder;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
