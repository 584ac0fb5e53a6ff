package com.elnevik.features.user.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to the shared onClick, which dispatches on view id; closely repeated clicks are
 * dropped.
 */
class ChooseCompanyActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  ChooseCompanyActivity$$ViewBinder$2(final ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity activity_) {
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
