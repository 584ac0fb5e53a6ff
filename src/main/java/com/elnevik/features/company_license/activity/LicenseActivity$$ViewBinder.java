/*
 * Wires a LicenseActivity to its layout. bind looks up the title and the two RecyclerViews by id
 * and casts each into the matching field on the target. It then routes back-button clicks to
 * target.onClick and returns an unbinder that can later release all of them.
 */
package com.elnevik.features.company_license.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class LicenseActivity$$ViewBinder<T extends LicenseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    LicenseActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRecyclerCompanySignage = finder.castView(finder.findRequiredView(source, R.id.recycler_company_signage, "field 'mRecyclerCompanySignage'"), R.id.recycler_company_signage, "field 'mRecyclerCompanySignage'");
    target.mRecyclerFloor = finder.castView(finder.findRequiredView(source, R.id.recycler_floor, "field 'mRecyclerFloor'"), R.id.recycler_floor, "field 'mRecyclerFloor'");
    view = finder.findRequiredView(source, R.id.tv_back_left, "method 'onClick'");
    // Kept on the unbinder so releaseViews can remove this listener later.
    unbinder.clickView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected LicenseActivityUnbinder<T> createUnbinder(T target) {
    return new LicenseActivityUnbinder<>(target);
  }
}
