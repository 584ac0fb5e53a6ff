/*
 * Binds FollowListActivity's five view fields and its back button through ButterKnife's Finder,
 * then returns a FollowListActivityUnbinder that keeps the back view for later release.
 */
package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class FollowListActivity$$ViewBinder<T extends FollowListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FollowListActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from the layout, each required lookup uses its description string to
    // name the missing field. castView then casts the found view to the type of the receiving
    // field.
    target.mTvTitle = finder.castView(view = finder.findRequiredView(source, R.id.title, "field 'mTvTitle'"), R.id.title, "field 'mTvTitle'");
    target.mRecyclerFans = finder.castView(view = finder.findRequiredView(source, R.id.idfansList, "field 'mRecyclerFans'"), R.id.idfansList, "field 'mRecyclerFans'");
    target.mSwipeRefreshWidget = finder.castView(view = finder.findRequiredView(source, R.id.sw_refresh, "field 'mSwipeRefreshWidget'"), R.id.sw_refresh, "field 'mSwipeRefreshWidget'");
    target.mSwipeHideView = finder.castView(view = finder.findRequiredView(source, R.id.sw_hideview, "field 'mSwipeHideView'"), R.id.sw_hideview, "field 'mSwipeHideView'");
    target.mSlHideView = finder.castView(view = finder.findRequiredView(source, R.id.sl_hideviews, "field 'mSlHideView'"), R.id.sl_hideviews, "field 'mSlHideView'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.clickView = view;
    // DebouncingOnClickListener forwards to the activity's onClick and drops rapid repeat clicks,
    // so one quick double tap on back does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected FollowListActivityUnbinder<T> createUnbinder(T target) {
    return new FollowListActivityUnbinder<T>(target);
  }
}
