package com.elnevik.features.user.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the forgot-password text to LoginActivity.onClick, which switches on the view
 * id.
 */
class LoginActivity$$ViewBinder$3 extends DebouncingOnClickListener
{
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  LoginActivity$$ViewBinder$3(LoginActivity$$ViewBinder binder, LoginActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onClick(view);
  }
}
