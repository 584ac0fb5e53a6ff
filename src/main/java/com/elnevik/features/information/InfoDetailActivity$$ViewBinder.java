/*
 * Binds InfoDetailActivity's three text fields by id and forwards clicks on back_img and action_tv
 * to the target's onClick through debouncing listeners. Both click views are stored on the
 * returned unbinder.
 */
package com.elnevik.features.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class InfoDetailActivity$$ViewBinder<T extends InfoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InfoDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is not in the layout, instead of
    // leaving the field null.
    target.infoDetailTitle = finder.castView(finder.findRequiredView(source, R.id.info_detail_title, "field 'infoDetailTitle'"), R.id.info_detail_title, "field 'infoDetailTitle'");
    target.infoDetailContent = finder.castView(finder.findRequiredView(source, R.id.info_detail_content, "field 'infoDetailContent'"), R.id.info_detail_content, "field 'infoDetailContent'");
    target.infoDetailTime = finder.castView(finder.findRequiredView(source, R.id.info_detail_time, "field 'infoDetailTime'"), R.id.info_detail_time, "field 'infoDetailTime'");
    // The back and action views are bound only for their clicks; neither is assigned to an
    // activity field.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.action_tv, "method 'onClick'");
    unbinder.actionView = view;
    // Both listeners share target.onClick, which switches on the view id to tell back from delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InfoDetailUnbinder<T> createUnbinder(T target) {
    return new InfoDetailUnbinder<T>(target);
  }
}
