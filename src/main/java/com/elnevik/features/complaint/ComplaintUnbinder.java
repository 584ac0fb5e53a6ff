/*
 * Clears the view bindings of a ComplaintActivity: unbind detaches the click listeners and the
 * text watcher held in the package-private fields, nulls the activity's view fields, and may run
 * only once.
 */
package com.elnevik.features.complaint;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class ComplaintUnbinder<T extends ComplaintActivity> implements Unbinder {
    private T target;
    View submitView;
    View contentView;
    View backView;
    TextWatcher contentWatcher;
    protected ComplaintUnbinder(T target) {
        this.target = target;
    }
    /**
     * All four package fields must be set before this runs, since each is dereferenced;
     * contentView must also be a TextView for the cast.
     */
    protected void unbindViews(T target) {
        backView.setOnClickListener(null);
        target.mBack = null;
        target.mTvTitle = null;
        submitView.setOnClickListener(null);
        target.mBtnSubmit = null;
        ((TextView) contentView).removeTextChangedListener(contentWatcher);
        target.mEtComplaintContent = null;
    }
    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
