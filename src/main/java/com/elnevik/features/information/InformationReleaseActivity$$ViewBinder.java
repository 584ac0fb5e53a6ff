/*
 * Binds InformationReleaseActivity's views by looking up each required id in source through the
 * Finder and casting it into the matching target field. For the back, picture-select and release
 * views it also installs a DebouncingOnClickListener that forwards clicks to target.onClick. Those
 * three views are recorded on the unbinder from createUnbinder, which bind returns so the caller
 * can later clear both the fields and the listeners.
 */
package com.elnevik.features.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class InformationReleaseActivity$$ViewBinder<T extends InformationReleaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is found.
    InformationReleaseUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source lacks this id, and the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.news_release_back, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.news_release_back, "field 'backBtn'");
    unbinder.backView = view;
    // The debouncing listener ignores a second click that arrives before the first has settled, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contentEditor = finder.castView(finder.findRequiredView(source, R.id.news_content_edit, "field 'contentEditor'"), R.id.news_content_edit, "field 'contentEditor'");
    target.titleEditor = finder.castView(finder.findRequiredView(source, R.id.news_title_edit, "field 'titleEditor'"), R.id.news_title_edit, "field 'titleEditor'");
    view = finder.findRequiredView(source, R.id.news_select_pic_iv, "field 'selectPicBtn' and method 'onClick'");
    target.selectPicBtn = finder.castView(view, R.id.news_select_pic_iv, "field 'selectPicBtn'");
    unbinder.selectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.information_release_tv, "field 'releaseTv' and method 'onClick'");
    target.releaseTv = finder.castView(view, R.id.information_release_tv, "field 'releaseTv'");
    unbinder.releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.selectPicLayout = finder.castView(finder.findRequiredView(source, R.id.news_select_pic_layout, "field 'selectPicLayout'"), R.id.news_select_pic_layout, "field 'selectPicLayout'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can return its own unbinder, and bind stores the clickable views on
   * whatever this returns.
   */
  protected InformationReleaseUnbinder<T> createUnbinder(T target) {
    return new InformationReleaseUnbinder<T>(target);
  }
}
