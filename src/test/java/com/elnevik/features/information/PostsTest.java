/*
 * Covers company posts across three screens: the list of the user's own company's posts, a post's
 * detail with delete, and the editor that publishes. Setup signs in and empties the companyNews
 * table, post() inserts rows, and type() hands the rich editor's WebView client the callback URL
 * its page would send. The editor therefore sees title and body text without any script running.
 * Tests check what the screens saved or deleted against the store, along with the EventBus codes
 * and toasts they produce.
 */
package com.elnevik.features.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.features.account.ParkTestCase;
import com.elnevik.R;
import com.yongchun.library.view.ImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

/** My company's posts, a post's detail and writing a post. */
public class PostsTest extends ParkTestCase {

    @Before
    public void setUp() {
        // Empties the posts table after signing in, so each test counts only the posts it inserts.
        signIn("13800000604", "Sun");
        backend.store.table("companyNews").clear();
    }

    /**
     * Inserts a post for the given company and returns the stored row, which carries its new id.
     */
    private JSONObject post(long companyId, String title, String content) {
        JSONObject row = new JSONObject();
        row.put("companyId", companyId);
        row.put("title", title);
        row.put("content", content);
        return backend.store.insert("companyNews", row);
    }

    /** What the editor's page reports when its text changes. */
    private void type(Activity activity, int editor, String html) throws Exception {
        WebView view = activity.findViewById(editor);
        // The callback carries the HTML URL-encoded. URLEncoder writes spaces as "+", which is
        // turned into "%20" so that spaces come back as spaces when decoded.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "re-callback://" + URLEncoder.encode(html, "UTF-8").replace("+", "%20"));
    }

    @Test
    public void myCompanysPostsListReloadOnResumeAndOpenAPostOrTheEditor() {
        JSONObject first = post(11, "Team&nbsp;lunch", "at noon");
        // This post belongs to company 12, and only the company 11 post is expected in the list.
        post(12, "elsewhere", "-");
        ActivityController<CompanyReleaseInfoListActivity> controller =
                Robolectric.buildActivity(CompanyReleaseInfoListActivity.class).setup();
        CompanyReleaseInfoListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.info_recycler);
        until(() -> rows.getAdapter().getItemCount() == 1);
        // Idles once more after the count is right, so the row views are bound before they are
        // read.
        idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The "&nbsp;" entity is dropped from the shown title.
        assertEquals("Teamlunch", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getLongValue("id"), detail.getLongExtra("Id", 0));

        click(list, R.id.release_tv);
        assertEquals(InformationReleaseActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        post(11, "second", "-");
        // Pausing and resuming reloads the list, so the post added meanwhile shows and the count
        // becomes 2.
        controller.pause().resume();
        until(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aPostIsRenderedAndDeletedAfterAConfirm() {
        // Registered before the detail screen opens, so the receiver is on the bus when the delete
        // posts its code.
        Events events = new Events();
        EventBus.getDefault().register(events);
        JSONObject post = post(11, "<b>Notice</b>", "line one\nline two");
        InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class,
                new Intent().putExtra("Id", post.getLongValue("id"))).setup().get();
        // The title's HTML tags are stripped, while the content keeps its newline.
        until(() -> text(detail, R.id.info_detail_title).equals("Notice"));
        assertEquals("line one\nline two", text(detail, R.id.info_detail_content));

        // Delete needs a confirm. The screen then finishes, posts 3021, shows a success toast, and
        // the row disappears from the store.
        click(detail, R.id.action_tv);
        confirm();
        until(detail::isFinishing);
        EventBus.getDefault().unregister(events);
        assertTrue(events.codes.contains(3021));
        assertEquals("删除成功", latestToast());
        assertEquals(null, backend.store.find("companyNews", post.getLongValue("id")));
    }

    @Test
    public void aPostGetsATitleABodyAndUploadedPicturesAndIsPublished() throws Exception {
        InformationReleaseActivity editor = Robolectric.buildActivity(InformationReleaseActivity.class).setup().get();
        // Publish stays unclickable until both the title and the body are filled.
        assertFalse(editor.findViewById(R.id.information_release_tv).isClickable());

        // Storage permissions are granted first, so the picture button opens the selector.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(editor, R.id.news_select_pic_iv);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(9, pick.getIntExtra("MaxSelectNum", 0));
        File photo = new File(editor.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 960 by 640 JPEG so the picked path points at an actual image file.
            Bitmap.createBitmap(960, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelectorActivity.REQUEST_OUTPUT, paths));
        // Once the picked path comes back, the picture is uploaded and one file appears in the
        // folder on external storage.
        until(() -> "上传成功".equals(latestToast()));
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Elnevik").list().length);

        type(editor, R.id.news_title_edit, "Open day");
        assertFalse(editor.findViewById(R.id.information_release_tv).isClickable());
        // Only when the body is filled as well does publish become clickable.
        type(editor, R.id.news_content_edit, "Come <img src=\"u\" alt=\"newsboard\">");
        assertTrue(editor.findViewById(R.id.information_release_tv).isClickable());
        click(editor, R.id.information_release_tv);
        until(editor::isFinishing);
        // The saved post is found by its title. Its body is stored exactly as typed, and it
        // belongs to company 11.
        JSONObject saved = backend.store.where("companyNews", r -> "Open day".equals(r.getString("title"))).get(0);
        assertEquals("Come <img src=\"u\" alt=\"newsboard\">", saved.getString("content"));
        assertEquals(11L, saved.getLongValue("companyId"));
    }

    @Test
    public void theRulesOfPostsPicturesAndDeletion() throws Exception {
        // No posts: the empty state.
        CompanyReleaseInfoListActivity list = Robolectric.buildActivity(CompanyReleaseInfoListActivity.class).setup().get();
        // With no posts, the empty-state view shows and the refresh list is hidden.
        until(() -> list.findViewById(R.id.swipe_hide_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.swipe_refresh_widget).getVisibility());

        // Nine pictures in the body are the most.
        InformationReleaseActivity editor = Robolectric.buildActivity(InformationReleaseActivity.class).setup().get();
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Nine image tags in the body reach the limit, so the picture button only toasts and
        // starts nothing.
        StringBuilder nine = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            nine.append("<img src=\"p").append(i).append("\" alt=\"newsboard\">");
        }
        type(editor, R.id.news_content_edit, nine.toString());
        click(editor, R.id.news_select_pic_iv);
        assertEquals("最多只能上传9张图片", latestToast());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());

        // Another company's post can't be deleted: the screen stays.
        JSONObject foreign = post(12, "theirs", "-");
        InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class,
                new Intent().putExtra("Id", foreign.getLongValue("id"))).setup().get();
        until(() -> text(detail, R.id.info_detail_title).equals("theirs"));
        click(detail, R.id.action_tv);
        confirm();
        until(() -> "只能删除本公司的信息".equals(latestToast()));
        assertFalse(detail.isFinishing());
        assertNotNull(backend.store.find("companyNews", foreign.getLongValue("id")));
    }
}
