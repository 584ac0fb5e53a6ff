/*
 * Binds the add-visitor screen's layout to its activity: bind finds each view by id in source
 * through the Finder, casts it into the matching target field, and for the five clickable views
 * also attaches a listener that forwards every click to the single target.onClick. Each clickable
 * view is recorded on the unbinder as it is bound, and that unbinder is what bind returns, so it
 * holds a reference to every view that received a listener.
 */
package com.elnevik.features.visitor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

//Generated code from Butter Knife. Do not modify!
public class AddVisitorActivity$$ViewBinder<T extends AddVisitorActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found; createUnbinder is protected, so a subclass can supply its own unbinder
    // type.
    AddVisitorActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // The description string names both the field and the click method, so the error Butter Knife
    // raises for a missing required view says what it was being bound for.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    unbinder.titleView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once instead of opening two dialogs or sending
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    unbinder.startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtFullName = finder.castView(finder.findRequiredView(source, R.id.et_full_name, "field 'mEtFullName'"), R.id.et_full_name, "field 'mEtFullName'");
    target.mEtPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    target.mEtIdCard = finder.castView(finder.findRequiredView(source, R.id.et_id_card, "field 'mEtIdCard'"), R.id.et_id_card, "field 'mEtIdCard'");
    view = finder.findRequiredView(source, R.id.tv_visitor_type, "field 'mTvVisitorType' and method 'onClick'");
    target.mTvVisitorType = finder.castView(view, R.id.tv_visitor_type, "field 'mTvVisitorType'");
    unbinder.endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
    // The back and submit views are bound for clicks only, with no field, so the activity reaches
    // them solely through view.getId() in onClick.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    unbinder.visitorTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    unbinder.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Called once per bind with the same target that receives the fields.
   */
  protected AddVisitorActivityUnbinder<T> createUnbinder(T target) {
    return new AddVisitorActivityUnbinder<T>(target);
  }
}
