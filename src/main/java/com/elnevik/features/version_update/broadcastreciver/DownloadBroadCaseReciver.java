/*
 * Handles the system download broadcasts. When a download finishes, it looks up that download by
 * id. If the download succeeded and has a local file, it opens the package installer on it through
 * the manager's content URI. When the user taps the download notification, it removes those
 * downloads and tells the user they were cancelled. No state is kept between broadcasts, so each
 * one is handled on its own.
 */
package com.elnevik.features.version_update.broadcastreciver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.elnevik.utils.LogUtil;
import com.elnevik.utils.ToastUtil;

public class DownloadBroadCaseReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(
                Context.DOWNLOAD_SERVICE);
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(
                intent.getAction())) {//如果完成
            DownloadManager.Query query = new DownloadManager.Query();
            // A missing extra yields 0. That id is still passed to the query as is.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            LogUtil.d("id = " + id + " test = " + intent.getStringExtra("test"));
            query.setFilterById(id);
            Cursor cursor = downloadManager.query(query);
            // Only a successful download has a file to open; a failed one still ends with this
            // broadcast.
            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                int fileNameColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);//获取下载文件的列索引
                String fileName = cursor.getString(fileNameColumn);//获取下载文件名
                LogUtil.d("fileName = " + fileName);
                if (null != fileName) {
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    LogUtil.d(downloadManager.getUriForDownloadedFile(id).toString());
                    installIntent.setDataAndType(downloadManager.getUriForDownloadedFile(id),
                            "application/vnd.android.package-archive");
                    // NEW_TASK is needed because a receiver's context is not an activity. The read
                    // grant lets the installer open the content URI.
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(installIntent);
                }
            }
            // Reached whether or not a row matched, so the cursor is closed on every
            // completed-download path.
            cursor.close();
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            // Removing cancels each listed download and deletes any files it has already written.
            downloadManager.remove(ids);
            ToastUtil.show("已经取消下载");
        }
    }
}
