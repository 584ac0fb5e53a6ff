/*
 * Binds CompanyReleaseInfoListActivity's view fields to views found by id in the source, and sends
 * clicks on release_tv and back_img to the target's single onClick. It first creates the unbinder.
 * Each view then gets a required lookup followed by a cast into its field. The two click targets
 * are also recorded on the unbinder that is returned.
 */
package com.elnevik.features.information;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class CompanyReleaseInfoListActivity$$ViewBinder<T extends CompanyReleaseInfoListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click-bound view can be stored on it as
    // soon as it is found.
    CompanyReleaseInfoListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mSwipeRefreshWidget = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'"), R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.infoRecycler = finder.castView(finder.findRequiredView(source, R.id.info_recycler, "field 'infoRecycler'"), R.id.info_recycler, "field 'infoRecycler'");
    // release_tv is both a field and a click target, so the found view is kept in a local to cast
    // into the field, record on the unbinder and attach the listener.
    view = finder.findRequiredView(source, R.id.release_tv, "field 'releaseTv' and method 'onClick'");
    target.releaseTv = finder.castView(view, R.id.release_tv, "field 'releaseTv'");
    unbinder.releaseView = view;
    // Both click listeners forward to the same target.onClick, which tells the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSwipeHideView = finder.castView(finder.findRequiredView(source, R.id.swipe_hide_content, "field 'mSwipeHideView'"), R.id.swipe_hide_content, "field 'mSwipeHideView'");
    target.mSlHideView = finder.castView(finder.findRequiredView(source, R.id.sl_hide_content, "field 'mSlHideView'"), R.id.sl_hide_content, "field 'mSlHideView'");
    // back_img is bound only for its click, so no activity field is assigned; the view is stored
    // on the unbinder as moreView.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected CompanyReleaseInfoListUnbinder<T> createUnbinder(T target) {
    return new CompanyReleaseInfoListUnbinder<T>(target);
  }
}
