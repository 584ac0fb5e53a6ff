/*
 * Reverses the bindings made by ChangePasswordActivity$$ViewBinder. unbind nulls the activity's
 * four view fields and detaches the back and submit listeners, then drops target, so a second
 * unbind throws IllegalStateException.
 */
package com.elnevik.features.user.password;

import android.view.View;

import butterknife.Unbinder;

public class ChangePasswordUnbinder<T extends ChangePasswordActivity> implements Unbinder {
  private T target;

  View backView;

  View submitView;

  protected ChangePasswordUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    this.target = null;
  }

  protected void unbindViews(T target) {
    target.mTvTitle = null;
    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtReNewPassword = null;

    backView.setOnClickListener(null);

    submitView.setOnClickListener(null);
  }
}
