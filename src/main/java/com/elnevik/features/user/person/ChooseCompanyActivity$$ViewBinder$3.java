package com.elnevik.features.user.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the view to the activity's onClick, which switches on its id; ButterKnife debounces
 * repeated clicks.
 */
class ChooseCompanyActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  ChooseCompanyActivity$$ViewBinder$3(final ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity activity_) {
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
