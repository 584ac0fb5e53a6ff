/*
 * Binds DynamicInfoActivity's views to its fields and its click handler, using a source that is
 * searched through a Finder. bind looks up each id in a fixed order and casts it into the matching
 * field of target. For the eleven clickable ids it installs a debouncing listener that forwards to
 * target.onClick, and it records each of those views on the unbinder it returns. createUnbinder
 * runs first so those records have an object to go to. The first missing or wrong-typed view
 * throws with a message naming the field or method, and fields assigned before that point stay
 * assigned.
 */
package com.elnevik.features.dynamic.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * T is bounded by DynamicInfoActivity so the target's fields and onClick can be reached directly;
 * those fields are package-private, so this class must stay in the same package.
 */
public class DynamicInfoActivity$$ViewBinder<T extends DynamicInfoActivity>
    implements ViewBinder<T> {

  /**
   * The description strings are used only in failure messages. When one id backs both a field and
   * a listener, the string names both, so a missing view points at every binding that depends on
   * it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as its listener
    // is attached.
    DynamicInfoActivityUnbinder<T> unbinder =
        this.createUnbinder(target);

    target.mTvTitle =
        finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
            R.id.tv_title, "field 'mTvTitle'");
    // One local is reused for every view that needs a listener, so it must be reassigned before
    // each setOnClickListener call; otherwise the listener would land on the previous view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // This keeps a handle on the unbinder to the view that carries the listener, apart from the
    // target's own field.
    unbinder.avatarView = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a double tap reaches onClick once. Every listener here calls the same
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    view = finder.findRequiredView(source, R.id.tv_full_name, "field 'mTvFullName' and method 'onClick'");
    target.mTvFullName =
        finder.castView(view, R.id.tv_full_name, "field 'mTvFullName'");
    unbinder.fullNameView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvTime gets no listener, so it is found and cast in one expression without touching view or
    // the unbinder.
    target.mTvTime =
        finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"),
            R.id.tv_time, "field 'mTvTime'");

    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onClick'");
    target.mTvCompany =
        finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    unbinder.companyView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete =
        finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    unbinder.deleteView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The remaining fields up to mRecyclerPhotos are display-only and follow the same
    // find-then-cast pattern; each id must exist in the activity's layout.
    target.mTvContent =
        finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"),
            R.id.tv_content, "field 'mTvContent'");
    target.mTvFavoriteCount = finder.castView(
        finder.findRequiredView(source, R.id.tv_favorite_count, "field 'mTvFavoriteCount'"),
        R.id.tv_favorite_count, "field 'mTvFavoriteCount'");
    target.mTvCommentCount =
        finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'"), R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvLikeCount =
        finder.castView(finder.findRequiredView(source, R.id.tv_like_count, "field 'mTvLikeCount'"),
            R.id.tv_like_count, "field 'mTvLikeCount'");
    target.mFavoriteRecycler =
        finder.castView(finder.findRequiredView(source, R.id.recycler_favorite, "field 'mFavoriteRecycler'"), R.id.recycler_favorite, "field 'mFavoriteRecycler'");
    target.mCommentRecycler =
        finder.castView(finder.findRequiredView(source, R.id.recycler_comment, "field 'mCommentRecycler'"), R.id.recycler_comment, "field 'mCommentRecycler'");
    target.mLikeRecycler =
        finder.castView(finder.findRequiredView(source, R.id.recycler_like, "field 'mLikeRecycler'"), R.id.recycler_like, "field 'mLikeRecycler'");
    target.mIvFavorite =
        finder.castView(finder.findRequiredView(source, R.id.iv_favorite, "field 'mIvFavorite'"), R.id.iv_favorite, "field 'mIvFavorite'");
    target.mIvLike =
        finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'"), R.id.iv_like, "field 'mIvLike'");
    target.mFavoriteUnderLine =
        finder.castView(finder.findRequiredView(source, R.id.tv_favorite_underline, "field 'mFavoriteUnderLine'"), R.id.tv_favorite_underline, "field 'mFavoriteUnderLine'");
    target.mCommentUnderLine =
        finder.castView(finder.findRequiredView(source, R.id.tv_comment_underline, "field 'mCommentUnderLine'"), R.id.tv_comment_underline, "field 'mCommentUnderLine'");
    target.mThumbUnderLine =
        finder.castView(finder.findRequiredView(source, R.id.tv_like_underline, "field 'mThumbUnderLine'"), R.id.tv_like_underline, "field 'mThumbUnderLine'");
    target.mRecyclerPhotos =
        finder.castView(finder.findRequiredView(source, R.id.recycler_photos, "field 'mRecyclerPhotos'"), R.id.recycler_photos, "field 'mRecyclerPhotos'");


    // btn_back has no field on the target. It is looked up only to attach a listener, so its
    // description names only the method.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    unbinder.backView = view;


    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view =  finder.findRequiredView(source, R.id.layout_favorite, "method 'onClick'");
    unbinder.favoriteTabView = view;


    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view =finder.findRequiredView(source, R.id.layout_comment, "method 'onClick'");
    unbinder.commentTabView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    view =finder.findRequiredView(source, R.id.layout_like, "method 'onClick'");
    unbinder.likeTabView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Each remaining button is stored under the unbinder field written here, so any change to
    // these ids must keep the unbinder's fields in step.
    view =finder.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    unbinder.favoriteView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view =finder.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    unbinder.commentView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view =finder.findRequiredView(source, R.id.btn_thumb, "method 'onClick'");
    unbinder.thumbView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller receives the unbinder holding every clickable view recorded above.
    return unbinder;
  }

  /**
   * A protected factory lets a subclass of this binder supply its own unbinder. bind writes to the
   * result right away, so it must not return null.
   */
  protected DynamicInfoActivityUnbinder<T> createUnbinder(T target) {
    return new DynamicInfoActivityUnbinder<>(target);
  }
}
