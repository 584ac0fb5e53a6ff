/*
 * A named DebouncingOnClickListener that forwards a click to CompanyActivity.onClick.
 */
package com.elnevik.features.company.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes clicks on the back view to CompanyActivity.onClick. The debouncing base class drops rapid
 * repeated clicks.
 */
class CompanyActivityBackClickListener extends DebouncingOnClickListener {
  final CompanyActivity$$ViewBinder binder;
  final CompanyActivity activity;

  CompanyActivityBackClickListener(CompanyActivity$$ViewBinder binder, CompanyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on so onClick can switch on its id.
    activity.onClick(view);
  }
}
