/*
 * Tests the settings screen after signing in and writing 1 MiB to the cache directory and 512 KiB
 * to the files directory. Cache clearing goes through a storage permission request, with code 124,
 * and a confirmation dialog, and a denied permission points the user to the app settings. The
 * version check compares the backend's versionOrder and either toasts that the app is current or
 * offers a download that is enqueued with DownloadManager. Other tests cover the rows that open
 * screens, logout, which ends the backend session and clears the token, and the share dialog's
 * copy, install-dependent platform shares, error and cancel toasts.
 */
package com.elnevik.features.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.elnevik.R;
import com.elnevik.features.about.AboutActivity;
import com.elnevik.features.feedback.FeedBackActivity;
import com.elnevik.features.setting.activity.SettingActivity;
import com.elnevik.features.setting.activity.ShareAppDialog;
import com.elnevik.features.user.login.LoginActivity;
import com.elnevik.features.user.password.ChangePasswordActivity;
import com.elnevik.features.user.phone.CheckPasswordActivity;
import com.elnevik.features.visitor.ScreenTestCase;
import com.elnevik.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;

public class SettingTest extends ScreenTestCase {

    SettingActivity screen;

    @Before
    public void open() throws IOException {
        signIn("13800000001", "Zhang Wei");
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "images.bin"))) {
            // Together with the files-directory file this makes 1 MiB + 0.5 MiB, which the cache
            // row shows as 1.5; the file contents do not matter, only their sizes.
            out.write(new byte[1024 * 1024]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "feeds.json"))) {
            out.write(new byte[512 * 1024]);
        }
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * The newest dialog of any kind, cast, so it is only safe once the last dialog shown is an
     * AlertDialog.
     */
    AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void cacheSizeIsShownAndClearedAfterPermissionAndConfirm() {
        assertEquals("1.5", text(screen, R.id.tv_cache_size));
        click(screen.findViewById(R.id.ll_clear_cache));
        assertEquals(124, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 0 is PackageManager.PERMISSION_GRANTED for both permissions, so this follows the granted
        // path.
        screen.onRequestPermissionsResult(124, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, 0});
        assertEquals("是否清空缓存?", message(alert()));
        confirm();
        until(() -> "缓存清除成功".equals(latestToast()));
        // Both files are deleted, so the size counts the cache and files directories alike and
        // falls to 0.0.
        assertEquals("0.0", text(screen, R.id.tv_cache_size));
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images.bin").exists());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "feeds.json").exists());
    }

    @Test
    public void deniedStoragePermissionOffersTheAppSettings() {
        // One denied result is enough to show the hint dialog in place of the confirmation.
        screen.onRequestPermissionsResult(124, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("清除缓存需要访问手机存储，请在设置中打开权限",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void rowsOpenTheirScreens() {
        assertEquals("设置", text(screen, R.id.tv_title));
        // Parallel arrays: the row at index i must start the activity at the same index.
        int[] rows = {R.id.ll_update_password, R.id.ll_sys_setting, R.id.ll_feedback, R.id.ll_user_privacy};
        Class<?>[] opened = {CheckPasswordActivity.class, ChangePasswordActivity.class, FeedBackActivity.class,
                AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(screen.findViewById(rows[i]));
            assertEquals(opened[i].getName(), nextStarted(screen).getComponent().getClassName());
        }
        click(screen.findViewById(R.id.ll_about));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareAppDialog);
        click(screen.findViewById(R.id.iv_left_close));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void checkVersionSaysUpToDateOrOffersTheDownload() {
        // With versionOrder 1 the check reports the app as current; raising it to 2 makes the
        // check offer the update.
        backend.store.record("version").put("versionOrder", 1);
        click(screen.findViewById(R.id.ll_version_update));
        until(() -> "当前已经是最新版本".equals(latestToast()));

        backend.store.record("version").put("versionOrder", 2);
        click(screen.findViewById(R.id.ll_version_update));
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = alert();
        assertEquals("修复已知问题，提升稳定性。", message(dialog));
        // The neutral button only dismisses the offer; nothing is downloaded.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());

        click(screen.findViewById(R.id.ll_version_update));
        // Waits for a new dialog object, because the dismissed one would still be returned until
        // the next check shows its own.
        until(() -> alert() != dialog);
        SecurityManager before = System.getSecurityManager();
        // The download button may call System.exit; this manager turns that into a
        // SecurityException so the test JVM survives, and allows every other permission check.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        } catch (RuntimeException exit) {
            assertEquals("exit", exit.getMessage());
        } finally {
            // Restored in finally, so later tests run without the exit trap even if the click
            // throws something else.
            System.setSecurityManager(before);
        }
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor enqueued = downloads.query(new DownloadManager.Query());
        assertTrue(enqueued.moveToFirst());
        // The enqueued URI is built from the backend's base URL and the offered APK file name.
        assertEquals(backend.url() + "/files/elnevik-1.1.apk",
                enqueued.getString(enqueued.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void logoutEndsTheSessionClearsThePrefsAndOpensLogin() {
        // Read before logout so the backend can be asked afterwards whether that token still maps
        // to a user.
        String token = SharedPreferencesUtil.getInstance().getString("token", null);
        click(screen.findViewById(R.id.btn_logout));
        confirm();
        until(() -> SharedPreferencesUtil.getInstance().getString("token", null) == null);
        assertNull(backend.store.userOfToken(token));
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * Opens a new share dialog on each call, since copying or sharing dismisses the one before.
     */
    ShareAppDialog share() {
        click(screen.findViewById(R.id.ll_about));
        return (ShareAppDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareDialogCopiesTheLinkAndSharesToEachPlatform() {
        Dialog dialog = share();
        click(dialog.findViewById(R.id.copy_link_view));
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.desknest.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", latestToast());
        assertFalse(dialog.isShowing());

        int[] views = {R.id.wechat_view, R.id.wechat_moments_view, R.id.weibo_view, R.id.qq_view, R.id.qzone_view};
        for (int view : views) {
            // Reset before each click so latestToast shows only this click's toast, not one left
            // from the previous target.
            ShadowToast.reset();
            click(share().findViewById(view));
            assertEquals("未安装该应用", latestToast());
        }
        // Five share targets but four client packages; once all four are installed, every target
        // reports success.
        for (String client : new String[]{"com.tencent.mm", "com.sina.weibo", "com.tencent.mobileqq", "com.qzone"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = client;
            shadowOf(screen.getPackageManager()).installPackage(info);
        }
        for (int view : views) {
            ShadowToast.reset();
            click(share().findViewById(view));
            assertEquals("分享成功", latestToast());
        }
    }

    @Test
    public void shareErrorsAndCancelsAreToasted() {
        ShareAppDialog dialog = share();
        // Called directly with a null platform and code 9, so these toasts cannot depend on those
        // arguments.
        dialog.onError(null, 9, new IllegalStateException());
        assertEquals("分享失败", latestToast());
        dialog.onCancel(null, 9);
        assertEquals("分享已取消", latestToast());
    }
}
