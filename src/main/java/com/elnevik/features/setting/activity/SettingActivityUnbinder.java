/*
 * Undoes the view binding of a SettingActivity: unbind nulls the activity's bound view fields and
 * detaches the click listeners from the views held here.
 */
package com.elnevik.features.setting.activity;

import android.view.View;

import butterknife.Unbinder;

public class SettingActivityUnbinder<T extends SettingActivity> implements Unbinder
{
  private T target;
  View backView;
  View clearCacheButton;
  View logoutButton;
  View aboutButton;
  View feedbackButton;
  View shareButton;
  View privacyButton;
  View updateButton;
  View accountButton;

  protected SettingActivityUnbinder(T target)
  {
    this.target = target;
  }

  @Override
  public final void unbind()
  {
    // A null target marks a finished unbind, so a second call throws instead of touching the views
    // again.
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared.");
    clearFields(this.target);
    this.target = null;
  }

  /**
   * Every listener view field must be set before this runs, or the setOnClickListener call on it
   * throws NullPointerException.
   */
  protected void clearFields(T activity)
  {
    activity.mTvTitle = null;
    this.backView.setOnClickListener(null);
    activity.clearCacheLayout = null;
    activity.mTvCacheSize = null;
    activity.shadowView = null;
    this.clearCacheButton.setOnClickListener(null);
    this.logoutButton.setOnClickListener(null);
    this.aboutButton.setOnClickListener(null);
    this.feedbackButton.setOnClickListener(null);
    this.shareButton.setOnClickListener(null);
    this.privacyButton.setOnClickListener(null);
    this.updateButton.setOnClickListener(null);
    this.accountButton.setOnClickListener(null);
  }
}
