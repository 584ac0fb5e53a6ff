/*
 * Binds a VisitorListActivity to its layout. Each required view is looked up in source, cast and
 * stored in the matching field of target. The two clickable views get listeners that forward taps
 * to target.onClick. Those views are also kept in the unbinder so it can clear their listeners
 * later. bind returns that unbinder to its caller.
 */
package com.elnevik.features.visitor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class VisitorListActivity$$ViewBinder<T extends VisitorListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    VisitorListActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558535, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131558535, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131558772, "field 'mRecyclerVisitor'");
    target.mRecyclerVisitor = finder.castView(view, 2131558772, "field 'mRecyclerVisitor'");
    view = finder.findRequiredView(source, 2131558565, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, 2131558565, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, 2131558567, "field 'mSwipeHideView'");
    target.mSwipeHideView = finder.castView(view, 2131558567, "field 'mSwipeHideView'");
    view = finder.findRequiredView(source, 2131558568, "field 'mSlHideView'");
    target.mSlHideView = finder.castView(view, 2131558568, "field 'mSlHideView'");
    // Each description string names the field or method that needs the view, so a lookup failure
    // reports which binding broke. DebouncingOnClickListener hands taps to doClick, which calls
    // target.onClick with the tapped view.
    view = finder.findRequiredView(source, 2131558404, "method 'onClick'");
    viewBinding.leftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558773, "method 'onClick'");
    viewBinding.addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  /**
   * A subclass binder can override this to return its own unbinder subclass.
   */
  protected VisitorListActivityUnbinder<T> createUnbinder(T target) {
    return new VisitorListActivityUnbinder<T>(target);
  }
}
