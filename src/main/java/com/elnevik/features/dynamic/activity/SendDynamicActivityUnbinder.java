package com.elnevik.features.dynamic.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

/**
 * Clears the title, send, input and photo-list bindings, the back and send listeners and the input's
 * watcher; backView, inputView, inputWatcher and sendView must be set first.
 */
public class SendDynamicActivityUnbinder<T extends SendDynamicActivity> implements Unbinder {
    private T target;

    View backView;
    View inputView;
    TextWatcher inputWatcher;
    View sendView;

    protected SendDynamicActivityUnbinder(T target) {
        this.target = target;
    }

    protected void unbindViews(T target) {
        target.mTvTitle = null;

        this.backView.setOnClickListener(null);
        target.mTvSend = null;

        ((TextView) this.inputView).removeTextChangedListener(this.inputWatcher);
        target.mEtSendDynamic = null;

        target.mRecyclerPhoto = null;

        this.sendView.setOnClickListener(null);

    }

    @Override
    public final void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        unbindViews(target);

        // Cleared last, so any later unbind call throws.
        this.target = null;
    }
}
