/*
 * Binds the views of a DynamicFragment layout to that fragment's fields and sends clicks on four
 * of them to its single onClick method. Each lookup uses findRequiredView, so a layout without one
 * of these ids fails at bind time rather than leaving a null field. The four clickable views are
 * also stored on a DynamicFragmentUnbinder, which bind returns to the caller.
 */
package com.elnevik.features.dynamic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class DynamicFragment$$ViewBinder<T extends DynamicFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found; createUnbinder is protected, so a subclass can supply its own unbinder.
    DynamicFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerWorkCircle = finder.castView(finder.findRequiredView(source, R.id.recycler_work_circle, "field 'mRecyclerWorkCircle'"), R.id.recycler_work_circle, "field 'mRecyclerWorkCircle'");
    target.mSwipeRefreshWidget = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'"), R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mBack = finder.castView(finder.findRequiredView(source, R.id.back, "field 'mBack'"), R.id.back, "field 'mBack'");
    // This one local is reused for the four clickable views, so a single lookup feeds the field
    // cast, the unbinder slot and the listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_choose_title, "field 'mTvChooseTitle' and method 'onClick'");
    target.mTvChooseTitle = finder.castView(view, R.id.tv_choose_title, "field 'mTvChooseTitle'");
    // The tv_choose_title view is stored in the unbinder slot named backView.
    unbinder.backView = view;
    // DebouncingOnClickListener lets only one click through per debounce window, so rapid taps
    // reach target.onClick once; all four listeners call that one method, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_all_dynamic, "field 'mBtnAllDynamic' and method 'onClick'");
    target.mBtnAllDynamic = finder.castView(view, R.id.btn_all_dynamic, "field 'mBtnAllDynamic'");
    unbinder.allDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_dynamic, "field 'mBtnMyDynamic' and method 'onClick'");
    target.mBtnMyDynamic = finder.castView(view, R.id.btn_my_dynamic, "field 'mBtnMyDynamic'");
    unbinder.myDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlChooseDynamic = finder.castView(finder.findRequiredView(source, R.id.ll_choose_dynamic, "field 'mLlChooseDynamic'"), R.id.ll_choose_dynamic, "field 'mLlChooseDynamic'");
    view = finder.findRequiredView(source, R.id.btn_send_dynamic, "field 'mBtnSendDynamic' and method 'onClick'");
    target.mBtnSendDynamic = finder.castView(view, R.id.btn_send_dynamic, "field 'mBtnSendDynamic'");
    unbinder.sendDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mSwipeHideView = finder.castView(finder.findRequiredView(source, R.id.swipe_hide_view, "field 'mSwipeHideView'"), R.id.swipe_hide_view, "field 'mSwipeHideView'");
    target.mSlHideView = finder.castView(finder.findRequiredView(source, R.id.sl_hide_view, "field 'mSlHideView'"), R.id.sl_hide_view, "field 'mSlHideView'");
    // At this point all eleven fields are assigned, or an earlier findRequiredView has already
    // thrown.
    return unbinder;
  }

  protected DynamicFragmentUnbinder<T> createUnbinder(T target) {
    return new DynamicFragmentUnbinder<>(target);
  }
}
