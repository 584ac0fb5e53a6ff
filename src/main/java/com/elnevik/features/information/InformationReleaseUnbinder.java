/*
 * Undoes InformationReleaseActivity$$ViewBinder's work: unbindViews removes the click listeners
 * from the back, picture-select and release views and nulls the six view fields on the activity.
 * unbind runs this once and then clears its activity reference, so any later call throws
 * IllegalStateException.
 */
package com.elnevik.features.information;

import android.view.View;

import butterknife.Unbinder;

public class InformationReleaseUnbinder<T extends InformationReleaseActivity> implements Unbinder {
  View backView;

  View selectPicView;

  View releaseView;

  private T activity;

  protected InformationReleaseUnbinder(T activity) {
    this.activity = activity;
  }

  protected void unbindViews(T target) {
    backView.setOnClickListener(null);
    target.backBtn = null;
    target.contentEditor = null;
    target.titleEditor = null;
    selectPicView.setOnClickListener(null);
    target.selectPicBtn = null;
    releaseView.setOnClickListener(null);
    target.releaseTv = null;
    target.selectPicLayout = null;
  }

  @Override
  public final void unbind() {
    T target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.activity = null;
  }
}
