/*
 * Looks up each view of WaitPayActivity by resource id through the Finder, casts it and stores it
 * in the matching field of the target; findRequiredView fails on any id that is missing from the
 * layout. The two clickable views, the immediate-pay row and the back button, are also recorded in
 * the unbinder and get debounced listeners that forward to target.onClick. The returned
 * WaitPayActivityUnbinder later nulls these same fields and listeners, so the field lists of both
 * classes must stay in step.
 */
package com.elnevik.features.account.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class WaitPayActivity$$ViewBinder<T extends WaitPayActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    WaitPayActivityUnbinder<T> unbinder = createUnbinder(target);
    // The description string passed with each lookup names the field in the error raised when the
    // id is missing or the view has a different type.
    target.swipeRefreshLayout = ((SwipeRefreshLayout) finder.castView(
        finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"),
        R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"));
    target.startTime = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_startTime, "field 'startTime'"),
        R.id.tv_startTime, "field 'startTime'"));
    target.endTime = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_endTime, "field 'endTime'"),
        R.id.tv_endTime, "field 'endTime'"));
    target.stopTime = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_stopTime, "field 'stopTime'"),
        R.id.tv_stopTime, "field 'stopTime'"));
    target.payMethod = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_payMethod, "field 'payMethod'"),
        R.id.tv_payMethod, "field 'payMethod'"));
    target.totalMoney = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_totalMoney, "field 'totalMoney'"),
        R.id.tv_totalMoney, "field 'totalMoney'"));
    target.billMoney = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_billMoney, "field 'billMoney'"),
        R.id.tv_billMoney, "field 'billMoney'"));
    target.mTvBillMoneySingle = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_billMoney_single, "field 'mTvBillMoneySingle'"),
        R.id.tv_billMoney_single, "field 'mTvBillMoneySingle'"));
    // One local is reused for both clickable views, because each is needed three times: for the
    // field cast, for the unbinder and for the listener.
    View view;
    view = finder.findRequiredView(source, R.id.rl_immediate_pay, "field 'rlImmediatePay' and method 'onClick'");
    target.rlImmediatePay = ((RelativeLayout) finder.castView(view, R.id.rl_immediate_pay, "field 'rlImmediatePay'"));
    // Stored so WaitPayActivityUnbinder.releaseViews can remove this listener; that call
    // dereferences the field without a null check.
    unbinder.immediatePayView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both listeners call the same target.onClick, which tells the views apart by
        // view.getId().
        target.onClick(view);
      }
    });
    // The back button follows the same three steps as the immediate-pay row: field, unbinder,
    // listener.
    view = finder.findRequiredView(source, R.id.tv_top_back, "field 'topBack' and method 'onClick'");
    target.topBack = ((Button) finder.castView(view, R.id.tv_top_back, "field 'topBack'"));
    unbinder.topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The remaining views are plain lookups with no listener, so the unbinder only has to null
    // their fields.
    target.mIVoverdue = ((ImageView) finder.castView(
        finder.findRequiredView(source, R.id.iv_overdue, "field 'mIVoverdue'"),
        R.id.iv_overdue, "field 'mIVoverdue'"));
    target.billNum = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_billNum, "field 'billNum'"),
        R.id.tv_billNum, "field 'billNum'"));
    target.payStatus = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_payStatus, "field 'payStatus'"),
        R.id.tv_payStatus, "field 'payStatus'"));
    target.mTvBillName = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_bill_name, "field 'mTvBillName'"),
        R.id.tv_bill_name, "field 'mTvBillName'"));
    target.mTvUnitPrice = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_unitPrice, "field 'mTvUnitPrice'"),
        R.id.tv_unitPrice, "field 'mTvUnitPrice'"));
    target.mTvMonth = ((TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'"),
        R.id.tv_month, "field 'mTvMonth'"));
    target.payTypeLayout = ((LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.ll_payType, "field 'payTypeLayout'"),
        R.id.ll_payType, "field 'payTypeLayout'"));
    target.mLlUnit = ((LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.ll_unit, "field 'mLlUnit'"),
        R.id.ll_unit, "field 'mLlUnit'"));
    target.mRlPayStatus = ((RelativeLayout) finder.castView(
        finder.findRequiredView(source, R.id.rl_payStatus, "field 'mRlPayStatus'"),
        R.id.rl_payStatus, "field 'mRlPayStatus'"));
    // The caller keeps this unbinder and calls unbind once; a second call throws.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own unbinder subtype; bind needs the
   * result to expose immediatePayView and topBackView.
   */
  protected WaitPayActivityUnbinder<T> createUnbinder(T target) {
    return new WaitPayActivityUnbinder<>(target);
  }
}
