/*
 * Binds NotificationFragment to its inflated layout. bind looks up each required view by id, casts
 * it into the fragment's field, and gives the three row layouts a debouncing click listener that
 * forwards to the fragment's onClick. The row layouts are kept in the returned
 * NotificationFragmentUnbinder, so unbind can later null the fields and detach those listeners.
 */
package com.elnevik.features.notifications.fragment;

import android.view.View;

import com.elnevik.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first because the row layouts found below are stored on it.
    NotificationFragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and the quoted field name goes
    // into that error message; castView then casts the view to the field's type.
    target.mBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'mBack'"), R.id.btn_back, "field 'mBack'");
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
    // The description names the click method rather than a field, because these views are held
    // only to carry listeners.
    unbinder.systemLayout = finder.findRequiredView(source, R.id.layout_system, "method 'onClick'");
    unbinder.systemLayout.setOnClickListener(new SystemRowClickListener(this, target));
    unbinder.commentLayout = finder.findRequiredView(source, R.id.layout_comment, "method 'onClick'");
    unbinder.commentLayout.setOnClickListener(new CommentRowClickListener(this, target));
    unbinder.thumbLayout = finder.findRequiredView(source, R.id.layout_thumb, "method 'onClick'");
    unbinder.thumbLayout.setOnClickListener(new ThumbRowClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so that a binder subclass can supply its own unbinder subtype.
   */
  protected NotificationFragmentUnbinder<T> createUnbinder(T target) {
    return new NotificationFragmentUnbinder<T>(target);
  }

  /**
   * All three listener classes forward to the same NotificationFragment.onClick, which tells the
   * rows apart by view id. DebouncingOnClickListener drops further clicks until it re-enables
   * itself on the main thread, so a rapid double tap opens one activity, not two.
   */
  private static class SystemRowClickListener extends DebouncingOnClickListener {
    final NotificationFragment$$ViewBinder binder;

    final NotificationFragment target;

    SystemRowClickListener(NotificationFragment$$ViewBinder binder, NotificationFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // The clicked row view is passed through unchanged, so its id selects the branch in onClick.
      target.onClick(view);
    }
  }

  private static class CommentRowClickListener extends DebouncingOnClickListener {
    final NotificationFragment$$ViewBinder binder;

    final NotificationFragment target;

    CommentRowClickListener(NotificationFragment$$ViewBinder binder, NotificationFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  private static class ThumbRowClickListener extends DebouncingOnClickListener {
    final NotificationFragment$$ViewBinder binder;

    final NotificationFragment target;

    ThumbRowClickListener(NotificationFragment$$ViewBinder binder, NotificationFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }
}
