/*
 * Binds SettingActivity's views to its fields and click handlers, in the form of a ButterKnife
 * view binder. bind looks up each view by id in source, assigns the typed fields, and gives each
 * clickable view a debouncing listener that forwards to the activity's single onClick method. Each
 * clickable view is also stored on the unbinder made by createUnbinder, and bind returns that
 * unbinder to the caller.
 */
package com.elnevik.features.setting.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * The bound fields on T are written directly, so they must stay non-private in SettingActivity.
 */
public class SettingActivity$$ViewBinder<T extends com.elnevik.features.setting.activity.SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as it is bound.
    SettingActivityUnbinder<T> activityUnbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout, and castView fails if the view is not a TextView.
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    View view;
    // One lookup serves both the clearCacheLayout field and its click handler, so the description
    // string names both.
    view = (View) finder.findRequiredView(source, R.id.ll_clear_cache, "field 'clearCacheLayout' and method 'onClick'");
    target.clearCacheLayout = finder.castView(view, R.id.ll_clear_cache, "field 'clearCacheLayout'");
    activityUnbinder.backView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs. Every listener here
    // calls the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCacheSize = finder.castView((View) finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'"), R.id.tv_cache_size, "field 'mTvCacheSize'");
    target.shadowView = (View) finder.findRequiredView(source, R.id.shadow_setting, "field 'shadowView'");
    // From here on, the views are bound only for clicks. Each is kept on the unbinder under the
    // field name shown.
    view = (View) finder.findRequiredView(source, R.id.iv_left_close, "method 'onClick'");
    activityUnbinder.clearCacheButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_update_password, "method 'onClick'");
    activityUnbinder.logoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_sys_setting, "method 'onClick'");
    activityUnbinder.aboutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    activityUnbinder.feedbackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_version_update, "method 'onClick'");
    activityUnbinder.updateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    activityUnbinder.shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_user_privacy, "method 'onClick'");
    activityUnbinder.accountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    activityUnbinder.privacyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return activityUnbinder;
  }

  /**
   * This is protected so a subclass binder can supply its own unbinder type.
   */
  protected SettingActivityUnbinder<T> createUnbinder(T target) {
    return new SettingActivityUnbinder<T>(target);
  }
}
