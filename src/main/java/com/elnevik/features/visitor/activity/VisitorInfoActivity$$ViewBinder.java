/*
 * Wires VisitorInfoActivity's layout to its fields and its click handler. bind looks up each
 * required view by id in source and casts it into the matching target field. For the close, delete
 * and send views, it attaches a click listener that forwards to target.onClick. Those three
 * clickable views are also stored on an unbinder made through createUnbinder, which bind returns
 * to the caller.
 */
package com.elnevik.features.visitor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class VisitorInfoActivity$$ViewBinder<T extends VisitorInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as its listener is attached.
    VisitorInfoActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    // The delete icon is both a field and a click target, so the same looked-up view is cast into
    // mIvDeleteVisitor and then given a listener; the description string names both uses for the
    // lookup's failure message.
    view = finder.findRequiredView(source, R.id.iv_delete_visitor, "field 'mIvDeleteVisitor' and method 'onClick'");
    target.mIvDeleteVisitor = finder.castView(view, R.id.iv_delete_visitor, "field 'mIvDeleteVisitor'");
    unbinder.deleteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not fire
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_full_name, "field 'mTvFullName'");
    target.mTvFullName = finder.castView(view, R.id.tv_full_name, "field 'mTvFullName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'mTvIdCard'");
    target.mTvIdCard = finder.castView(view, R.id.tv_id_card, "field 'mTvIdCard'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_visitor_type, "field 'mTvVisitorType'");
    target.mTvVisitorType = finder.castView(view, R.id.tv_visitor_type, "field 'mTvVisitorType'");
    // close and iv_send are looked up only for their clicks; no field receives them, so no
    // castView step is needed.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send, "method 'onClick'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass can supply its own unbinder type while bind keeps the
   * same lookup order.
   */
  protected VisitorInfoActivityUnbinder<T> createUnbinder(T target) {
    return new VisitorInfoActivityUnbinder<T>(target);
  }
}
