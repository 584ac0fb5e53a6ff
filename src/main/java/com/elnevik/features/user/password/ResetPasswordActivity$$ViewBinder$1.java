package com.elnevik.features.user.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Get-code listener. A repeat tap within one click is dropped before it reaches onClick.
 */
class ResetPasswordActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final ResetPasswordActivity$$ViewBinder binder;

  final ResetPasswordActivity activity;

  ResetPasswordActivity$$ViewBinder$1(ResetPasswordActivity$$ViewBinder binder,
      ResetPasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
