/*
 * Undoes what the view binder set up. unbind clears the activity's three view fields and the back
 * button's listener, then drops its target, so a second call to unbind throws.
 */
package com.elnevik.features.company_license.activity;

import android.view.View;

import butterknife.Unbinder;

public class LicenseActivityUnbinder<T extends LicenseActivity> implements Unbinder {
  private T target;

  View clickView;

  protected LicenseActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }

  protected void releaseViews(T target) {
    target.mTvTitle = null;
    target.mRecyclerCompanySignage = null;
    target.mRecyclerFloor = null;

    clickView.setOnClickListener(null);
  }
}
