/*
 * Settings screen that shows the size of the app's files and cache folders, and routes taps on its
 * rows to cache clearing, password screens, feedback, a share dialog, the about screen, a version
 * check and logout. The generated view binder attaches the views, and every tap lands in onClick,
 * which switches on the view id. The version check and logout send requests tagged 1001 and 1002,
 * and handleMessage switches on the same tags. It may open an update dialog that queues an APK
 * download, or it may return to the login screen. Cache clearing first obtains storage permissions
 * through EasyPermissions, then runs on a worker thread and reports back through a Handler.
 */
package com.elnevik.features.setting.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.elnevik.R;
import com.elnevik.tools.CacheCleaner;
import com.elnevik.base.activity.ActivityStackManager;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.features.about.AboutActivity;
import com.elnevik.features.feedback.FeedBackActivity;
import com.elnevik.features.user.login.LoginActivity;
import com.elnevik.features.user.password.ChangePasswordActivity;
import com.elnevik.features.user.phone.CheckPasswordActivity;
import com.elnevik.features.version_update.model.VersionBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.FileUtil;
import com.elnevik.utils.LogUtil;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_clear_cache)
    RelativeLayout clearCacheLayout;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;

    /**
     * A new dialog is created on each tap of ll_about, replacing the previous reference.
     */
    private ShareAppDialog shareDialog;
    /**
     * This is set in initView, so downloadApk only works after onCreate has run.
     */
    private DownloadManager downloadManager;

    @BindView(R.id.shadow_setting)
    View shadowView;

    /**
     * Queues the APK download in the app-specific external Downloads folder under the name
     * "<app_name>-<version>.apk", for example version "2.1" gives "<app_name>-2.1.apk". It allows
     * mobile and Wi-Fi networks, keeps the notification after completion, and returns the
     * DownloadManager id.
     */
    private long downloadApk(String url, String version) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this,
                Environment.DIRECTORY_DOWNLOADS,
                getString(R.string.app_name) + "-" + version + ".apk");
        request.setTitle(getString(R.string.app_name) + "-" + version + ".apk");
        request.setDescription("下载完后请点击打开");
        // The APK MIME type lets the completed download be opened by the package installer.
        request.setMimeType("application/vnd.android.package-archive");
        return downloadManager.enqueue(request);
    }

    private ProgressDialog progressDialog;

    /**
     * This reads mTvTitle, so it must run after ButterKnife.bind.
     */
    private void initView() {
        mTvTitle.setText("设置");
        progressDialog = createProgressDialog(SettingActivity.this, "正在退出登录...");
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns the installed versionCode. If the package lookup fails, it returns 1000000, which
     * makes the update check treat the app as current unless the server's versionOrder is higher.
     */
    private int getVersionCode() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo != null ? packageInfo.versionCode : 1000000;
    }

    /**
     * Tag 1001 is the case that handleMessage switches on for this reply.
     */
    private void checkVersionUpdate() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "ANDROID");
        AsyncHttpUtil.request(0, SettingActivity.this, "https://api.backend.example/api/version/checkVersionUpdate", presenter, map, 1001, null, null);
    }

    /**
     * Shows the progress dialog before the request. handleMessage dismisses it after the tag 1002
     * reply.
     */
    final void logout() {
        showDialog(progressDialog);
        AsyncHttpUtil.request(1, SettingActivity.this, "https://api.backend.example/api/user/logout", presenter, null, 1002, null, null);
    }

    /**
     * Sums the sizes of the internal files and cache directories. The text from
     * FileUtil.formatFileSize is parsed as a double, so it must be a plain number. That number is
     * then reformatted to one decimal place, for example "12.34" becomes "12.3", and a zero size
     * goes "0.00" to 0.0 to "0.0".
     */
    private void updateCacheSize() {
        DecimalFormat df = new DecimalFormat();
        df.applyPattern("0.0");
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();
        long cacheSize = 0;
        cacheSize += FileUtil.getDirSize(filesDir);
        cacheSize += FileUtil.getDirSize(cacheDir);
        String cSize = "0.00";
        if (cacheSize > 0) {
            cSize = FileUtil.formatFileSize(cacheSize);
        }
        mTvCacheSize.setText(df.format(Double.parseDouble(cSize)) + "");
    }

    /**
     * The message is rendered as HTML. The negative button has no listener, so it only closes the
     * dialog. The builder is returned unshown, and the caller calls show().
     */
    public AlertDialog.Builder createAlertDialog(Context context, String msg, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(Html.fromHtml(msg));
        builder.setPositiveButton("确定", onClickListener);
        builder.setNegativeButton("取消", null);
        return builder;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.d("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    /**
     * Handles the network replies by tag. Tag 1001 is the version check and tag 1002 is logout.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                ResultBean resultBean = (ResultBean) msg.obj;
                // An empty result means there is no version info, which is reported as already up
                // to date.
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                    // The dialog cannot be dismissed with Back, so the user must pick one of its
                    // buttons.
                    builder.setCancelable(false);
                    final VersionBean bean = JSON.parseObject(resultBean.getResultData(), VersionBean.class);
                    // If the JSON parses to null, neither a dialog nor a toast is shown.
                    if (bean != null) {
                        LogUtil.d(getVersionCode() + "  " + bean.getVersionOrder());
                        int currentVersionCode = getVersionCode();
                        // For example, installed code 35 against versionOrder 36 opens the update
                        // dialog, while 36 against 36 shows the up-to-date toast.
                        if (currentVersionCode >= bean.getVersionOrder()) {
                            ToastUtil.show("当前已经是最新版本");
                        } else {
                            builder.setTitle("发现新版本");
                            builder.setMessage(bean.getContent());
                            builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intentService = new Intent();
                                    sendBroadcast(intentService);
                                    // The download is queued with the system DownloadManager
                                    // before the process exits, so it continues and its completion
                                    // notification lets the user open the APK.
                                    long downloadId = downloadApk(bean.getUrl(), bean.getVersionNumber());
                                    LogUtil.d("downloadId = " + downloadId);
                                    ActivityStackManager.getInstance().exitApp(getApplicationContext());
                                    System.exit(0);
                                }
                            });

                            // For a forced update, the only other choice is to quit the app, and
                            // the dialog is not cancelable. Otherwise the neutral button just
                            // closes the dialog.
                            if (bean.getIsForceUpdate() == 1) {
                                builder.setNeutralButton("退出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityStackManager.getInstance().exitApp(getApplicationContext());
                                        System.exit(0);
                                    }
                                });
                            } else {
                                builder.setNeutralButton("以后再说", null);
                            }
                            builder.create().show();
                        }
                    }
                } else {
                    ToastUtil.show("当前已经是最新版本");
                }
                break;
            case 1002:
                ResultBean logoutResult = (ResultBean) msg.obj;
                // Only the exact string "true" counts as a successful logout. Anything else,
                // including null, shows the failure toast.
                if ("true".equals(logoutResult.getResultData())) {
                    // 清除用户信息
                    SharedPreferencesUtil.getInstance().clear();
                    // All activities are finished before the login screen starts, so Back cannot
                    // return into the signed-in screens.
                    ActivityStackManager.getInstance().finishAll();
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    removeFromStack(SettingActivity.this);
                } else {
                    ToastUtil.show("退出登录失败");
                }
            default:
                break;
        }
        // Runs after every message, so the logout progress dialog closes on both success and
        // failure.
        dismissDialog(progressDialog);
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        // Clears Fresco's image caches, the app cache, and an external-storage folder named after
        // the app. An exception from any step skips the remaining steps, and startClearCache
        // reports it as a failure.
        Fresco.getImagePipeline().clearCaches();
        CacheCleaner.clearAppCache(this);
        CacheCleaner.clearDirectory(Environment.getExternalStorageDirectory() + "/" + MyApplication.getInstance().getString(R.string.app_name));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Asks EasyPermissions to show a dialog pointing to the system settings when a denied
        // permission was set to never ask again.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, "清除缓存需要访问手机存储，请在设置中打开权限", R.string.setting, R.string.cancel, null, perms);
    }

    /**
     * The no-argument Handler binds to the looper of the calling thread, here the main thread from
     * the dialog click. Because of that, the worker thread can post a result that toasts on the
     * UI. what 1 means success and what -1 means failure.
     */
    public void startClearCache() {
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ToastUtil.show("缓存清除成功");
                } else {
                    ToastUtil.show("缓存清除失败");
                }
            }
        };
        new Thread() {
            public void run() {
                Message message = new Message();
                try {
                    clearCache();
                    message.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = -1;
                }
                handler.sendMessage(message);
            }
        }.start();
    }

    @AfterPermissionGranted(124)
    public void showClearCacheConfirm() {
        // Ask for both permissions
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            createAlertDialog(this, "是否清空缓存?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startClearCache();
                    // The label is reset to "0.0" as soon as clearing starts, before the worker
                    // thread finishes or fails.
                    mTvCacheSize.setText("0.0");
                }
            }).show();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "清除缓存需要获取访问手机内存权限", 124, perms);
        }
    }

    /**
     * The id list here matches the nine views wired in the view binder. Each tap arrives here and
     * the id selects the action.
     */
    @OnClick({R.id.iv_left_close, R.id.ll_update_password, R.id.ll_clear_cache, R.id.ll_sys_setting, R.id.ll_about, R.id.ll_feedback, R.id.ll_version_update, R.id.ll_user_privacy, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_left_close:
                removeFromStack(this);
                break;
            case R.id.ll_update_password:
                startActivity(new Intent(SettingActivity.this, CheckPasswordActivity.class));
                break;
            // 清空缓存
            case R.id.ll_clear_cache:
                showClearCacheConfirm();
                break;
            case R.id.ll_sys_setting:
                startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
                break;

            // 帮助及反馈
            case R.id.ll_feedback:
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
                break;

            case R.id.ll_about:
                shareDialog = new ShareAppDialog(SettingActivity.this);
                shareDialog.show();
                break;

            // 检查新版本
            case R.id.ll_version_update:
                checkVersionUpdate();
                break;


            // 关于
            case R.id.ll_user_privacy:
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;

            // 退出登录
            case R.id.btn_logout:
                // Only the final listener is supplied, and confirming it starts logout.
                showAlertDialog(
                        "",
                        "确定要退出当前账号吗？",
                        null,
                        null,
                        null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout();
                            }
                        });
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before bind so that the views exist. bind must run before
        // initView and updateCacheSize, which use the bound TextViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);
        ButterKnife.bind(this);
        initView();
        updateCacheSize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed so it is not left attached to a destroyed activity.
        dismissDialog(progressDialog);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This is paired with TCAgent.onResume in onResume, so the SDK sees each span during which
        // the screen is visible.
        TCAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the @AfterPermissionGranted method for code 124.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }
}
