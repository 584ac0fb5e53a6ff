/*
 * Undoes a LargeAvatarActivity binding exactly once: unbind clears both click listeners and
 * mIvAvatar, then forgets the target so a second call throws.
 */
package com.elnevik.features.user.avatar;

import android.view.View;

import butterknife.Unbinder;

public class LargeAvatarUnbinder<T extends LargeAvatarActivity>
  implements Unbinder
{
  View avatarView;
  View closeView;
  private T target;
  
  protected LargeAvatarUnbinder(T target)
  {
    this.target = target;
  }
  
  protected void releaseViews(T activity)
  {
    // avatarView and closeView must have been set by bind first; otherwise these calls throw
    // NullPointerException.
    this.avatarView.setOnClickListener(null);
    activity.mIvAvatar = null;
    this.closeView.setOnClickListener(null);
  }
  
  @Override
  public final void unbind()
  {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    releaseViews(this.target);
    this.target = null;
  }
}
