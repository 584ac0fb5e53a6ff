/*
 * Undoes view binding for a VisitorInfoActivity by nulling its text and image fields and removing
 * the listeners from the share, delete and close views. unbind may run once; a repeat call throws
 * IllegalStateException.
 */
package com.elnevik.features.visitor.activity;

import android.view.View;

import butterknife.Unbinder;

public class VisitorInfoActivityUnbinder<T extends VisitorInfoActivity> implements Unbinder {
  private T target;

  View shareView;

  View deleteView;

  View closeView;

  protected VisitorInfoActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // target becomes null only after unbindFields returns, so this check is what rejects a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindFields(target);
    target = null;
  }

  protected void unbindFields(T target) {
    target.mTvTitle = null;
    target.mIvQrCode = null;
    shareView.setOnClickListener(null);
    target.mIvDeleteVisitor = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvFullName = null;
    target.mTvPhone = null;
    target.mTvIdCard = null;
    target.mTvContent = null;
    target.mTvVisitorType = null;
    deleteView.setOnClickListener(null);
    closeView.setOnClickListener(null);
  }
}
