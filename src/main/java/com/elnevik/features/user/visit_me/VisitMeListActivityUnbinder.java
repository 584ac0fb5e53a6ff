/*
 * Undoes VisitMeListActivity's binding. clearViews nulls the five bound view fields and removes
 * the listener from the recorded click view. unbind runs it once and nulls the target, so a
 * repeated call throws IllegalStateException.
 */
package com.elnevik.features.user.visit_me;

import android.view.View;

import butterknife.Unbinder;

public class VisitMeListActivityUnbinder<T extends VisitMeListActivity>
  implements Unbinder
{
  private T mTarget;
  View mClickView;

  protected VisitMeListActivityUnbinder(T target)
  {
    this.mTarget = target;
  }

  protected void clearViews(T target)
  {
    target.mTvTitle = null;
    target.mTvTodayCount = null;
    target.mTvAllCount = null;
    target.mRecyclerAllVisit = null;
    target.mLlHintView = null;
    this.mClickView.setOnClickListener(null);
  }

  public final void unbind()
  {
    if (this.mTarget == null)
      throw new IllegalStateException("Bindings already cleared.");
    clearViews(this.mTarget);
    this.mTarget = null;
  }
}
