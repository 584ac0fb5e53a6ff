/*
 * Undoes a LoginActivity binding once: unbind clears the three click listeners and nulls all five
 * view fields, then drops the target so a repeated call throws IllegalStateException.
 */
package com.elnevik.features.user.login;

import android.view.View;

import butterknife.Unbinder;

public class LoginUnbinder<T extends LoginActivity>
  implements Unbinder
{
  View forgetPasswordView;
  View loginView;
  private T target;
  View registerView;
  
  protected LoginUnbinder(T target)
  {
    this.target = target;
  }
  
  protected void releaseViews(T activity)
  {
    // registerView, loginView and forgetPasswordView are only set by bind, so calling unbind on an
    // unbinder that bind never filled throws NullPointerException here.
    this.registerView.setOnClickListener(null);
    activity.mBtnRegister = null;
    activity.mEtPhone = null;
    activity.mEtPassword = null;
    this.loginView.setOnClickListener(null);
    activity.mBtnLogin = null;
    this.forgetPasswordView.setOnClickListener(null);
    activity.mTvForgetPassword = null;
  }
  
  @Override
  public final void unbind()
  {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    releaseViews(this.target);
    this.target = null;
  }
}
