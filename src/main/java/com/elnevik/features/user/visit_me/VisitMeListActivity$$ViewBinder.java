/*
 * Binds VisitMeListActivity's title, its two count labels, the visit RecyclerView and the
 * empty-list hint layout by id, and sends clicks on one view to the activity's onClick. That view
 * is kept only on the unbinder created at the start, so unbinding can remove its listener. Every
 * lookup is required, so a missing or mistyped view aborts binding with the quoted description.
 */
package com.elnevik.features.user.visit_me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class VisitMeListActivity$$ViewBinder<T extends VisitMeListActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    VisitMeListActivityUnbinder unbinder = createUnbinder(target);
    target.mTvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558535, "field 'mTvTitle'"), 2131558535, "field 'mTvTitle'"));
    target.mTvTodayCount = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558766, "field 'mTvTodayCount'"), 2131558766, "field 'mTvTodayCount'"));
    target.mTvAllCount = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558767, "field 'mTvAllCount'"), 2131558767, "field 'mTvAllCount'"));
    target.mRecyclerAllVisit = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131558768, "field 'mRecyclerAllVisit'"), 2131558768, "field 'mRecyclerAllVisit'"));
    target.mLlHintView = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131558575, "field 'mLlHintView'"), 2131558575, "field 'mLlHintView'"));
    // The click view has no activity field, and onClick tells it apart by id.
    unbinder.mClickView = (View)finder.findRequiredView(source, 2131558404, "method 'onClick'");
    // The debouncing listener ignores a click that follows a handled one too closely.
    unbinder.mClickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected VisitMeListActivityUnbinder<T> createUnbinder(T target)
  {
    return new VisitMeListActivityUnbinder(target);
  }
}
