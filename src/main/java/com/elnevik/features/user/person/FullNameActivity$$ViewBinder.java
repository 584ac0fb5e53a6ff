/*
 * Binds FullNameActivity's title, done button, name field and back button from a layout source.
 * Clicks on done and back are sent to the activity's onClick. bind fills the matching activity
 * field where one exists and keeps the two clickable views on the returned unbinder.
 */
package com.elnevik.features.user.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class FullNameActivity$$ViewBinder<T extends FullNameActivity> implements ViewBinder<T> {
  @Override()
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so doneView and backView can be stored on it as they are bound.
    FullNameUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
    target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
    unbinder.doneView = view;
    view.setOnClickListener(new DoneClickListener(this, target));
    // The name field is bound without a listener; castView fails if the view is not an EditText.
    target.mEtFullName = finder.castView(finder.findRequiredView(source, R.id.et_full_name, "field 'mEtFullName'"), R.id.et_full_name, "field 'mEtFullName'");
    // Back is wired for clicks only; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected FullNameUnbinder<T> createUnbinder(T target) {
    return new FullNameUnbinder(target);
  }

  private static class DoneClickListener extends DebouncingOnClickListener {
    DoneClickListener(final FullNameActivity$$ViewBinder binder, FullNameActivity activity) {
      super();
      this.binder = binder;
      this.activity = activity;
    }

    final FullNameActivity$$ViewBinder binder;

    final FullNameActivity activity;

    @Override()
    public void doClick(View view) {
      // The activity's onClick tells done from back by the view id.
      activity.onClick(view);
    }
  }

  private static class BackClickListener extends DebouncingOnClickListener {
    BackClickListener(final FullNameActivity$$ViewBinder binder, FullNameActivity activity) {
      super();
      this.binder = binder;
      this.activity = activity;
    }

    final FullNameActivity$$ViewBinder binder;

    final FullNameActivity activity;

    @Override()
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}
