/*
 * Wires the change-password layout to a ChangePasswordActivity. bind looks up four views by id and
 * casts them into the activity's fields. It then hooks the back and submit buttons to debouncing
 * listeners that both call activity.onClick, which tells them apart by view id. The two button
 * views are stored on the unbinder from createUnbinder, whose unbindViews later clears the fields
 * and detaches those listeners.
 */
package com.elnevik.features.user.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be stored on it as
    // soon as it is found.
    ChangePasswordUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'mEtOldPassword'");
    target.mEtOldPassword = finder.castView(view, R.id.et_old_password, "field 'mEtOldPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
    target.mEtNewPassword = finder.castView(view, R.id.et_new_password, "field 'mEtNewPassword'");
    view = finder.findRequiredView(source, R.id.et_re_new_password, "field 'mEtReNewPassword'");
    target.mEtReNewPassword = finder.castView(view, R.id.et_re_new_password, "field 'mEtReNewPassword'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // Recorded here because unbindViews calls setOnClickListener(null) on this view without a null
    // check.
    unbinder.backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    return unbinder;
  }

  protected ChangePasswordUnbinder<T> createUnbinder(T target) {
    return new ChangePasswordUnbinder<T>(target);
  }

  /**
   * DebouncingOnClickListener drops a click that follows too closely on one it just handled and
   * passes the rest to doClick. This listener and SubmitClickListener behave the same way,
   * forwarding the clicked view to onClick.
   */
  private static class BackClickListener extends DebouncingOnClickListener {
    final ChangePasswordActivity$$ViewBinder binder;

    final ChangePasswordActivity activity;

    BackClickListener(ChangePasswordActivity$$ViewBinder binder, ChangePasswordActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  private static class SubmitClickListener extends DebouncingOnClickListener {
    final ChangePasswordActivity$$ViewBinder binder;

    final ChangePasswordActivity activity;

    SubmitClickListener(ChangePasswordActivity$$ViewBinder binder, ChangePasswordActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}
