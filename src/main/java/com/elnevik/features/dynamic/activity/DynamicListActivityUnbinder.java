/*
 * Releases DynamicListActivity's bindings: unbind() passes the held target to unbindViews, which
 * nulls eight bound view fields on the activity and removes the click listeners from the back,
 * avatar and menu views. It then clears the target, so a repeated unbind() throws
 * IllegalStateException.
 */
package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.Unbinder;

public class DynamicListActivityUnbinder<T extends DynamicListActivity> implements Unbinder {
  View backView;
  View avatarView;
  View menuView;
  private T target;

  protected DynamicListActivityUnbinder(T target) {
    this.target = target;
  }

  protected void unbindViews(T target) {
    backView.setOnClickListener(null);
    target.mIvBgPerson = null;
    target.mTvSignature = null;

    avatarView.setOnClickListener(null);
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mIvAuthenticated = null;
    target.mRecyclerDynamic = null;
    target.mHintView = null;
    target.mSwipeRefreshWidget = null;

    menuView.setOnClickListener(null);
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }
}
