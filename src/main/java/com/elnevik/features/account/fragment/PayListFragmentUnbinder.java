/*
 * Undoes PayListFragment's view binding by nulling its four bound fields. unbind clears the
 * target, so a second call throws IllegalStateException.
 */
package com.elnevik.features.account.fragment;

import butterknife.Unbinder;

public class PayListFragmentUnbinder<T extends PayListFragment> implements Unbinder {
  private T target;

  protected PayListFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  protected void unbindViews(T target) {
    target.swipeLayoutBill = null;
    target.swipeRefreshNull = null;
    target.recyclerViewBill = null;
    target.mSlHideView = null;
  }
}
