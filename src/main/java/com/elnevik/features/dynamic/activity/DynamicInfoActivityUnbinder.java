/*
 * Releases DynamicInfoActivity's bindings: unbind() passes the stored target to unbindViews, which
 * nulls the activity's bound view fields and removes click listeners from the View fields held
 * here. It then drops the target, so a second unbind() throws IllegalStateException. Each View
 * field that unbindViews touches must be assigned before unbind() runs, or its
 * setOnClickListener(null) call throws NullPointerException.
 */
package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.Unbinder;

public class DynamicInfoActivityUnbinder<T extends DynamicInfoActivity> implements Unbinder {
  View backView;
  View avatarView;
  View companyView;
  View deleteView;
  View favoriteView;
  View likeView;
  View commentView;
  View shareView;
  View thumbView;
  View moreView;
  View reportView;
  View fullNameView, favoriteTabView, commentTabView, likeTabView;
  private T target;

  protected DynamicInfoActivityUnbinder(T target) {
    this.target = target;
  }

  /**
   * Listener removal is interleaved with field nulling, but each listener is cleared on a View
   * held by this unbinder, so it still works after the activity's matching field is null.
   */
  protected void unbindViews(T target) {
    target.mTvTitle = null;

    backView.setOnClickListener(null);
    target.mIvAvatar = null;

    avatarView.setOnClickListener(null);
    target.mTvFullName = null;
    target.mTvTime = null;

    companyView.setOnClickListener(null);
    target.mTvCompany = null;

    deleteView.setOnClickListener(null);
    target.mBtnDelete = null;
    target.mTvContent = null;
    target.mTvFavoriteCount = null;
    target.mTvCommentCount = null;
    target.mTvLikeCount = null;
    target.mFavoriteRecycler = null;
    target.mCommentRecycler = null;
    target.mLikeRecycler = null;
    target.mIvFavorite = null;
    target.mIvLike = null;
    target.mFavoriteUnderLine = null;
    target.mCommentUnderLine = null;
    target.mThumbUnderLine = null;
    target.mRecyclerPhotos = null;

    favoriteView.setOnClickListener(null);
    likeView.setOnClickListener(null);
    commentView.setOnClickListener(null);
    shareView.setOnClickListener(null);
    thumbView.setOnClickListener(null);
    moreView.setOnClickListener(null);
    reportView.setOnClickListener(null);
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }
}
