package com.elnevik.features.user.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Delegates to the activity's single onClick, which picks the action by view id; rapid repeats are
 * ignored.
 */
class ChooseCompanyActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  ChooseCompanyActivity$$ViewBinder$4(final ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity activity_) {
    super();
    this.binder=binder;
    this.activity_=activity_;
  }

  final ChooseCompanyActivity$$ViewBinder binder;

  final ChooseCompanyActivity activity_;

  @Override()
  public void doClick(View view) {
    activity_.onClick(view);
  }
}
