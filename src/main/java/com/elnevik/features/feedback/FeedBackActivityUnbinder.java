/*
 * Clears what was bound onto a FeedBackActivity: unbind() nulls the target's view fields and
 * detaches the click listeners and the text watcher that the binder stored in the package fields
 * below. A second unbind() call throws, because target is set to null after the first pass.
 */
package com.elnevik.features.feedback;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class FeedBackActivityUnbinder<T extends FeedBackActivity> implements Unbinder {
  private T target;

  protected FeedBackActivityUnbinder(T target) {
    this.target = target;
  }

  View tvTitleView;

  View feedBackInputView;

  TextWatcher feedBackWatcher;

  View submitView;

  protected void unbindViews(T target) {
    target.mTvTitle = null;
    tvTitleView.setOnClickListener(null);
    target.mTvSubmit = null;
    ((TextView) feedBackInputView).removeTextChangedListener(feedBackWatcher);
    target.mEtFeedBack = null;
    submitView.setOnClickListener(null);
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }
}
