/*
 * Releases the view fields that view binding set on a FavoriteListActivity and detaches the click
 * listener on clickView. Calling unbind a second time throws IllegalStateException.
 */
package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.Unbinder;

public class FavoriteListActivityUnbinder<T extends FavoriteListActivity> implements Unbinder {
    private T target;

    /**
     * Must be assigned before unbind runs, because unbindViews calls setOnClickListener on it
     * without checking for null.
     */
    View clickView;

    protected FavoriteListActivityUnbinder(T target) {
        this.target = target;
    }

    protected void unbindViews(T target) {
        target.mTvTitle = null;
        target.mRecyclerWorkCircle = null;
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
