/*
 * Wires the seven share-dialog controls to ShareAppDialog.onClick for ButterKnife. bind looks up
 * each view in source by id, records it on a fresh ShareAppDialogUnbinder, and attaches a small
 * listener that forwards the click to the dialog. The returned unbinder later detaches those
 * listeners. The dialog's onClick tells the buttons apart by view id, so the seven listener
 * classes behave the same and differ only in which view they are attached to.
 */
package com.elnevik.features.setting.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class ShareAppDialog$$ViewBinder<T extends ShareAppDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ShareAppDialogUnbinder<T> unbinder = createUnbinder(target);
        unbinder.copyLinkView = finder.findRequiredView(source, R.id.copy_link_view, "method 'onClick'");

        unbinder.copyLinkView.setOnClickListener(new CopyLinkClickListener(this, target));
        unbinder.wechatView = finder.findRequiredView(source, R.id.wechat_view, "method 'onClick'");

        unbinder.wechatView.setOnClickListener(new WechatClickListener(this, target));
        unbinder.wechatMomentsView = finder.findRequiredView(source, R.id.wechat_moments_view, "method 'onClick'");

        unbinder.wechatMomentsView.setOnClickListener(new WechatMomentsClickListener(this, target));
        unbinder.weiboView = finder.findRequiredView(source, R.id.weibo_view, "method 'onClick'");

        unbinder.weiboView.setOnClickListener(new WeiboClickListener(this, target));
        unbinder.qqView = finder.findRequiredView(source, R.id.qq_view, "method 'onClick'");

        unbinder.qqView.setOnClickListener(new QQClickListener(this, target));
        unbinder.qzoneView = finder.findRequiredView(source, R.id.qzone_view, "method 'onClick'");

        unbinder.qzoneView.setOnClickListener(new QZoneClickListener(this, target));
        unbinder.cancelView = finder.findRequiredView(source, R.id.cancel_view, "method 'onClick'");

        unbinder.cancelView.setOnClickListener(new CancelClickListener(this, target));
        return unbinder;
    }

    /**
     * Overridable factory: a subclass of this binder can return a subclass of the unbinder that
     * clears extra fields.
     */
    protected ShareAppDialogUnbinder<T> createUnbinder(T target) {
        return new ShareAppDialogUnbinder<>(target);
    }

    /**
     * The debouncing base class ignores any further click, on this or any other debounced view,
     * until the main thread has processed the first one, so a double tap starts one copy or share
     * only.
     */
    private static class CopyLinkClickListener extends DebouncingOnClickListener {
        final ShareAppDialog$$ViewBinder binder;

        /**
         * The dialog that receives every click; holding it here keeps it reachable for as long as
         * the view keeps this listener.
         */
        final ShareAppDialog target;

        CopyLinkClickListener(ShareAppDialog$$ViewBinder binder, ShareAppDialog target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            // Passes the view itself on, because ShareAppDialog.onClick picks the action from
            // v.getId().
            this.target.onClick(view);
        }
    }

    /**
     * Same forwarding, attached to the WeChat view; the dialog then sends a webpage share to
     * WeChat friends.
     */
    private static class WechatClickListener extends DebouncingOnClickListener {
        final ShareAppDialog$$ViewBinder binder;

        final ShareAppDialog target;

        WechatClickListener(ShareAppDialog$$ViewBinder binder, ShareAppDialog target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    /**
     * Same forwarding, attached to the WeChat Moments view.
     */
    private static class WechatMomentsClickListener extends DebouncingOnClickListener {
        final ShareAppDialog$$ViewBinder binder;

        final ShareAppDialog target;

        WechatMomentsClickListener(ShareAppDialog$$ViewBinder binder, ShareAppDialog target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    /**
     * Same forwarding, attached to the Weibo view; the dialog checks for an installed client
     * before sharing.
     */
    private static class WeiboClickListener extends DebouncingOnClickListener {
        final ShareAppDialog$$ViewBinder binder;

        final ShareAppDialog target;

        WeiboClickListener(ShareAppDialog$$ViewBinder binder, ShareAppDialog target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    /**
     * Same forwarding, attached to the QQ view, which is also checked for an installed client.
     */
    private static class QQClickListener extends DebouncingOnClickListener {
        final ShareAppDialog$$ViewBinder binder;

        final ShareAppDialog target;

        QQClickListener(ShareAppDialog$$ViewBinder binder, ShareAppDialog target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    /**
     * Same forwarding, attached to the QZone view.
     */
    private static class QZoneClickListener extends DebouncingOnClickListener {
        final ShareAppDialog$$ViewBinder binder;

        final ShareAppDialog target;

        QZoneClickListener(ShareAppDialog$$ViewBinder binder, ShareAppDialog target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    /**
     * Same forwarding, attached to the cancel view, whose case in onClick only dismisses the
     * dialog.
     */
    private static class CancelClickListener extends DebouncingOnClickListener {
        final ShareAppDialog$$ViewBinder binder;

        final ShareAppDialog target;

        CancelClickListener(ShareAppDialog$$ViewBinder binder, ShareAppDialog target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }
}
