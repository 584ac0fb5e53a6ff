/*
 * Undoes CheckPasswordActivity's bindings: it clears the two view fields, removes the listeners
 * from the two stored buttons and then forgets the target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.elnevik.features.user.phone;

import android.view.View;

import butterknife.Unbinder;

public class CheckPasswordActivityUnbinder<T extends CheckPasswordActivity> implements Unbinder {
    private T target;

    View backButton;

    View submitButton;

    protected CheckPasswordActivityUnbinder(T target) {
        this.target = target;
    }

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);

        target = null;
    }

    protected void unbindViews(T target) {
        target.mTvTitle = null;
        target.mEtCheckPassword = null;
        backButton.setOnClickListener(null);
        submitButton.setOnClickListener(null);
    }
}
