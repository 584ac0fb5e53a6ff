package com.elnevik.features.user.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Reset-button listener. It forwards to the same onClick, which picks the action by view id.
 */
class ResetPasswordActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final ResetPasswordActivity$$ViewBinder binder;

  final ResetPasswordActivity activity;

  ResetPasswordActivity$$ViewBinder$2(ResetPasswordActivity$$ViewBinder binder,
      ResetPasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
