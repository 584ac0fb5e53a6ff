package com.elnevik.features.user.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Submit listener. onClick switches on the view id, so this listener and the back listener share
 * one handler.
 */
class ChangePasswordActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final ChangePasswordActivity$$ViewBinder binder;

  final ChangePasswordActivity activity;

  ChangePasswordActivity$$ViewBinder$2(ChangePasswordActivity$$ViewBinder binder, ChangePasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
