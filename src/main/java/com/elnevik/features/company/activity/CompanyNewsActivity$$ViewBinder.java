/*
 * Binds CompanyNewsActivity's four view fields and routes clicks on the publish view and on one
 * more view to the activity's onClick through debouncing listeners. Both clicked views are saved
 * in the unbinder so their listeners can be removed later.
 */
package com.elnevik.features.company.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class CompanyNewsActivity$$ViewBinder<T extends CompanyNewsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CompanyNewsActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitle = finder.castView(finder.findRequiredView(source, 2131558535, "field 'mTvTitle'"), 2131558535, "field 'mTvTitle'");
    View view;
    // The publish view is looked up once and serves both as the mTvPublish field and as a click
    // target, so the description names both uses.
    view = finder.findRequiredView(source, 2131558969, "field 'mTvPublish' and method 'onClick'");
    target.mTvPublish = finder.castView(view, 2131558969, "field 'mTvPublish'");
    unbinder.publishView = view;
    view.setOnClickListener(new CompanyNewsActivityPublishClickListener(this, target));
    target.mRecyclerCompanyNews = finder.castView(finder.findRequiredView(source, 2131558587, "field 'mRecyclerCompanyNews'"), 2131558587, "field 'mRecyclerCompanyNews'");
    target.mSwipeRefreshWidget = finder.castView(finder.findRequiredView(source, 2131558565, "field 'mSwipeRefreshWidget'"), 2131558565, "field 'mSwipeRefreshWidget'");
    // The local is reused for the second click target after publishView was already stored from
    // it.
    view = finder.findRequiredView(source, 2131558404, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new CompanyNewsActivityBackClickListener(this, target));

    return unbinder;
  }

  protected CompanyNewsActivityUnbinder<T> createUnbinder(T target) {
    return new CompanyNewsActivityUnbinder<>(target);
  }
}
