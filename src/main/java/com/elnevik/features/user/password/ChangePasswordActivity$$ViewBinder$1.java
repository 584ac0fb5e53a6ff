package com.elnevik.features.user.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back-button listener. The debouncing base drops a repeat tap in the same click, then hands the
 * view to onClick.
 */
class ChangePasswordActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final ChangePasswordActivity$$ViewBinder binder;

  final ChangePasswordActivity activity;

  ChangePasswordActivity$$ViewBinder$1(ChangePasswordActivity$$ViewBinder binder, ChangePasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
