/*
 * Wires ServiceProvisionActivity's views and clicks for ButterKnife. bind looks up each required
 * view by id in source, casts it into the activity's fields, and sends clicks on the call button
 * and the back view to the activity's onClick. The views that carry listeners are stored on an
 * unbinder that is created first, so unbinding can later detach their listeners.
 */
package com.elnevik.features.user.service_provision;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServiceProvisionActivity$$ViewBinder<T extends ServiceProvisionActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder exists before any lookup, so each view that gets a listener can be recorded on
    // it as soon as it is found.
    ServiceProvisionActivityUnbinder unbinder = createUnbinder(target);
    // A lookup throws with the quoted description if the id is missing from source or the view has
    // the wrong type, so binding stops at the first bad view.
    target.mTvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558535, "field 'mTvTitle'"), 2131558535, "field 'mTvTitle'"));
    target.mTvServiceProvision = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558734, "field 'mTvServiceProvision'"), 2131558734, "field 'mTvServiceProvision'"));
    // One lookup both fills mCall and receives the click listener.
    View view = (View)finder.findRequiredView(source, 2131558970, "field 'mCall' and method 'onClick'");
    target.mCall = ((Button)finder.castView(view, 2131558970, "field 'mCall'"));
    unbinder.mCallView = view;
    // The debouncing listener drops a click that follows a handled one too closely, then passes
    // the view to onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // The back view has no field on the activity; only the unbinder keeps it, so its listener can
    // be cleared.
    unbinder.mBackView = (View)finder.findRequiredView(source, 2131558404, "method 'onClick'");
    unbinder.mBackView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder type.
   */
  protected ServiceProvisionActivityUnbinder<T> createUnbinder(T target)
  {
    return new ServiceProvisionActivityUnbinder(target);
  }
}
