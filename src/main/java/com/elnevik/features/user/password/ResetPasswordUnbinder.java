package com.elnevik.features.user.password;

import android.view.View;

import butterknife.Unbinder;

public class ResetPasswordUnbinder<T extends ResetPasswordActivity> implements Unbinder {
  private T target;

  View getCodeView;

  View resetView;

  View backView;

  protected ResetPasswordUnbinder(T target) {
    this.target = target;
  }

  /**
   * A second call throws IllegalStateException, because target is set to null after the first
   * unbindViews.
   */
  @Override
  public final void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    this.target = null;
  }

  /**
   * getCodeView, resetView and backView must all have been set by bind. A null one throws partway
   * through, after some fields are already cleared.
   */
  protected void unbindViews(T target) {
    target.mEtPhone = null;

    getCodeView.setOnClickListener(null);

    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mEtPassword = null;

    resetView.setOnClickListener(null);

    target.mBtnResetPassword = null;

    backView.setOnClickListener(null);
  }
}
