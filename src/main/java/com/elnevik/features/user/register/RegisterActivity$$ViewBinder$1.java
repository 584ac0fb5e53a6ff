package com.elnevik.features.user.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the get-code button; the debouncing base filters rapid repeat clicks before
 * onClick runs.
 */
class RegisterActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;

  final RegisterActivity target;

  RegisterActivity$$ViewBinder$1(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
