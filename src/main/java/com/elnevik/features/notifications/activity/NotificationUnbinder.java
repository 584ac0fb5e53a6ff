package com.elnevik.features.notifications.activity;

import android.view.View;

import butterknife.Unbinder;

/**
 * Releases the bound views of NotificationActivity and detaches the listeners from its three row
 * layouts and its back view.
 */
public class NotificationUnbinder<T extends NotificationActivity>
    implements Unbinder {
    private T target;

    View systemLayout;

    View commentLayout;

    View thumbLayout;

    View backView;


    protected NotificationUnbinder(T target) {
        this.target = target;
    }

    protected void unbindViews(T target) {
        target.mTvTitle = null;
        target.mTvSystemContent = null;
        target.mTvSystemTime = null;
        target.mIvSystemPoint = null;
        target.mTvCommentContent = null;
        target.mTvCommentTime = null;
        target.mIvCommentPoint = null;
        target.mTvThumbContent = null;
        target.mTvThumbTime = null;
        target.mIvThumbPoint = null;

        // All four stored views must be assigned before unbind; any one left null fails here.
        systemLayout.setOnClickListener(null);
        commentLayout.setOnClickListener(null);
        thumbLayout.setOnClickListener(null);
        backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        // A second unbind call throws, since target is cleared only after the first run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        this.target = null;
    }
}
