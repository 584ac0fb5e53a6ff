/*
 * Undoes the bindings made for RegisterActivity. It keeps the views that received listeners, and
 * unbind detaches those listeners and nulls the activity's bound fields; it can do this only once.
 */
package com.elnevik.features.user.register;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

public class RegisterActivityUnbinder<T extends RegisterActivity> implements Unbinder {
  private T target;

  /**
   * Set by the binder as each listener is attached; clear assumes all five are non-null.
   */
  View getCodeView;

  View registerView;

  View agreeView;

  View serviceProvisionView;

  View backView;

  protected RegisterActivityUnbinder(T target) {
    this.target = target;
  }

  /**
   * The back view has a listener to remove but no activity field to null.
   */
  protected void clear(T target) {
    target.mEtPhone = null;
    getCodeView.setOnClickListener(null);
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    registerView.setOnClickListener(null);
    target.mBtnRegister = null;
    ((CompoundButton) agreeView).setOnCheckedChangeListener(null);
    target.mCbAgree = null;
    serviceProvisionView.setOnClickListener(null);
    target.mTvServiceProvision = null;
    backView.setOnClickListener(null);
  }

  @Override
  public final void unbind() {
    T target = this.target;
    // A second call fails here, because the first call nulls target after clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clear(target);
    this.target = null;
  }
}
