package com.elnevik.features.home.my.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to ll_fans; forwards each debounced click to MyFragment.onClick, which switches on view
 * id.
 */
class MyFragment$$ViewBinder$3 extends DebouncingOnClickListener {
  MyFragment$$ViewBinder$3(MyFragment$$ViewBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }

  final MyFragment$$ViewBinder binder;

  final MyFragment fragment;
}
