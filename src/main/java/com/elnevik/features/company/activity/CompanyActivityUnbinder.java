/*
 * Clears the view bindings made for a CompanyActivity: unbind nulls the bound view fields, removes
 * the click listener from the view the binder recorded, then forgets the activity so a second
 * unbind throws IllegalStateException.
 */
package com.elnevik.features.company.activity;

import android.view.View;

import butterknife.Unbinder;

public class CompanyActivityUnbinder<T extends CompanyActivity> implements Unbinder {
  private T activity;

  /**
   * Set by CompanyActivity$$ViewBinder.bind and must be non-null by the time unbind runs.
   */
  View clickView;

  protected CompanyActivityUnbinder(T target) {
    activity = target;
  }

  protected void unbindViews(T target) {
    target.mTvTitle = null;
    target.mTvCompany = null;
    target.mTvIndustry = null;
    target.mTvLocation = null;
    target.mTvPhone = null;
    target.mTvDesc = null;
    target.mRecyclerNews = null;
    target.mLlHintView = null;
    target.mSwipeRefreshWidget = null;
    target.mSlView = null;

    clickView.setOnClickListener(null);
  }

  @Override
  public final void unbind() {
    T target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    activity = null;
  }
}
