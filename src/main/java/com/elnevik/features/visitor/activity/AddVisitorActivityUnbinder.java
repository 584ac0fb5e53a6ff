/*
 * Undoes view binding for an AddVisitorActivity by nulling its bound fields and removing the click
 * listeners from the five stored views. The target is dropped only after unbindFields finishes, so
 * a second unbind call throws IllegalStateException.
 */
package com.elnevik.features.visitor.activity;

import android.view.View;

import butterknife.Unbinder;

public class AddVisitorActivityUnbinder<T extends AddVisitorActivity> implements Unbinder {
  private T target;

  View titleView;

  View startTimeView;

  View endTimeView;

  View visitorTypeView;

  View contentView;

  protected AddVisitorActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindFields(target);
    target = null;
  }

  /**
   * Each View field here must already be set before unbind runs, since setOnClickListener is
   * called on all five of them.
   */
  protected void unbindFields(T target) {
    target.mTvTitle = null;
    titleView.setOnClickListener(null);
    target.mTvStartTime = null;
    startTimeView.setOnClickListener(null);
    target.mTvEndTime = null;
    target.mEtFullName = null;
    target.mEtPhone = null;
    target.mEtIdCard = null;
    endTimeView.setOnClickListener(null);
    target.mTvVisitorType = null;
    target.mEtContent = null;
    visitorTypeView.setOnClickListener(null);
    contentView.setOnClickListener(null);
  }
}
