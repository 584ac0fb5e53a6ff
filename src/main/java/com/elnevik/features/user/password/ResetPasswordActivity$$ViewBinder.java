package com.elnevik.features.user.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * Binds five fields and three click targets. The returned unbinder keeps each clickable view so
 * its listener can be cleared.
 */
public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ResetPasswordUnbinder unbinder = createUnbinder(target);
    View view;
    // Every id is required. A missing view or a wrong type throws, and the quoted text names the
    // field.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    // This view is both a field and a click target. It is kept on the unbinder as phoneView.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    unbinder.phoneView = view;
    view.setOnClickListener(new ResetPasswordActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btn_reset_password, "field 'mBtnResetPassword' and method 'onClick'");
    target.mBtnResetPassword = finder.castView(view, R.id.btn_reset_password, "field 'mBtnResetPassword'");
    unbinder.resetView = view;
    view.setOnClickListener(new ResetPasswordActivity$$ViewBinder$2(this, target));
    // The back icon has no field. It is found only to attach its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new ResetPasswordActivity$$ViewBinder$3(this, target));
    return unbinder;
  }

  protected ResetPasswordUnbinder<T> createUnbinder(T target) {
    return new ResetPasswordUnbinder<T>(target);
  }
}
