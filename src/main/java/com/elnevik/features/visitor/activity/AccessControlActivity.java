/*
 * Shows a gate QR code at full screen brightness. onCreate binds views, saves and overrides the
 * brightness, requests a code, and starts a one-minute refresh loop on the presenter. Replies come
 * back to handleMessage as code 1001: any server message is shown in a dialog, and resultData is
 * drawn as the QR image. onDestroy stops the loop, recycles the bitmap, and restores the saved
 * brightness. From Android M on, writing system settings needs user permission; without it, the
 * user is sent to the grant screen instead.
 */
package com.elnevik.features.visitor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.features.visitor.util.QrCodeEncoder;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.ToastUtil;

public class AccessControlActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.iv_rq_code)
    ImageView mIvRqCode;

    /**
     * Held so onDestroy can recycle the last bitmap shown.
     */
    Bitmap qrBitmap = null;

    /**
     * Filled by initBrightness and written back in onDestroy.
     */
    private int originalBrightnessMode;
    private int originalBrightness;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control);
        ButterKnife.bind(this);
        initBrightness();
        initTitle();
        requestQrCode();
        scheduleRefresh();
    }

    /**
     * Takes a value from 0 to 255, but the window needs 0.0 to 1.0, so 255 becomes 1.0f. Without
     * write permission, only the window change takes effect and the settings screen opens.
     */
    private void setScreenBrightness(float brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = brightness / 255.0f;
        window.setAttributes(layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                Settings.System.putInt(this.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS,
                        ((int) brightness));
            } else {
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            }
        }
    }

    /**
     * Changes only the system setting. Below M this method does nothing.
     */
    private void setBrightnessMode(int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                Settings.System.putInt(this.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        mode);
            } else {
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            }
        }
    }

    // Remembers the current brightness settings and switches to full manual brightness.
    private void initBrightness() {
        try {
            originalBrightnessMode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            originalBrightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            // Automatic mode is switched to manual first, so the fixed level below applies.
            if (originalBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
            setScreenBrightness(255);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void scheduleRefresh() {
        // The first refresh waits a full minute, because onCreate has just requested a code.
        presenter.postDelayed(refreshTask, 60 * 1000);
    }

    // Requests a fresh QR code once a minute.
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            requestQrCode();
            // Re-posts itself, so the loop runs until onDestroy removes it.
            presenter.postDelayed(this, 60 * 1000);
        }
    };

    private void showQrCode(String data) {
        try {
            // Renders at 1000 by 1000 pixels.
            qrBitmap = QrCodeEncoder.encode(data, 1000);
            mIvRqCode.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            ToastUtil.show("二维码生成失败");
        }
    }
    private void initTitle() {
        mTvTitle.setText("门禁");
    }

    void requestQrCode() {
        // 1001 is the code that handleMessage matches for this request's reply.
        AsyncHttpUtil.request(0, this, "https://api.gate-service.example/api/gate/getGateQrCode", presenter,
                null, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                ResultBean result = (ResultBean) msg.obj;
                // The dialog is independent of the data check below, so a message and a QR code
                // can both appear.
                if(!TextUtils.isEmpty(result.getMessage())){
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setMessage(result.getMessage());
                    dialogBuilder.setPositiveButton("确定", null);
                    dialogBuilder.create().show();
                }
                if(!TextUtils.isEmpty(result.getResultData())){
                    showQrCode(result.getResultData());
                }else{
                    ToastUtil.show("获取二维码失败");
                }
                break;
            // Any message code other than 1001 closes this screen.
            default:
                removeFromStack(this);
                break;
        }
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                removeFromStack(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        // Stops the refresh loop so no request or redraw runs after the activity is gone.
        presenter.removeCallbacks(refreshTask);
        setScreenBrightness(originalBrightness);
        setBrightnessMode(originalBrightnessMode);
        super.onDestroy();
    }
}
