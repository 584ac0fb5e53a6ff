/*
 * Releases the view fields bound on a PublishCommentActivity, detaches the click listeners on
 * backView and replyView, and removes inputWatcher from inputView. All four package fields must be
 * set before unbind, and unbind works only once per instance.
 */
package com.elnevik.features.dynamic.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class PublishCommentActivityUnbinder<T extends PublishCommentActivity> implements Unbinder {
    private T target;

    View backView;
    View inputView;
    TextWatcher inputWatcher;
    View replyView;

    protected PublishCommentActivityUnbinder(T target) {
        this.target = target;
    }

    protected void unbindViews(T target) {
        target.mTvTitle = null;

        this.backView.setOnClickListener(null);
        target.mTvSend = null;

        ((TextView) this.inputView).removeTextChangedListener(this.inputWatcher);
        target.mEtReplyDynamic = null;

        this.replyView.setOnClickListener(null);

    }

    @Override
    public final void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        unbindViews(target);

        this.target = null;
    }
}
