/*
 * Binds the fans list screen to a FansListActivity. Each of five required views is found by id in
 * the source, cast, and stored in the activity's matching field. The back view gets a click
 * listener that calls the activity's onClick, and it is also kept on the unbinder from
 * createUnbinder, which bind returns.
 */
package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class FansListActivity$$ViewBinder<T extends FansListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FansListActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.recycler_fans, "field 'mRecyclerFans'");
    target.mRecyclerFans = finder.castView(view, R.id.recycler_fans, "field 'mRecyclerFans'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.swipe_hide_view, "field 'mSwipeHideView'");
    target.mSwipeHideView = finder.castView(view, R.id.swipe_hide_view, "field 'mSwipeHideView'");
    view = finder.findRequiredView(source, R.id.sl_hide_view, "field 'mSlHideView'");
    target.mSlHideView = finder.castView(view, R.id.sl_hide_view, "field 'mSlHideView'");
    view = finder.findRequiredView(source, R.id.back_view, "method 'onClick'");
    unbinder.backView = view;
    // The listener is debounced, so a rapid second tap is dropped and onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * This method is protected so a subclass binder can supply its own unbinder.
   */
  protected FansListActivityUnbinder<T> createUnbinder(T target) {
    return new FansListActivityUnbinder<>(target);
  }
}
