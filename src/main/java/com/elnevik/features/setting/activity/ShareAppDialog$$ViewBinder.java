package com.elnevik.features.setting.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * Wires the seven dialog buttons to onClick. findRequiredView fails if the layout lacks any of
 * these ids, and names the onClick method in its message.
 */
public class ShareAppDialog$$ViewBinder<T extends ShareAppDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and keeps each found view, so unbind can detach every
        // listener later.
        ShareAppDialogUnbinder<T> unbinder = createUnbinder(target);
        unbinder.copyLinkView = (View) finder.findRequiredView(source, R.id.copy_link_view, "method 'onClick'");

        unbinder.copyLinkView.setOnClickListener(new ShareAppDialog$$ViewBinder$1(this, target));
        unbinder.wechatView = (View) finder.findRequiredView(source, R.id.wechat_view, "method 'onClick'");

        unbinder.wechatView.setOnClickListener(new ShareAppDialog$$ViewBinder$2(this, target));
        unbinder.wechatMomentsView = (View) finder.findRequiredView(source, R.id.wechat_moments_view, "method 'onClick'");

        unbinder.wechatMomentsView.setOnClickListener(new ShareAppDialog$$ViewBinder$3(this, target));
        unbinder.weiboView = (View) finder.findRequiredView(source, R.id.weibo_view, "method 'onClick'");

        unbinder.weiboView.setOnClickListener(new ShareAppDialog$$ViewBinder$4(this, target));
        unbinder.qqView = (View) finder.findRequiredView(source, R.id.qq_view, "method 'onClick'");

        unbinder.qqView.setOnClickListener(new ShareAppDialog$$ViewBinder$5(this, target));
        unbinder.qzoneView = (View) finder.findRequiredView(source, R.id.qzone_view, "method 'onClick'");

        unbinder.qzoneView.setOnClickListener(new ShareAppDialog$$ViewBinder$6(this, target));
        unbinder.cancelView = (View) finder.findRequiredView(source, R.id.cancel_view, "method 'onClick'");

        unbinder.cancelView.setOnClickListener(new ShareAppDialog$$ViewBinder$7(this, target));
        return unbinder;
    }

    /**
     * Subclasses can override this to supply an unbinder that clears extra fields.
     */
    protected ShareAppDialogUnbinder<T> createUnbinder(T target) {
        return new ShareAppDialogUnbinder<>(target);
    }
}
