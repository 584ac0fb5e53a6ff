/*
 * Binds NotificationActivity for ButterKnife. Ten display views are found in source and cast into
 * the activity's fields. The three row layouts and the back button, which have no fields, get one
 * shared debounced click listener that calls onClick, and those four views are kept only on the
 * NotificationUnbinder. Each findRequiredView call fails with its description text when the layout
 * lacks the id, so the layout must contain all fourteen.
 */
package com.elnevik.features.notifications.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * Binds the views of NotificationActivity and wires its three rows and the back button to onClick.
 */
public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    NotificationUnbinder<T> unbinder = createUnbinder(target);
    // These texts and dots are filled later by showRow; the description strings name the field in
    // any failure message.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSystemContent = finder.castView(finder.findRequiredView(source, R.id.tv_system_content, "field 'mTvSystemContent'"), R.id.tv_system_content, "field 'mTvSystemContent'");
    target.mTvSystemTime = finder.castView(finder.findRequiredView(source, R.id.tv_system_time, "field 'mTvSystemTime'"), R.id.tv_system_time, "field 'mTvSystemTime'");
    target.mIvSystemPoint = finder.castView(finder.findRequiredView(source, R.id.iv_system_point, "field 'mIvSystemPoint'"), R.id.iv_system_point, "field 'mIvSystemPoint'");
    target.mTvCommentContent = finder.castView(finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'"), R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mTvCommentTime = finder.castView(finder.findRequiredView(source, R.id.tv_comment_time, "field 'mTvCommentTime'"), R.id.tv_comment_time, "field 'mTvCommentTime'");
    target.mIvCommentPoint = finder.castView(finder.findRequiredView(source, R.id.iv_comment_point, "field 'mIvCommentPoint'"), R.id.iv_comment_point, "field 'mIvCommentPoint'");
    target.mTvThumbContent = finder.castView(finder.findRequiredView(source, R.id.tv_thumb_content, "field 'mTvThumbContent'"), R.id.tv_thumb_content, "field 'mTvThumbContent'");
    target.mTvThumbTime = finder.castView(finder.findRequiredView(source, R.id.tv_thumb_time, "field 'mTvThumbTime'"), R.id.tv_thumb_time, "field 'mTvThumbTime'");
    target.mIvThumbPoint = finder.castView(finder.findRequiredView(source, R.id.iv_thumb_point, "field 'mIvThumbPoint'"), R.id.iv_thumb_point, "field 'mIvThumbPoint'");
    // One listener serves all four views; NotificationActivity.onClick picks the row by id and
    // treats anything else as a close.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    // Kept on the unbinder rather than the activity, since the activity needs the rows only as
    // click sources.
    unbinder.systemLayout = finder.findRequiredView(source, R.id.ll_system_notification, "method 'onClick'");
    unbinder.systemLayout.setOnClickListener(click);
    unbinder.commentLayout = finder.findRequiredView(source, R.id.ll_comment_notification, "method 'onClick'");
    unbinder.commentLayout.setOnClickListener(click);
    unbinder.thumbLayout = finder.findRequiredView(source, R.id.ll_thumb_notification, "method 'onClick'");
    unbinder.thumbLayout.setOnClickListener(click);
    // btn_top_back reaches the default branch of onClick.
    unbinder.backView = finder.findRequiredView(source, R.id.btn_top_back, "method 'onClick'");
    unbinder.backView.setOnClickListener(click);
    return unbinder;
  }

  /** Create the unbinder to use. By default, uses {@link NotificationUnbinder}. */
  protected NotificationUnbinder<T> createUnbinder(T target) {
    return new NotificationUnbinder<>(target);
  }
}
