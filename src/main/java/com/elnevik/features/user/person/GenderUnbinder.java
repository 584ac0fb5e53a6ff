/*
 * Releases GenderActivity's view bindings once. unbind nulls the title, man and woman text fields
 * and removes the click listeners from the three stored views. It then clears the target, so a
 * repeat call throws.
 */
package com.elnevik.features.user.person;

import android.view.View;

import butterknife.Unbinder;

public class GenderUnbinder<T extends GenderActivity> implements Unbinder {
    View titleView;
    View manView;
    View womanView;
    private T target;

    protected GenderUnbinder(T target) {
        this.target = target;
    }

    /**
     * Each stored view must be non-null here, because the constructor does not set them.
     */
    protected void unbindViews(T target) {
        target.mTvTitle = null;
        titleView.setOnClickListener(null);
        target.mTvMan = null;
        manView.setOnClickListener(null);
        target.mTvWoman = null;
        womanView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
