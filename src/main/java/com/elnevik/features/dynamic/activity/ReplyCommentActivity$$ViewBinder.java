/*
 * Reuses PublishCommentActivity$$ViewBinder.bindViews, so the reply layout must carry the same
 * ids; only the unbinder type differs.
 */
package com.elnevik.features.dynamic.activity;

import android.text.TextWatcher;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the reply screen as the comment screen is bound (same views), keeping them on its unbinder.
 */
public class ReplyCommentActivity$$ViewBinder<T extends ReplyCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ReplyCommentActivityUnbinder<T> unbinder = new ReplyCommentActivityUnbinder<>(target);
    TextWatcher[] watcher = new TextWatcher[1];
    // target can be passed as a PublishCommentActivity because ReplyCommentActivity extends it.
    View[] views = PublishCommentActivity$$ViewBinder.bindViews(finder, target, source, watcher);
    unbinder.backView = views[0];
    unbinder.inputView = views[1];
    unbinder.inputWatcher = watcher[0];
    unbinder.replyView = views[2];
    return unbinder;
  }
}
