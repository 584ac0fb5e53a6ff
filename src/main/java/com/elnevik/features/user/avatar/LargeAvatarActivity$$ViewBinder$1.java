package com.elnevik.features.user.avatar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the avatar image to LargeAvatarActivity.onClick, which switches on the view
 * id.
 */
class LargeAvatarActivity$$ViewBinder$1 extends DebouncingOnClickListener
{
  final LargeAvatarActivity$$ViewBinder binder;
  final LargeAvatarActivity activity;

  LargeAvatarActivity$$ViewBinder$1(LargeAvatarActivity$$ViewBinder binder, LargeAvatarActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onClick(view);
  }
}
