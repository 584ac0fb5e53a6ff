/*
 * Clears the view references bound into a ServiceProviderListActivity and removes the click
 * listener from the held view. unbind works once per instance; a second call throws.
 */
package com.elnevik.features.provider;

import android.view.View;

import butterknife.Unbinder;

public class ServiceProviderListActivityUnbinder<T extends ServiceProviderListActivity> implements Unbinder {
  private T target;

  View view;

  protected ServiceProviderListActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    // Nulling target marks the bindings as cleared, which is what the guard above checks.
    target = null;
  }

  protected void unbindViews(T target) {
    target.mGroup = null;
    target.mGroupTitleText = null;
    view.setOnClickListener(null);
    target.mReturnBack = null;
    target.companyRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.swipeRefreNoData = null;
    target.downArrow = null;
    target.messageTv = null;
  }
}
