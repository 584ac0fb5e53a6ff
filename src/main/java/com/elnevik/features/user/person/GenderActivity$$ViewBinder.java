/*
 * Binds a GenderActivity's views once its layout is set. It looks up three views by resource ID in
 * the given source and stores two of them into the target's text-view fields. All three get a
 * debounced click listener that forwards to target.onClick, where the activity branches on the
 * view ID. Each clicked view is recorded on an unbinder made by createUnbinder, and that unbinder
 * is returned.
 */
package com.elnevik.features.user.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GenderActivity$$ViewBinder<T extends GenderActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GenderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the ID is absent from the source, so
    // the layout must contain every listed view.
    view = finder.findRequiredView(source, 2131558535, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131558535, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131558639, "field 'mTvMan' and method 'onClick'");
    target.mTvMan = finder.castView(view, 2131558639, "field 'mTvMan'");
    unbinder.titleView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131558640, "field 'mTvWoman' and method 'onClick'");
    target.mTvWoman = finder.castView(view, 2131558640, "field 'mTvWoman'");
    unbinder.manView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131558404, "method 'onClick'");
    unbinder.womanView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    return unbinder;
  }

  protected GenderUnbinder<T> createUnbinder(T target) {
    return new GenderUnbinder<>(target);
  }
}
