/*
 * Releases the one bound field, mImageBanner, of a SelectedPreViewActivity. No listeners are
 * involved, and calling unbind a second time throws IllegalStateException.
 */
package com.elnevik.features.dynamic.activity;

import butterknife.Unbinder;

public class SelectedPreViewActivityUnbinder<T extends SelectedPreViewActivity> implements Unbinder {
    private T target;

    protected SelectedPreViewActivityUnbinder(T target) {
        this.target = target;
    }

    protected void unbindViews(T target) {
        target.mImageBanner = null;

    }

    @Override
    public final void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        unbindViews(target);

        this.target = null;
    }
}
