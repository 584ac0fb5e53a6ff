package com.elnevik.features.user.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to the activity's onClick, which dispatches on view id; ButterKnife drops
 * clicks following too closely.
 */
class FullNameActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  FullNameActivity$$ViewBinder$1(final FullNameActivity$$ViewBinder binder, FullNameActivity activity_) {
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
