/*
 * Undoes what VisitorListActivity$$ViewBinder set up by clearing the five bound fields on the
 * activity and removing the click listeners from the back and add views. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.elnevik.features.visitor.activity;

import android.view.View;

import butterknife.Unbinder;

public class VisitorListActivityUnbinder<T extends VisitorListActivity> implements Unbinder {
  private T target;

  View leftButton;

  View addButton;

  protected VisitorListActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindFields(target);
    target = null;
  }

  /**
   * leftButton and addButton must already hold the views the binder stored, since both are
   * dereferenced here.
   */
  protected void unbindFields(T target) {
    target.mTvTitle = null;
    target.mRecyclerVisitor = null;
    target.mSwipeRefreshWidget = null;
    target.mSwipeHideView = null;
    target.mSlHideView = null;
    leftButton.setOnClickListener(null);
    addButton.setOnClickListener(null);
  }
}
