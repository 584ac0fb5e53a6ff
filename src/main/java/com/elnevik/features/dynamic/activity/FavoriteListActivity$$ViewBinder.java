/*
 * Binds the views of a FavoriteListActivity layout into the activity's fields and wires the back
 * icon to its onClick. It builds an unbinder first, then stores the click view on it so the
 * unbinder keeps a reference to the view that got the listener.
 */
package com.elnevik.features.dynamic.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class FavoriteListActivity$$ViewBinder<T extends FavoriteListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FavoriteListActivityUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup here is a required one, so a layout missing any of these ids fails during bind
    // instead of leaving a null field.
    target.mTvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRecyclerWorkCircle = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_work_circle, "field 'mRecyclerWorkCircle'"), R.id.recycler_work_circle, "field 'mRecyclerWorkCircle'");
    target.mSwipeRefreshWidget = (SwipyRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'"), R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeHideView = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipe_hide_view, "field 'mSwipeHideView'"), R.id.swipe_hide_view, "field 'mSwipeHideView'");
    target.mSlHideView = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.sl_hide_view, "field 'mSlHideView'"), R.id.sl_hide_view, "field 'mSlHideView'");
    // The back icon is not stored on the activity. It is kept on the unbinder, and its clicks
    // reach target.onClick through a debouncing listener.
    unbinder.clickView = (View) finder.findRequiredView(source, R.id.iv_back_btn_icon, "method 'onClick'");
    unbinder.clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return a different unbinder for the same
   * target.
   */
  protected FavoriteListActivityUnbinder<T> createUnbinder(T target) {
    return new FavoriteListActivityUnbinder<>(target);
  }
}
