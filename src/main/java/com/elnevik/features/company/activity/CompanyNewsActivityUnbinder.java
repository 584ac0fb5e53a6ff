/*
 * Undoes CompanyNewsActivity's view bindings: unbind nulls the four view fields, removes the click
 * listeners from the publish and back views the binder recorded, then drops the activity so a
 * second unbind throws IllegalStateException.
 */
package com.elnevik.features.company.activity;

import android.view.View;

import butterknife.Unbinder;

public class CompanyNewsActivityUnbinder<T extends CompanyNewsActivity> implements Unbinder {
  private T activity;

  /**
   * This and backView are set by CompanyNewsActivity$$ViewBinder.bind and must be non-null when
   * unbindViews runs.
   */
  View publishView;
  View backView;

  protected CompanyNewsActivityUnbinder(T target) {
    activity = target;
  }

  protected void unbindViews(T target) {
    target.mTvTitle = null;
    publishView.setOnClickListener(null);
    target.mTvPublish = null;
    target.mRecyclerCompanyNews = null;
    target.mSwipeRefreshWidget = null;

    backView.setOnClickListener(null);
  }

  @Override
  public final void unbind() {
    T target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    activity = null;
  }
}
