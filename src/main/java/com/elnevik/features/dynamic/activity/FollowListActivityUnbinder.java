/*
 * Releases the view fields that view binding set on a FollowListActivity and removes the click
 * listener from clickView. Calling unbind a second time throws IllegalStateException.
 */
package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.Unbinder;

public class FollowListActivityUnbinder<T extends FollowListActivity> implements Unbinder {
    private T target;

    /**
     * Must be set before unbind, because unbindViews dereferences it without a null check.
     */
    View clickView;

    protected FollowListActivityUnbinder(T target) {
        this.target = target;
    }

    protected void unbindViews(T target) {
        target.mTvTitle = null;
        target.mRecyclerFans = null;
        target.mSwipeRefreshWidget = null;
        target.mSwipeHideView = null;
        target.mSlHideView = null;

        this.clickView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        unbindViews(target);

        this.target = null;
    }
}
