package com.elnevik.features.dynamic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

/**
 * Clears the title, send, input and photo-list bindings and the back and send listeners; backView,
 * inputView and sendView must be set first.
 */
public class SendDynamicActivityUnbinder<T extends SendDynamicActivity> implements Unbinder {
    private T target;

    View backView;
    View inputView;
    View sendView;

    protected SendDynamicActivityUnbinder(T target) {
        this.target = target;
    }

    protected void unbindViews(T target) {
        target.mTvTitle = null;

        this.backView.setOnClickListener(null);
        target.mTvSend = null;

        ((TextView) this.inputView).addTextChangedListener(null);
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
