/*
 * Wires a PersonHomeActivity's views into its fields and click handlers. bind looks up each view
 * by id in the source through the Finder, casts it to the field's type and assigns it. Six
 * clickable views also get a DebouncingOnClickListener that forwards to target.onClick, and each
 * of those views is kept in the unbinder that createUnbinder builds and bind returns. Every lookup
 * is required, so bind only works once the activity's layout holds all of these ids.
 */
package com.elnevik.features.user.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The bound T accepts PersonHomeActivity or any subclass, so the same binder fills the inherited
 * fields.
 */
public class PersonHomeActivity$$ViewBinder<T extends PersonHomeActivity> implements ViewBinder<T> {
  /**
   * The quoted description passed with each id only names the field or method in the error raised
   * when a required view is missing or has the wrong type, so any absent id makes bind throw
   * rather than leave a field null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    PersonHomeUnbinder<T> unbinder = createUnbinder(target);
    target.mIvBgPerson = finder.castView(finder.findRequiredView(source, 2131558690, "field 'mIvBgPerson'"), 2131558690, "field 'mIvBgPerson'");
    target.mTvSignature = finder.castView(finder.findRequiredView(source, 2131558692, "field 'mTvSignature'"), 2131558692, "field 'mTvSignature'");
    target.mTvFollowCount = finder.castView(finder.findRequiredView(source, 2131558711, "field 'mTvFollowCount'"), 2131558711, "field 'mTvFollowCount'");
    target.mTvFansCount = finder.castView(finder.findRequiredView(source, 2131558709, "field 'mTvFansCount'"), 2131558709, "field 'mTvFansCount'");
    // One local is reused for every view that needs a listener, so each view is stored in the
    // unbinder before the variable is overwritten by the next lookup.
    View view;
    view = finder.findRequiredView(source, 2131558694, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, 2131558694, "field 'mIvAvatar'");
    unbinder.avatarView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNickName = finder.castView(finder.findRequiredView(source, 2131558691, "field 'mTvNickName'"), 2131558691, "field 'mTvNickName'");
    target.mIvGender = finder.castView(finder.findRequiredView(source, 2131558712, "field 'mIvGender'"), 2131558712, "field 'mIvGender'");
    view = finder.findRequiredView(source, 2131558564, "field 'mTvCompany' and method 'onClick'");
    target.mTvCompany = finder.castView(view, 2131558564, "field 'mTvCompany'");
    unbinder.companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvAuthenticated = finder.castView(finder.findRequiredView(source, 2131558596, "field 'mIvAuthenticated'"), 2131558596, "field 'mIvAuthenticated'");
    target.mRecyclerDynamic = finder.castView(finder.findRequiredView(source, 2131558693, "field 'mRecyclerDynamic'"), 2131558693, "field 'mRecyclerDynamic'");
    target.mHintView = finder.castView(finder.findRequiredView(source, 2131558575, "field 'mHintView'"), 2131558575, "field 'mHintView'");
    view = finder.findRequiredView(source, 2131558713, "field 'mBtnFollow' and method 'onClick'");
    target.mBtnFollow = finder.castView(view, 2131558713, "field 'mBtnFollow'");
    unbinder.followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwipeRefreshWidget = finder.castView(finder.findRequiredView(source, 2131558565, "field 'mSwipeRefreshWidget'"), 2131558565, "field 'mSwipeRefreshWidget'");
    // The last three ids get only a listener and no field; their clicks reach the same onClick,
    // which tells views apart by id.
    view = finder.findRequiredView(source, 2131558404, "method 'onClick'");
    unbinder.fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131558708, "method 'onClick'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131558710, "method 'onClick'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type while reusing bind.
   */
  protected PersonHomeUnbinder<T> createUnbinder(T target) {
    return new PersonHomeUnbinder<T>(target);
  }
}
