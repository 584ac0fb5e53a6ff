/*
 * Releases FansListActivity's bindings: unbind() nulls its title, list, refresh and empty-state
 * view fields and removes the back view's click listener. It then drops the target, so a second
 * call throws IllegalStateException.
 */
package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.Unbinder;

public class FansListActivityUnbinder<T extends FansListActivity> implements Unbinder {
  View backView;
  private T target;

  protected FansListActivityUnbinder(T target) {
    this.target = target;
  }

  protected void unbindViews(T target) {
    target.mTvTitle = null;
    target.mRecyclerFans = null;
    target.mSwipeRefreshWidget = null;
    target.mSwipeHideView = null;
    target.mSlHideView = null;

    backView.setOnClickListener(null);
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }
}
