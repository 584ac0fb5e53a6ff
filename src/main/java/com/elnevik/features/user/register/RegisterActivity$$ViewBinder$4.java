package com.elnevik.features.user.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the service terms text; the debouncing base filters rapid repeat clicks
 * before onClick runs.
 */
class RegisterActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;

  final RegisterActivity target;

  RegisterActivity$$ViewBinder$4(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
