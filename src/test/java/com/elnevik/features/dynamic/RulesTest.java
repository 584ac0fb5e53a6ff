/*
 * Checks rules the work circle relies on: a feed deleted between listing and opening closes its
 * detail and leaves the wall, paging past the end says so, and empty feeds or blank comments are
 * refused without writing to the store, while picture picks are capped.
 */
package com.elnevik.features.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.features.dynamic.activity.DynamicInfoActivity;
import com.elnevik.features.dynamic.activity.PublishCommentActivity;
import com.elnevik.features.dynamic.activity.SendDynamicActivity;
import com.elnevik.features.dynamic.fragment.DynamicFragment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** The rules the work circle's jobs rest on, and their error paths. */
public class RulesTest extends DynamicTestCase {

    @Test
    public void aFeedGoneMeanwhileClosesItsDetailAndLeavesTheWall() {
        me = signIn("13800000001", "Me");
        JSONObject feed = feed(user("Bee"), "soon gone");
        DynamicFragment wall = wall();
        RecyclerView list = wall.getView().findViewById(R.id.recycler_work_circle);
        row(list, 1, 0).performClick();
        Intent intent = next(wall.getActivity(), DynamicInfoActivity.class);
        // The feed is deleted after the wall lists it and the intent is captured, but before the
        // detail loads.
        backend.store.delete("feeds", feed.getLongValue("id"));
        DynamicInfoActivity detail = Robolectric.buildActivity(DynamicInfoActivity.class, intent).setup().get();
        until(detail::isFinishing);
        assertEquals("动态不存在", latestToast());
        // The wall drops the row too, so its list ends empty.
        assertEquals(0, list.getAdapter().getItemCount());

        // A bottom refresh on the emptied wall yields the end-of-list toast.
        wall.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        assertEquals("到底了呢", latestToast());
    }

    @Test
    public void nothingIsSentEmptyAndAFeedKeepsNinePictures() throws Exception {
        me = signIn("13800000001", "Me");
        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        // The send button starts disabled; the test still expects the prompt toast after clicking
        // it.
        assertTrue(!send.findViewById(R.id.tv_send).isEnabled());
        click(send.findViewById(android.R.id.content), R.id.tv_send);
        assertEquals("请输入内容或选择图片", latestToast());
        ArrayList<String> paths = new ArrayList<>();
        // Twelve files are picked, more than a feed keeps.
        for (int i = 0; i < 12; i++) {
            paths.add(pictureFile("p" + i + ".png"));
        }
        row(send.findViewById(R.id.recycler_photo), 1, 0).performClick();
        Intent selector = shadowOf(send).getNextStartedActivity();
        shadowOf(send).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("outputList", paths));
        // Twelve picks leave nine rows, whereas two picks in ScreensTest leave three with the add
        // row, so at nine the add row is gone.
        row(send.findViewById(R.id.recycler_photo), 9, 8);
        assertTrue(send.findViewById(R.id.tv_send).isEnabled());

        PublishCommentActivity publish = Robolectric.buildActivity(PublishCommentActivity.class,
                new Intent().putExtra("feedsId", 1L)).setup().get();
        ((EditText) publish.findViewById(R.id.et_reply_dynamic)).setText("   ");
        click(publish.findViewById(android.R.id.content), R.id.tv_send);
        assertEquals("请输入评论内容", latestToast());
        // Neither refusal wrote a feed or a comment.
        assertTrue(backend.store.table("feeds").isEmpty() && backend.store.table("comments").isEmpty());
    }
}
