/*
 * Forwards a click on the publish view to CompanyNewsActivity.onClick, whose tv_publish case opens
 * InformationReleaseActivity; rapid repeat clicks are dropped by DebouncingOnClickListener.
 */
package com.elnevik.features.company.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyNewsActivityPublishClickListener extends DebouncingOnClickListener {
  final CompanyNewsActivity$$ViewBinder binder;
  final CompanyNewsActivity activity;

  CompanyNewsActivityPublishClickListener(CompanyNewsActivity$$ViewBinder binder, CompanyNewsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
