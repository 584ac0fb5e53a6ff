/*
 * Fills PayListFragment's four view fields from a source view. Each lookup fails if the required
 * view is missing, and the field name appears in the error text. The found view is then cast to
 * the field's type. It returns an unbinder that later nulls the same four fields.
 */
package com.elnevik.features.account.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PayListFragment$$ViewBinder<T extends PayListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    PayListFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.swipeLayoutBill = finder.castView((View) finder.findRequiredView(source, 2131558818, "field 'swipeLayoutBill'"), 2131558818, "field 'swipeLayoutBill'");
    target.swipeRefreshNull = finder.castView((View) finder.findRequiredView(source, 2131558820, "field 'swipeRefreshNull'"), 2131558820, "field 'swipeRefreshNull'");
    target.recyclerViewBill = finder.castView((View) finder.findRequiredView(source, 2131558819, "field 'recyclerViewBill'"), 2131558819, "field 'recyclerViewBill'");
    target.mSlHideView = finder.castView((View) finder.findRequiredView(source, 2131558821, "field 'mSlHideView'"), 2131558821, "field 'mSlHideView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply a different unbinder for the same target.
   */
  protected PayListFragmentUnbinder<T> createUnbinder(T target) {
    return new PayListFragmentUnbinder<>(target);
  }
}
