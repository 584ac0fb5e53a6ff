/*
 * Binds SelectedPreViewActivity's single banner field by id through ButterKnife's Finder and
 * returns a SelectedPreViewActivityUnbinder for that activity.
 */
package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class SelectedPreViewActivity$$ViewBinder<T extends SelectedPreViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SelectedPreViewActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks the banner id, findRequiredView fails and names mImageBanner. castView
    // casts the found view to PreViewImageBanner.
    target.mImageBanner = finder.castView(view = finder.findRequiredView(source, R.id.banner, "field 'mImageBanner'"), R.id.banner, "field 'mImageBanner'");
    return unbinder;
  }

  protected SelectedPreViewActivityUnbinder<T> createUnbinder(T target) {
    return new SelectedPreViewActivityUnbinder<T>(target);
  }
}
