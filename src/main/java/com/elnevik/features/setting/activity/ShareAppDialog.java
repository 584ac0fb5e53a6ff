/*
 * Bottom-anchored dialog that lets the user copy a fixed link or share a fixed text and image
 * through ShareSDK to WeChat friends, WeChat Moments, Weibo, QQ or QZone. The constructor sets a
 * titleless window and the layout. onCreate binds the click views and initialises ShareSDK, and
 * every button click lands in onClick, which starts the chosen action and dismisses the dialog.
 * Because the dialog registers itself as the platform's action listener, a share's result arrives
 * later in onComplete, onCancel or onError, which show a toast and, on success, log an analytics
 * event.
 */
package com.elnevik.features.setting.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elnevik.R;
import com.elnevik.constants.MyApplication;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

/**
 * 分享App
 */
public class ShareAppDialog extends Dialog implements View.OnClickListener, PlatformActionListener {

    /**
     * Fetched lazily on the first copy and reused on later copies.
     */
    private ClipboardManager clipboardManager = null;
    private Context context;

    /**
     * The themed constructor runs first, so context is assigned only after the Dialog is built.
     * requestWindowFeature has to come before setContentView, because Android rejects window
     * features once content has been added.
     */
    public ShareAppDialog(Context context) {
        this(context, R.style.ShareDialogStyle);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_app);
    }

    public ShareAppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // @formatter:off
    // 复制链接
    private void copyLink() {
        // The label is only a description of the clip; the text is what gets pasted.
        ClipData clipData = ClipData.newPlainText("lianjie", "http://www.desknest.example");

        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }

        clipboardManager.setPrimaryClip(clipData);
    }

    // 分享
    @OnClick({R.id.copy_link_view, R.id.wechat_view, R.id.wechat_moments_view, R.id.weibo_view, R.id.qq_view, R.id.qzone_view, R.id.cancel_view})
    @Override
    public void onClick(View v) {
        // Ids not listed fall to default and do nothing. Every listed case except cancel starts
        // its action and then dismisses at once. A share result still reaches this instance,
        // because it stays registered as the platform listener.
        switch (v.getId()) {
            default: break;
            case R.id.copy_link_view:
                copyLink();
                ToastUtil.show("复制成功");
                // Copying has no platform callback, so its analytics event is logged here, under
                // the same event name onComplete uses, with a fixed label.
                TCAgent.onEvent(MyApplication.getInstance(), "推荐好友-类型", "复制链接");
                dismiss();
                break;
            case R.id.wechat_view:
                shareToWechat();
                dismiss();
                break;
            case R.id.wechat_moments_view:
                shareToWechatMoments();
                dismiss();
                break;
            case R.id.weibo_view:
                shareToWeibo();
                dismiss();
                break;
            case R.id.qq_view:
                shareToQQ();
                dismiss();
                break;
            case R.id.qzone_view:
                shareToQZone();
                dismiss();
                break;
            case R.id.cancel_view:
                dismiss();
                break;
        }
    }

    /**
     * 微博
     */
    protected void shareToWeibo() {
        Platform.ShareParams shareParams = new Platform.ShareParams(SinaWeibo.NAME);
        shareParams.setText("DESKNEST 首创办公管家模式。有别于传统物业管理,DESKNEST通过办公管家服务,营造一个有温度,有逼格并且非常实用的办公环境。下载地址:http://www.desknest.example/");
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // Weibo and QQ check for an installed client before sharing and show a toast if none is
        // found. The WeChat, Moments and QZone paths share directly and report a missing client
        // through onError.
        if (weibo.isClientValid()) {
            weibo.setPlatformActionListener(this);
            weibo.share(shareParams);
        } else {
            ToastUtil.show("未安装该应用");
        }
    }

    /**
     * 微信
     */
    protected void shareToWechat() {
        Wechat.ShareParams shareParams = new Wechat.ShareParams();
        shareParams.setTitle("DESKNEST");
        shareParams.setText("首创办公管家模式,营造一个有温度,有逼格并且非常实用的办公环境。");
        shareParams.setUrl("http://www.desknest.example");
        shareParams.setImageUrl("http://img.desknest.example/images/f1896d80f34842b5bce7c75f83652865.png");
        // SHARE_WEBPAGE selects a link share built from the url, title, text and image set above.
        shareParams.setShareType(Wechat.SHARE_WEBPAGE);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(shareParams);
    }

    /**
     * 微信朋友圈
     */
    protected void shareToWechatMoments() {
        WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
        // Moments gets the name and the slogan together in the title, joined by a newline, with no
        // separate text. It reuses Wechat's SHARE_WEBPAGE constant for the share type.
        shareParams.setTitle("DESKNEST\n首创办公管家模式,营造一个有温度,有逼格并且非常实用的办公环境。");
        shareParams.setUrl("http://www.desknest.example");
        shareParams.setImageUrl("http://img.desknest.example/images/f1896d80f34842b5bce7c75f83652865.png");
        shareParams.setShareType(Wechat.SHARE_WEBPAGE);

        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(this);
        wechatMoments.share(shareParams);
    }

    /**
     * QQ
     */
    protected void shareToQQ() {
        QQ.ShareParams shareParams = new QQ.ShareParams();
        shareParams.setTitle("DESKNEST");
        shareParams.setText("首创办公管家模式,营造一个有温度,有逼格并且非常实用的办公环境。");
        shareParams.setUrl("http://www.desknest.example");
        shareParams.setImageUrl("http://img.desknest.example/images/f1896d80f34842b5bce7c75f83652865.png");

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if (qq.isClientValid()) {
            qq.setPlatformActionListener(this);
            qq.share(shareParams);
        } else {
            ToastUtil.show("未安装该应用");
        }
    }

    /**
     * QQ空间
     */
    protected void shareToQZone() {
        QZone.ShareParams shareParams = new QZone.ShareParams();
        shareParams.setTitle("DESKNEST");
        shareParams.setText("首创办公管家模式,营造一个有温度,有逼格并且非常实用的办公环境。");
        shareParams.setImageUrl("http://img.desknest.example/images/f1896d80f34842b5bce7c75f83652865.png");
        // QZone takes the link as titleUrl and siteUrl instead of setUrl.
        shareParams.setTitleUrl("http://www.desknest.example");
        shareParams.setSiteUrl("http://www.desknest.example");
        shareParams.setSite("DESKNEST");

        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        qZone.setPlatformActionListener(this);
        qZone.share(shareParams);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }
    // @formatter:on

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view set in the constructor already exists here, so ButterKnife can find the
        // required views and attach their listeners.
        ButterKnife.bind(this);
        // Uses the context captured in the constructor, before any click can reach a share method.
        ShareSDK.initSDK(context);

        // Anchors the window to the bottom edge and then sets its width to the full display width
        // in pixels, so the dialog spans the screen side to side.
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager manager = getWindow().getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth();

        getWindow().setAttributes(params);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.show("分享已取消");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The platform name becomes the event label, so successful shares are counted per
        // platform.
        TCAgent.onEvent(MyApplication.getInstance(), "推荐好友-类型", platform.getName());
        ToastUtil.show("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Exception types are matched by simple class name, so no ShareSDK exception classes need
        // importing. The three WeChat names and the QQ name give the not-installed toast, and any
        // other error gives the generic failure toast.
        String name = throwable.getClass().getSimpleName();

        if ("WechatClientNotExistException".equals(name) || "WechatTimelineNotSupportedException".equals(name) || "WechatFavoriteNotSupportedException".equals(name)) {
            ToastUtil.show("未安装该应用");
        } else if ("QQClientNotExistException".equals(name)) {
            ToastUtil.show("未安装该应用");
        } else {
            ToastUtil.show("分享失败");
        }
    }
}
