/*
 * Drives the app's download-complete and notification-click receivers through Robolectric's
 * DownloadManager and checks what they do. finish enqueues a request, sets its status on the
 * shadow request and broadcasts ACTION_DOWNLOAD_COMPLETE for that id. Each test then looks at the
 * activity the app started and, for a notification click, at the requests left and the last toast.
 */
package com.elnevik.features.version_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.elnevik.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DownloadBroadCaseReciverTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);

    /** Enqueues a download, gives it the status and broadcasts its completion. */
    private long finish(int status) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://127.0.0.1/files/a.apk"));
        request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "a.apk");
        long id = downloads.enqueue(request);
        // The status is set on the shadow after enqueue, so it is what a later query for this
        // download id returns.
        shadowOf(request).setStatus(status);
        // setPackage makes the broadcast explicit, so only this app's receivers get it.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling before returning lets the receiver finish, so callers can assert on what it
        // started.
        idle();
        return id;
    }

    @Test
    public void aCompletedDownloadIsOpenedAndANotificationClickCancels() {
        long id = finish(DownloadManager.STATUS_SUCCESSFUL);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.android.package-archive", open.getType());
        // The viewer must get the same URI that the DownloadManager reports for this id.
        assertEquals(downloads.getUriForDownloadedFile(id), open.getData());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS, new long[]{id}));
        idle();
        // A count of zero means the clicked download was removed from the manager.
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertEquals("已经取消下载", latestToast());
    }

    @Test
    public void aFailedDownloadOpensNothing() {
        finish(DownloadManager.STATUS_FAILED);
        // A failed download must start no activity at all, not even the package view.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
