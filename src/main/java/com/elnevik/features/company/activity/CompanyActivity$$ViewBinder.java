/*
 * Binds CompanyActivity's ten view fields to views found in a source and wires clicks on one more
 * view to the activity. bind creates the unbinder first, fills each field through findRequiredView
 * and castView, then records the clicked view in the unbinder so unbind can later detach its
 * listener. The returned unbinder is the only handle for clearing these bindings.
 */
package com.elnevik.features.company.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.widget.MyNestedScrollView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class CompanyActivity$$ViewBinder<T extends CompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CompanyActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // names the field in that error; castView then converts the view to the field's declared type.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, 2131558535, "field 'mTvTitle'"), 2131558535, "field 'mTvTitle'");
    target.mTvCompany = finder.castView(finder.findRequiredView(source, 2131558564, "field 'mTvCompany'"), 2131558564, "field 'mTvCompany'");
    target.mTvIndustry = finder.castView(finder.findRequiredView(source, 2131558571, "field 'mTvIndustry'"), 2131558571, "field 'mTvIndustry'");
    target.mTvLocation = finder.castView(finder.findRequiredView(source, 2131558572, "field 'mTvLocation'"), 2131558572, "field 'mTvLocation'");
    target.mTvPhone = finder.castView(finder.findRequiredView(source, 2131558556, "field 'mTvPhone'"), 2131558556, "field 'mTvPhone'");
    target.mTvDesc = finder.castView(finder.findRequiredView(source, 2131558573, "field 'mTvDesc'"), 2131558573, "field 'mTvDesc'");
    target.mRecyclerNews = finder.castView(finder.findRequiredView(source, 2131558574, "field 'mRecyclerNews'"), 2131558574, "field 'mRecyclerNews'");
    target.mLlHintView = finder.castView(finder.findRequiredView(source, 2131558575, "field 'mLlHintView'"), 2131558575, "field 'mLlHintView'");
    target.mSwipeRefreshWidget = finder.castView(finder.findRequiredView(source, 2131558565, "field 'mSwipeRefreshWidget'"), 2131558565, "field 'mSwipeRefreshWidget'");
    target.mSlView = finder.castView(finder.findRequiredView(source, 2131558570, "field 'mSlView'"), 2131558570, "field 'mSlView'");
    View view;
    view = finder.findRequiredView(source, 2131558404, "method 'onClick'");
    // Stored before the listener is set so CompanyActivityUnbinder.unbindViews can clear this same
    // view's listener; without it unbindViews would dereference a null clickView.
    unbinder.clickView = view;
    view.setOnClickListener(new CompanyActivityBackClickListener(this, target));

    return unbinder;
  }

  /**
   * Overridable factory for the unbinder, called once at the start of bind before any field is
   * filled.
   */
  protected CompanyActivityUnbinder<T> createUnbinder(T target) {
    return new CompanyActivityUnbinder<>(target);
  }
}
