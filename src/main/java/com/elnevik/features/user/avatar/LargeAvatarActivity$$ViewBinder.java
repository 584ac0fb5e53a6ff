/*
 * Wires LargeAvatarActivity's views: bind looks up two required views, stores the avatar view in
 * mIvAvatar, and sends clicks on both views to the activity's onClick through debounced listeners.
 * The two clickable views are kept on the returned LargeAvatarUnbinder, so unbind can later detach
 * their listeners.
 */
package com.elnevik.features.user.avatar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

public class LargeAvatarActivity$$ViewBinder<T extends LargeAvatarActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    LargeAvatarUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the view is missing, so a layout
    // without it stops binding instead of leaving a null field.
    View view = (View)finder.findRequiredView(source, 2131558595, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = ((SimpleDraweeView)finder.castView(view, 2131558595, "field 'mIvAvatar'"));
    unbinder.avatarView = view;
    view.setOnClickListener(new AvatarClickListener(this, target));
    unbinder.closeView = ((View)finder.findRequiredView(source, 2131558667, "method 'onClick'"));
    unbinder.closeView.setOnClickListener(new CloseClickListener(this, target));
    return unbinder;
  }
  
  /**
   * Protected so a subclass can return its own unbinder; bind fills that object's view fields
   * either way.
   */
  protected LargeAvatarUnbinder<T> createUnbinder(T target)
  {
    return new LargeAvatarUnbinder<>(target);
  }

  /**
   * DebouncingOnClickListener drops further clicks until the main thread has finished with the
   * first one, so a quick double tap reaches onClick once.
   */
  private static class AvatarClickListener extends DebouncingOnClickListener
  {
    final LargeAvatarActivity$$ViewBinder binder;
    final LargeAvatarActivity activity;

    AvatarClickListener(LargeAvatarActivity$$ViewBinder binder, LargeAvatarActivity activity)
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

  private static class CloseClickListener extends DebouncingOnClickListener
  {
    final LargeAvatarActivity$$ViewBinder binder;
    final LargeAvatarActivity activity;

    CloseClickListener(LargeAvatarActivity$$ViewBinder binder, LargeAvatarActivity activity)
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
}
