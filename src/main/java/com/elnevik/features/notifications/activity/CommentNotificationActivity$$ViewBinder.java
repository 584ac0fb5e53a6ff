/*
 * ButterKnife binder for the comment notification screen. bind looks up each required view by id
 * in the given source, casts it and stores it in the matching activity field. It then attaches a
 * debounced click listener to the back button that forwards to the activity's onClick. The
 * activity must call this after setContentView, because the lookups need the inflated layout.
 */
package com.elnevik.features.notifications.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class CommentNotificationActivity$$ViewBinder<T extends CommentNotificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CommentNotificationUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from the layout, and castView fails if the view's
    // type does not match the field. A mismatched layout therefore breaks binding immediately, not
    // on a later use.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRecyclerCommentNotification = finder.castView(finder.findRequiredView(source, R.id.recycler_comment_notification, "field 'mRecyclerCommentNotification'"), R.id.recycler_comment_notification, "field 'mRecyclerCommentNotification'");
    target.mSwipeRefreshWidget = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefreshWidget'"), R.id.swipe_refresh, "field 'mSwipeRefreshWidget'");
    target.mSwipeHideView = finder.castView(finder.findRequiredView(source, R.id.swipe_hide_view, "field 'mSwipeHideView'"), R.id.swipe_hide_view, "field 'mSwipeHideView'");
    target.mSlHideView = finder.castView(finder.findRequiredView(source, R.id.sl_hide_view, "field 'mSlHideView'"), R.id.sl_hide_view, "field 'mSlHideView'");
    // The back button is kept on the unbinder, not in an activity field, since the activity only
    // reacts to its click.
    unbinder.clickView = finder.findRequiredView(source, R.id.btn_top_back, "method 'onClick'");
    unbinder.clickView.setOnClickListener(new BackClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type while reusing bind.
   */
  protected CommentNotificationUnbinder<T> createUnbinder(T target) {
    return new CommentNotificationUnbinder<T>(target);
  }

  /**
   * DebouncingOnClickListener drops a second click that arrives right after the first, so a quick
   * double tap on back calls onClick only once.
   */
  private static class BackClickListener extends DebouncingOnClickListener {
    final CommentNotificationActivity$$ViewBinder binder;
    final CommentNotificationActivity target;

    BackClickListener(CommentNotificationActivity$$ViewBinder binder, CommentNotificationActivity activity) {
      this.binder = binder;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }
}
