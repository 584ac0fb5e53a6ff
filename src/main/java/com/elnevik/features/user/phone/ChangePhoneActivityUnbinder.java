/*
 * Undoes the bindings made for ChangePhoneActivity. unbind clears the activity's view fields and
 * removes the click listeners from the three views the binder stored here. It then drops the
 * target, so a second call throws.
 */
package com.elnevik.features.user.phone;

import android.view.View;

import butterknife.Unbinder;

public class ChangePhoneActivityUnbinder<T extends ChangePhoneActivity> implements Unbinder {
    private T target;

    View getCodeButton;

    View backButton;

    View submitButton;

    protected ChangePhoneActivityUnbinder(T target) {
        this.target = target;
    }

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);

        target = null;
    }

    /**
     * Requires bind to have set all three stored views; otherwise removing their listeners fails.
     */
    protected void unbindViews(T target) {
        target.mTvTitle = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        getCodeButton.setOnClickListener(null);
        target.mBtnGetCode = null;
        target.mTvPhone = null;
        backButton.setOnClickListener(null);
        submitButton.setOnClickListener(null);
    }
}
