package com.elnevik.features.user.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the view to the shared onClick, which switches on its id; closely repeated clicks are
 * ignored.
 */
class FullNameActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  FullNameActivity$$ViewBinder$2(final FullNameActivity$$ViewBinder binder, FullNameActivity activity_) {
    super();
    this.binder=binder;
    this.activity_=activity_;
  }

  final FullNameActivity$$ViewBinder binder;

  final FullNameActivity activity_;

  @Override()
  public void doClick(View view) {
    activity_.onClick(view);
  }
}
