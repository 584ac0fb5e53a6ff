/*
 * Looks up each required view in source, casts it into the target's field and attaches the
 * listeners, then returns the unbinder that holds the wired views and the text watcher.
 */
package com.elnevik.features.user.person;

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
 * Binds SignageActivity: tv_done and ibtn_back go to onClick, the text field's changes to
 * onTextChanged (the character counter).
 */
public class SignageActivity$$ViewBinder<T extends SignageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SignageUnbinder<T> unbinder = new SignageUnbinder<>(target);
    // One debouncing listener serves both tv_done and ibtn_back, so both clicks reach
    // target.onClick and the view id decides which action runs.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    // findRequiredView fails at bind time when an id is missing from the layout, so every id bound
    // here must exist in the layout the activity inflates.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    View view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
    target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
    unbinder.doneView = view;
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.et_full_name, "field 'mEtFullName' and method 'onTextChanged'");
    target.mEtFullName = finder.castView(view, R.id.et_full_name, "field 'mEtFullName'");
    unbinder.editView = view;
    // Only onTextChanged forwards, passing the whole new text; the watcher is stored on the
    // unbinder and then registered, so the unbinder keeps the very instance that was added.
    unbinder.editWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.editWatcher);
    target.mTvTextCount = finder.castView(finder.findRequiredView(source, R.id.tv_text_count, "field 'mTvTextCount'"), R.id.tv_text_count, "field 'mTvTextCount'");
    // The back button has no field in the activity; it is kept only on the unbinder and gets the
    // shared click listener.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(click);
    return unbinder;
  }
}
