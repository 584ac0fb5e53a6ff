package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards to DynamicListActivity.onClick, which dispatches on the
 * view id.
 */
class DynamicListActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final DynamicListActivity$$ViewBinder binder;
    final DynamicListActivity target;

    DynamicListActivity$$ViewBinder$1(DynamicListActivity$$ViewBinder binder, DynamicListActivity dynamicListActivity) {
        this.binder = binder;
        this.target = dynamicListActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
