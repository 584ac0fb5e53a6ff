/*
 * Binds FinanceActivity's views when bind runs: each view is looked up by id as required, and the
 * title and apply-data text views are cast into the target's fields. The back and call-phone views
 * get debouncing listeners that forward to target.onClick. Those two views are also kept on the
 * returned FinanceActivityUnbinder so unbind can remove their listeners later.
 */
package com.elnevik.features.finance_service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class FinanceActivity$$ViewBinder<T extends FinanceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FinanceActivityUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_apply_data_one, "field 'mTvApplyDataOne'");
    target.mTvApplyDataOne = finder.castView(view, R.id.tv_apply_data_one, "field 'mTvApplyDataOne'");
    // The tv_back view is stored in applyView, which is the field the unbinder clears for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    unbinder.applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_phone, "method 'onClick'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Factory for the unbinder that bind fills in and returns.
   */
  protected FinanceActivityUnbinder<T> createUnbinder(T target) {
    return new FinanceActivityUnbinder<T>(target);
  }
}
