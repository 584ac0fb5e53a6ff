/*
 * Undoes NotificationFragment's view binding: unbind nulls the fragment's bound view fields,
 * detaches the listeners from the three row layouts that the binder stored here, and then drops
 * the fragment reference.
 */
package com.elnevik.features.notifications.fragment;

import android.view.View;

import butterknife.Unbinder;

public class NotificationFragmentUnbinder<T extends NotificationFragment> implements Unbinder {
  private T target;

  View systemLayout;

  View commentLayout;

  View thumbLayout;

  protected NotificationFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override
   public final void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.target = null;
  }
    protected void unbindViews(T target) {
        target.mBack = null;
        target.mTvTitle = null;
        target.mTvSystemContent = null;
        target.mTvSystemTime = null;
        target.mIvSystemPoint = null;
        target.mTvCommentContent = null;
        target.mTvCommentTime = null;
        target.mIvCommentPoint = null;
        target.mTvThumbContent = null;
        target.mTvThumbTime = null;
        target.mIvThumbPoint = null;


        // bind in NotificationFragment$$ViewBinder stores these layouts; if it has not run, these
        // calls throw.
        systemLayout.setOnClickListener(null);
        commentLayout.setOnClickListener(null);
        thumbLayout.setOnClickListener(null);
  }
}
