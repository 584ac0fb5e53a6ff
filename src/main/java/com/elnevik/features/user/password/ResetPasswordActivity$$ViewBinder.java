/*
 * Wires the reset-password layout to a ResetPasswordActivity. bind fills five view fields and
 * attaches debouncing listeners to the get-code, reset and back views; each listener calls
 * activity.onClick, where the view id picks the action. Every clickable view is saved on the
 * ResetPasswordUnbinder from createUnbinder, whose unbindViews detaches those listeners and nulls
 * the fields, so bind must set all three views before that unbinder is used.
 */
package com.elnevik.features.user.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be saved on it as it is found.
    ResetPasswordUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    // This view is both a field and a click target. It is kept on the unbinder as getCodeView.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new GetCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    // Like the get-code view, the reset button is both a field and a click target; it is saved as
    // resetView.
    view = finder.findRequiredView(source, R.id.btn_reset_password, "field 'mBtnResetPassword' and method 'onClick'");
    target.mBtnResetPassword = finder.castView(view, R.id.btn_reset_password, "field 'mBtnResetPassword'");
    unbinder.resetView = view;
    view.setOnClickListener(new ResetClickListener(this, target));
    // The back view has no field on the activity, so it is looked up only for its click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    return unbinder;
  }

  protected ResetPasswordUnbinder<T> createUnbinder(T target) {
    return new ResetPasswordUnbinder<T>(target);
  }

  /**
   * Holds the activity and forwards the clicked view to its onClick. ResetClickListener and
   * BackClickListener do the same, and the debouncing base class drops clicks that arrive too
   * close together.
   */
  private static class GetCodeClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity$$ViewBinder binder;

    final ResetPasswordActivity activity;

    GetCodeClickListener(ResetPasswordActivity$$ViewBinder binder,
        ResetPasswordActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  private static class ResetClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity$$ViewBinder binder;

    final ResetPasswordActivity activity;

    ResetClickListener(ResetPasswordActivity$$ViewBinder binder,
        ResetPasswordActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  private static class BackClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity$$ViewBinder binder;

    final ResetPasswordActivity activity;

    BackClickListener(ResetPasswordActivity$$ViewBinder binder,
        ResetPasswordActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}
