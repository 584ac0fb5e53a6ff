package com.elnevik.features.user.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back-icon listener. It only forwards to onClick.
 */
class ResetPasswordActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final ResetPasswordActivity$$ViewBinder binder;

  final ResetPasswordActivity activity;

  ResetPasswordActivity$$ViewBinder$3(ResetPasswordActivity$$ViewBinder binder,
      ResetPasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
