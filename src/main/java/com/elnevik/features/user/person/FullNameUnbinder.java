/*
 * Releases FullNameActivity's view bindings. unbind removes the click listeners from doneView and
 * backView and nulls the activity's view fields. It then forgets the target, so a second unbind
 * throws IllegalStateException.
 */
package com.elnevik.features.user.person;

import android.view.View;

import butterknife.Unbinder;

public class FullNameUnbinder<T extends FullNameActivity> implements Unbinder {
    View doneView;
    View backView;
    private T target;

    protected FullNameUnbinder(T target) {
        this.target = target;
    }

    /**
     * mTvTitle and mEtFullName are only nulled, since no listener is stored for them here.
     */
    protected void unbindViews(T target) {
        target.mTvTitle = null;
        doneView.setOnClickListener(null);
        target.mTvDone = null;
        target.mEtFullName = null;
        backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
