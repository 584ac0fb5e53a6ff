/*
 * Holds the activity and the two views that got listeners during binding. unbind clears the
 * activity's view fields and detaches both click listeners, then drops the target so that a second
 * unbind throws IllegalStateException.
 */
package com.elnevik.features.user.service_provision;

import android.view.View;

import butterknife.Unbinder;

public class ServiceProvisionActivityUnbinder<T extends ServiceProvisionActivity>
  implements Unbinder
{
  private T mTarget;
  View mBackView;
  View mCallView;

  protected ServiceProvisionActivityUnbinder(T target)
  {
    this.mTarget = target;
  }

  protected void clearViews(T target)
  {
    target.mTvTitle = null;
    target.mTvServiceProvision = null;
    this.mCallView.setOnClickListener(null);
    target.mCall = null;
    this.mBackView.setOnClickListener(null);
  }

  public final void unbind()
  {
    if (this.mTarget == null)
      throw new IllegalStateException("Bindings already cleared.");
    clearViews(this.mTarget);
    this.mTarget = null;
  }
}
