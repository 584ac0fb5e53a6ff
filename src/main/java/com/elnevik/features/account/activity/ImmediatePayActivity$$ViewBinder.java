/*
 * Binds ImmediatePayActivity's total and two buttons. Confirm and back share one debouncing
 * listener, so onClick tells them apart by view id. Each button with a listener is recorded on the
 * returned unbinder.
 */
package com.elnevik.features.account.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * Binds ImmediatePayActivity's total and its confirm and back buttons; both clicks go to onClick.
 */
public class ImmediatePayActivity$$ViewBinder<T extends ImmediatePayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ImmediatePayActivityUnbinder<T> unbinder = createUnbinder(target);
    // Created once and set on both buttons; it forwards the clicked view unchanged.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    View view = finder.findRequiredView(source, R.id.btn_confirm_pay, "field 'confirmPay' and method 'onClick'");
    target.confirmPay = finder.castView(view, R.id.btn_confirm_pay, "field 'confirmPay'");
    unbinder.confirmPayView = view;
    view.setOnClickListener(click);
    // view is reused for the second lookup once the first button has been stored on the unbinder.
    view = finder.findRequiredView(source, R.id.btn_top_back, "field 'topBack' and method 'onClick'");
    target.topBack = finder.castView(view, R.id.btn_top_back, "field 'topBack'");
    unbinder.topBackView = view;
    view.setOnClickListener(click);
    // payTotal gets no listener, so the unbinder does not keep it.
    target.payTotal = finder.castView(finder.findRequiredView(source, R.id.tv_pay_total, "field 'payTotal'"), R.id.tv_pay_total, "field 'payTotal'");
    return unbinder;
  }

  protected ImmediatePayActivityUnbinder<T> createUnbinder(T target) {
    return new ImmediatePayActivityUnbinder<>(target);
  }
}
