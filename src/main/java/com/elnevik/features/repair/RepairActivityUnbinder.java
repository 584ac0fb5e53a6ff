/*
 * Releases a RepairActivity's bindings: it removes the click listeners from the back and submit
 * views, takes the text watcher off the content field and nulls the activity's view fields. unbind
 * works once, and a repeated call throws.
 */
package com.elnevik.features.repair;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class RepairActivityUnbinder<T extends RepairActivity> implements Unbinder {
  private T target;

  View backView;

  View contentEditText;

  View submitView;

  TextWatcher contentWatcher;

  protected RepairActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  /**
   * contentEditText is held as a View, so it is cast to TextView to remove contentWatcher;
   * backView, submitView, contentEditText and contentWatcher must all be set before unbinding.
   */
  protected void unbindViews(T target) {
    backView.setOnClickListener(null);
    target.mBack = null;
    target.mTvTitle = null;
    submitView.setOnClickListener(null);
    target.mBtnSubmit = null;
    ((TextView) contentEditText).removeTextChangedListener(contentWatcher);
    target.mEtRepairContent = null;
    target.mEtContact = null;
    target.mEtContactPhone = null;
  }
}
