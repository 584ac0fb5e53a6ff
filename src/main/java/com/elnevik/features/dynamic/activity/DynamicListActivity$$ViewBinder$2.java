package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener forwarding to DynamicListActivity.onClick; the view id selects the
 * action there.
 */
class DynamicListActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final DynamicListActivity$$ViewBinder binder;
    final DynamicListActivity target;

    DynamicListActivity$$ViewBinder$2(DynamicListActivity$$ViewBinder binder, DynamicListActivity dynamicListActivity) {
        this.binder = binder;
        this.target = dynamicListActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
