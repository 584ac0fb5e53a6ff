/*
 * Wires FeedBackActivity's views for ButterKnife. It finds each required view in source, casts it
 * into the matching activity field and records it on a FeedBackActivityUnbinder. One debounced
 * click listener serves both the title and the submit view, forwarding to onClick. A text watcher
 * on the input forwards each change to onTextChanged.
 */
package com.elnevik.features.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * Binds FeedBackActivity: the title (a click goes back), the submit view, and the input, whose
 * text changes reach onTextChanged.
 */
public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    FeedBackActivityUnbinder<T> unbinder = createUnbinder(target);
    // A single listener is shared, so both clickable views go through the same debounce and the
    // same onClick, which tells them apart by id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    View view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    unbinder.tvTitleView = view;
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEtFeedBack' and method 'onTextChanged'");
    target.mEtFeedBack = finder.castView(view, R.id.et_feedback, "field 'mEtFeedBack'");
    unbinder.feedBackInputView = view;
    // Only onTextChanged forwards; the before and after callbacks are left empty. The watcher is
    // kept on the unbinder next to its view.
    unbinder.feedBackWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.feedBackWatcher);
    return unbinder;
  }

  /**
   * Subclasses may override this to supply another unbinder.
   */
  protected FeedBackActivityUnbinder<T> createUnbinder(T target) {
    return new FeedBackActivityUnbinder<T>(target);
  }
}
