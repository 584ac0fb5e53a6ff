/*
 * Binds the comment screen through the shared bindViews, which ReplyCommentActivity's binder also
 * calls, and records the returned views and watcher on the unbinder. bindViews stores the title,
 * send button and input on the target, routes back and send to one debouncing onClick listener,
 * and adds a Watcher that forwards text changes to onTextChanged.
 */
package com.elnevik.features.dynamic.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * Binds the title, send button and input of the comment screen, the back and send clicks and the
 * input's text watcher.
 */
public class PublishCommentActivity$$ViewBinder<T extends PublishCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    PublishCommentActivityUnbinder<T> unbinder = new PublishCommentActivityUnbinder<>(target);
    // A one-slot array serves as an out parameter, since bindViews already returns the views.
    TextWatcher[] watcher = new TextWatcher[1];
    View[] views = bindViews(finder, target, source, watcher);
    // These indexes follow bindViews' return order: 0 back, 1 input, 2 send. The send view is kept
    // as replyView.
    unbinder.backView = views[0];
    unbinder.inputView = views[1];
    unbinder.inputWatcher = watcher[0];
    unbinder.replyView = views[2];
    return unbinder;
  }

  /**
   * Binds the fields and listeners of a comment or reply screen; answers its back, input and send
   * views, and puts the input's text watcher in watcher[0].
   */
  static View[] bindViews(Finder finder, final PublishCommentActivity target, Object source, TextWatcher[] watcher) {
    // Captures the target passed in; typing it as PublishCommentActivity lets
    // ReplyCommentActivity's binder pass its own target.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // back is not stored on the target; it only needs the click listener.
    View back = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    back.setOnClickListener(click);
    View send = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = finder.castView(send, R.id.tv_send, "field 'mTvSend'");
    send.setOnClickListener(click);
    View input = finder.findRequiredView(source, R.id.et_reply_dynamic, "field 'mEtReplyDynamic' and method 'onTextChanged'");
    target.mEtReplyDynamic = finder.castView(input, R.id.et_reply_dynamic, "field 'mEtReplyDynamic'");
    watcher[0] = new Watcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }
    };
    ((TextView) input).addTextChangedListener(watcher[0]);
    // Both binders read this array by position, so its order must not change.
    return new View[]{back, input, send};
  }

  /** A text watcher that hands on only the changed text. */
  abstract static class Watcher implements TextWatcher {
    /**
     * Empty bodies let subclasses override only onTextChanged; SendDynamicActivity's binder uses
     * this class too.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }
}
