/*
 * Binds RepairActivity for ButterKnife by building a RepairActivityUnbinder directly, with no
 * overridable factory. Back and submit share one debounced listener that calls onClick. The
 * description gets a text watcher that forwards each change to onContentChanged, while the title,
 * contact and phone views are only found and cast into fields. Every view is required, so a layout
 * missing any of the six ids fails binding.
 */
package com.elnevik.features.repair;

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
 * Binds RepairActivity: back and submit go to onClick, the description's changes to
 * onContentChanged.
 */
public class RepairActivity$$ViewBinder<T extends RepairActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    RepairActivityUnbinder<T> unbinder = new RepairActivityUnbinder<>(target);
    // Shared by both clickable views; onClick tells them apart by id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    };
    View view = finder.findRequiredView(source, R.id.btn_top_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.btn_top_back, "field 'mBack'");
    unbinder.backView = view;
    view.setOnClickListener(click);
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTitle'"), R.id.tv_top_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.et_repair_content, "field 'mEtRepairContent' and method 'onContentChanged'");
    target.mEtRepairContent = finder.castView(view, R.id.et_repair_content, "field 'mEtRepairContent'");
    unbinder.contentEditText = view;
    // Only onTextChanged forwards. The watcher fires on edits, not at bind time, so the submit
    // button keeps its layout state until the first change.
    unbinder.contentWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContentChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.contentWatcher);
    // The contact fields have no listeners; RepairActivity fills them from prefs after binding.
    target.mEtContact = finder.castView(finder.findRequiredView(source, R.id.et_contact, "field 'mEtContact'"), R.id.et_contact, "field 'mEtContact'");
    target.mEtContactPhone = finder.castView(finder.findRequiredView(source, R.id.et_contact_phone, "field 'mEtContactPhone'"), R.id.et_contact_phone, "field 'mEtContactPhone'");
    return unbinder;
  }
}
