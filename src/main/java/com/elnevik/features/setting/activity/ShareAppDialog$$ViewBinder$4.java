package com.elnevik.features.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click relay for weibo_view that forwards to ShareAppDialog.onClick, which switches on
 * the id.
 */
class ShareAppDialog$$ViewBinder$4 extends DebouncingOnClickListener {
  final ShareAppDialog$$ViewBinder binder;

  final ShareAppDialog target;

  ShareAppDialog$$ViewBinder$4(ShareAppDialog$$ViewBinder binder, ShareAppDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
