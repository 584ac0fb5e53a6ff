/*
 * Releases SignageActivity's bindings once. unbind removes the click listeners from doneView and
 * backView and detaches editWatcher from editView. It then nulls the activity's fields and clears
 * the target, so another call throws.
 */
package com.elnevik.features.user.person;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class SignageUnbinder<T extends SignageActivity> implements Unbinder {
    View doneView;
    View editView;
    View backView;
    TextWatcher editWatcher;
    private T target;

    protected SignageUnbinder(T target) {
        this.target = target;
    }

    protected void unbindViews(T target) {
        target.mTvTitle = null;
        doneView.setOnClickListener(null);
        target.mTvDone = null;
        ((TextView) editView).removeTextChangedListener(editWatcher);
        target.mEtFullName = null;
        target.mTvTextCount = null;
        backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
