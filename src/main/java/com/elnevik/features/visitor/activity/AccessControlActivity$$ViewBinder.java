/*
 * Wires up the access-control screen. It finds the title text view and the QR image view by id and
 * stores them in the target's fields. It then attaches a debouncing click listener to the back
 * button that forwards clicks to target.onClick. The back view is kept on the unbinder.
 * findRequiredView fails if a view is missing from the layout.
 */
package com.elnevik.features.visitor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class AccessControlActivity$$ViewBinder<T extends com.elnevik.features.visitor.activity.AccessControlActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AccessControlActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_rq_code, "field 'mIvRqCode'");
    target.mIvRqCode = finder.castView(view, R.id.iv_rq_code, "field 'mIvRqCode'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass can override it to return a different unbinder type.
   */
  protected AccessControlActivityUnbinder<T> createUnbinder(T target) {
    return new AccessControlActivityUnbinder<T>(target);
  }
}
