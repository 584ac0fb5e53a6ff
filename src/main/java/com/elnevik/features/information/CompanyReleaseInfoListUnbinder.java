/*
 * Undoes the view binding on a CompanyReleaseInfoListActivity: unbindViews clears five view fields
 * and removes the click listeners from releaseView and moreView, which must be set first. unbind
 * runs this once and then drops the activity, so a second call throws IllegalStateException.
 */
package com.elnevik.features.information;

import android.view.View;

import butterknife.Unbinder;

public class CompanyReleaseInfoListUnbinder<T extends CompanyReleaseInfoListActivity> implements Unbinder {
  View releaseView;

  View moreView;

  private T activity;

  protected CompanyReleaseInfoListUnbinder(T activity) {
    this.activity = activity;
  }

  protected void unbindViews(T target) {
    target.mSwipeRefreshWidget = null;
    target.infoRecycler = null;
    releaseView.setOnClickListener(null);
    target.releaseTv = null;
    target.mSwipeHideView = null;
    target.mSlHideView = null;
    moreView.setOnClickListener(null);
  }

  @Override
  public final void unbind() {
    T target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.activity = null;
  }
}
