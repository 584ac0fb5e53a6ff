/*
 * A ButterKnife binder that looks up each required view of AccountListActivity by id, casts it to
 * the field's type and stores it on the activity. It returns an unbinder that remembers the back
 * view. findRequiredView throws when the layout lacks an id, so binding must come after
 * setContentView.
 */
package com.elnevik.features.account.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * Binds AccountListActivity's pager, tab rows, tab texts and indicators, and sends back clicks to
 * onClick.
 */
public class AccountListActivity$$ViewBinder<T extends AccountListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be recorded on it as soon as it is found.
    AccountListActivityUnbinder<T> unbinder = createUnbinder(target);
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPage, "field 'viewPager'"), R.id.viewPage, "field 'viewPager'");
    View view = finder.findRequiredView(source, R.id.btn_top_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_top_back, "field 'btnBack'");
    unbinder.clickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payed = finder.castView(finder.findRequiredView(source, R.id.tv_payed, "field 'payed'"), R.id.tv_payed, "field 'payed'");
    target.waitPay = finder.castView(finder.findRequiredView(source, R.id.tv_wait_pay, "field 'waitPay'"), R.id.tv_wait_pay, "field 'waitPay'");
    // The indicators are plain Views, so they are stored without castView.
    target.bgPayed = finder.findRequiredView(source, R.id.bg_payed, "field 'bgPayed'");
    target.bgWaitPay = finder.findRequiredView(source, R.id.bg_wait_pay, "field 'bgWaitPay'");
    target.waitPayLayout = finder.castView(finder.findRequiredView(source, R.id.rl_wait_pay, "field 'waitPayLayout'"), R.id.rl_wait_pay, "field 'waitPayLayout'");
    // The tab rows get their click listeners in AccountListActivity.onCreate, not here, so the
    // unbinder does not keep them.
    target.payedLayout = finder.castView(finder.findRequiredView(source, R.id.rl_payed, "field 'payedLayout'"), R.id.rl_payed, "field 'payedLayout'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder type.
   */
  protected AccountListActivityUnbinder<T> createUnbinder(T target) {
    return new AccountListActivityUnbinder<>(target);
  }
}
