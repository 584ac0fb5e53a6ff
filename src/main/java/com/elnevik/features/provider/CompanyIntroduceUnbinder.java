/*
 * Reverses a CompanyIntroduceActivity binding. It holds the activity and the two clickable views
 * that the view binder fills in, and unbind nulls every bound field and removes both click
 * listeners.
 */
package com.elnevik.features.provider;

import android.view.View;

import butterknife.Unbinder;

public class CompanyIntroduceUnbinder<T extends CompanyIntroduceActivity> implements Unbinder {
  private T target;

  View tellphoneLayoutView;
  View backButtonView;

  protected CompanyIntroduceUnbinder(T target) {
    this.target = target;
  }

  protected void unbindViews(T target) {
    target.companyLogo = null;
    target.companyName = null;
    target.companyKey = null;
    target.companyIntro = null;
    target.companyAddress = null;
    target.companyTel = null;
    target.tellPhone = null;

    tellphoneLayoutView.setOnClickListener(null);
    target.tellphoneLayout = null;

    backButtonView.setOnClickListener(null);
  }

  /**
   * Works only once: target is cleared after unbindViews, so a second call throws instead of
   * touching a released activity.
   */
  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }
}
