/*
 * Binds MainActivity's pager and bottom-bar views: each view is looked up by id as required and
 * cast into the matching target field. The four tab rows get debouncing listeners that forward to
 * target.onClick. Three of those rows are also saved on the MainActivityUnbinder that bind
 * returns, so their listeners can be removed on unbind. The local view is reused for every lookup,
 * so each listener and each unbinder field takes the row looked up just before it.
 */
package com.elnevik.features.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;
import com.elnevik.widget.MainViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each row carrying a listener can be stored on it as soon as the row is
    // found.
    MainActivityUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.main_viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.btn_main_home, "field 'mBtnMain'");
    target.mBtnMain = finder.castView(view, R.id.btn_main_home, "field 'mBtnMain'");
    view = finder.findRequiredView(source, R.id.tv_main, "field 'mTvMain'");
    target.mTvMain = finder.castView(view, R.id.tv_main, "field 'mTvMain'");
    // The description names both a field and a method because this one view fills mLlMain and also
    // receives the click listener.
    view = finder.findRequiredView(source, R.id.main_ll_main, "field 'mLlMain' and method 'onClick'");
    target.mLlMain = finder.castView(view, R.id.main_ll_main, "field 'mLlMain'");
    unbinder.mainLlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Every tab listener calls the same target.onClick, which tells the rows apart by view id.
        target.onClick(view);
      }
    });
    // The notification icon and label are bound as plain fields; only the row below them takes
    // clicks.
    view = finder.findRequiredView(source, R.id.btn_main_notification, "field 'mBtnNotification'");
    target.mBtnNotification = finder.castView(view, R.id.btn_main_notification, "field 'mBtnNotification'");
    view = finder.findRequiredView(source, R.id.tv_notification, "field 'mTvNotification'");
    target.mTvNotification = finder.castView(view, R.id.tv_notification, "field 'mTvNotification'");
    view = finder.findRequiredView(source, R.id.main_ll_notification, "field 'mLlNotification' and method 'onClick'");
    target.mLlNotification = finder.castView(view, R.id.main_ll_notification, "field 'mLlNotification'");
    unbinder.mainLlNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_main_work_circle, "field 'mBtnWorkCircle'");
    target.mBtnWorkCircle = finder.castView(view, R.id.btn_main_work_circle, "field 'mBtnWorkCircle'");
    view = finder.findRequiredView(source, R.id.tv_work_circle, "field 'mTvWorkCircle'");
    target.mTvWorkCircle = finder.castView(view, R.id.tv_work_circle, "field 'mTvWorkCircle'");
    // The work-circle row gets a click listener but is not recorded on the unbinder; unbind only
    // nulls its field.
    view = finder.findRequiredView(source, R.id.main_ll_work_circle, "field 'mLlWorkCircle'");
    target.mLlWorkCircle = finder.castView(view, R.id.main_ll_work_circle, "field 'mLlWorkCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_self, "field 'mBtnMySelf'");
    target.mBtnMySelf = finder.castView(view, R.id.btn_my_self, "field 'mBtnMySelf'");
    view = finder.findRequiredView(source, R.id.tv_mySelf, "field 'mTvMySelf'");
    target.mTvMySelf = finder.castView(view, R.id.tv_mySelf, "field 'mTvMySelf'");
    view = finder.findRequiredView(source, R.id.main_ll_my_self, "field 'mLlMySelf' and method 'onClick'");
    target.mLlMySelf = finder.castView(view, R.id.main_ll_my_self, "field 'mLlMySelf'");
    unbinder.mainLlMySelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The bottom bar and the notice image are bound without listeners; MainActivity.onMessage
    // later shows or hides mIvNotice.
    view = finder.findRequiredView(source, R.id.main_ll_bottom_bar, "field 'mMainBottomBar'");
    target.mMainBottomBar = finder.castView(view, R.id.main_ll_bottom_bar, "field 'mMainBottomBar'");
    view = finder.findRequiredView(source, R.id.iv_main_notice, "field 'mIvNotice'");
    target.mIvNotice = finder.castView(view, R.id.iv_main_notice, "field 'mIvNotice'");
    return unbinder;
  }

  /**
   * Factory for the unbinder that bind fills in and returns.
   */
  protected MainActivityUnbinder<T> createUnbinder(T target) {
    return new MainActivityUnbinder<T>(target);
  }
}
