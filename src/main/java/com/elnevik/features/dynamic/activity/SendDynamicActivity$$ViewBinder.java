/*
 * Binds SendDynamicActivity. The title, send button, input and photo list are stored on the
 * target. Back and send share one debouncing listener that calls onClick, and input edits reach
 * onTextChanged through the Watcher from PublishCommentActivity$$ViewBinder. Each view with a
 * listener, and the watcher, is recorded on the returned unbinder.
 */
package com.elnevik.features.dynamic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * Binds the send screen's title, send button, input and photo grid, the back and send clicks and
 * the input's text watcher.
 */
public class SendDynamicActivity$$ViewBinder<T extends SendDynamicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SendDynamicActivityUnbinder<T> unbinder = new SendDynamicActivityUnbinder<>(target);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // The back view is not a field of the target; only its listener is bound.
    View view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
    unbinder.sendView = view;
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.et_send_dynamic, "field 'mEtSendDynamic' and method 'onTextChanged'");
    target.mEtSendDynamic = finder.castView(view, R.id.et_send_dynamic, "field 'mEtSendDynamic'");
    unbinder.inputView = view;
    // Kept on the unbinder before registration, so the same instance can later be removed.
    unbinder.inputWatcher = new PublishCommentActivity$$ViewBinder.Watcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.inputWatcher);
    // The photo list has no listener, so it is not recorded on the unbinder.
    target.mRecyclerPhoto = finder.castView(finder.findRequiredView(source, R.id.recycler_photo, "field 'mRecyclerPhoto'"), R.id.recycler_photo, "field 'mRecyclerPhoto'");
    return unbinder;
  }
}
