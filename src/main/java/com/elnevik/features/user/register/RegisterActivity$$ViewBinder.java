/*
 * Connects the registration screen's views to the activity. bind finds each required view in the
 * source by id, stores it in the matching activity field and attaches a listener that passes
 * events on to the activity's onClick or onCheckedChanged. Each view that gets a listener is also
 * recorded in the unbinder that bind returns, so a later unbind can detach those listeners and
 * null the fields. Four click targets share one onClick, which tells them apart by view id.
 */
package com.elnevik.features.user.register;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so that each view carrying a listener can be recorded
    // on it as soon as it is found.
    RegisterActivityUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup that also needs a listener; fields without a listener are cast
    // straight from their lookup.
    View view;
    // findRequiredView fails when the id is absent, using the quoted description to name the field
    // that could not be bound.
    target.mEtPhone = finder.castView(finder.findRequiredView(source, 2131558548, "field 'mEtPhone'"), 2131558548, "field 'mEtPhone'");
    view = finder.findRequiredView(source, 2131558558, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, 2131558558, "field 'mBtnGetCode'");
    unbinder.getCodeView = view;
    // The debouncing base class decides which clicks reach doClick, and doClick hands each one to
    // the activity.
    view.setOnClickListener(new GetCodeClickListener(this, target));
    target.mEtCode = finder.castView(finder.findRequiredView(source, 2131558557, "field 'mEtCode'"), 2131558557, "field 'mEtCode'");
    target.mEtPassword = finder.castView(finder.findRequiredView(source, 2131558671, "field 'mEtPassword'"), 2131558671, "field 'mEtPassword'");
    view = finder.findRequiredView(source, 2131558670, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = finder.castView(view, 2131558670, "field 'mBtnRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    view = finder.findRequiredView(source, 2131558733, "field 'mCbAgree' and method 'onCheckedChanged'");
    target.mCbAgree = finder.castView(view, 2131558733, "field 'mCbAgree'");
    unbinder.agreeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new AgreeCheckedChangeListener(this, target));
    view = finder.findRequiredView(source, 2131558734, "field 'mTvServiceProvision' and method 'onClick'");
    target.mTvServiceProvision = finder.castView(view, 2131558734, "field 'mTvServiceProvision'");
    unbinder.serviceProvisionView = view;
    view.setOnClickListener(new ServiceProvisionClickListener(this, target));
    // The back view is looked up only for its click: no activity field holds it, so the unbinder
    // is the only place that keeps it.
    view = finder.findRequiredView(source, 2131558730, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder; bind records the views on whatever this
   * returns.
   */
  protected RegisterActivityUnbinder<T> createUnbinder(T target) {
    return new RegisterActivityUnbinder<T>(target);
  }

  /**
   * Keeps both the binder and the activity but uses only the activity; the four click listeners
   * all call the same onClick.
   */
  private static class GetCodeClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;

    final RegisterActivity target;

    GetCodeClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  private static class RegisterClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;

    final RegisterActivity target;

    RegisterClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  /**
   * Not debounced: every change of checked state is passed to the activity together with its new
   * value.
   */
  private static class AgreeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity$$ViewBinder binder;

    final RegisterActivity target;

    AgreeCheckedChangeListener(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      target.onCheckedChanged(button, isChecked);
    }
  }

  private static class ServiceProvisionClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;

    final RegisterActivity target;

    ServiceProvisionClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  private static class BackClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;

    final RegisterActivity target;

    BackClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }
}
