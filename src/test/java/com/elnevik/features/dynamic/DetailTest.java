/*
 * Covers the feed detail screen: counts, tabs and lists for a feed built in the store, favouriting
 * and thumbing that reload it, publishing a comment and replying to one from the screens the
 * detail opens, a feed whose author account is gone, and deleting a comment and then the feed
 * while the wall still lists it. Each case starts from store rows, drives views by clicks, and
 * waits on list sizes or a finishing screen before asserting.
 */
package com.elnevik.features.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.features.dynamic.activity.DynamicInfoActivity;
import com.elnevik.features.dynamic.activity.PublishCommentActivity;
import com.elnevik.features.dynamic.activity.ReplyCommentActivity;
import com.elnevik.features.dynamic.activity.SelectedPreViewActivity;
import com.elnevik.features.dynamic.fragment.DynamicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The feed detail, and commenting or replying on it. */
public class DetailTest extends DynamicTestCase {

    /**
     * Set by detail() so tests can compare ids against the other user and the feed it built.
     */
    private JSONObject bee;
    private JSONObject feed;

    /**
     * Builds a feed of mine with one picture, one favourite and one comment from a second user,
     * opens its detail at list position 0, and returns once the author's name is bound.
     */
    private DynamicInfoActivity detail() {
        me = signIn("13800000001", "Me");
        bee = user("Bee");
        feed = feed(me, "my day", "http://127.0.0.1/a.jpg");
        link("favorites", bee, "feedsId", feed);
        JSONObject comment = link("comments", bee, "feedsId", feed);
        comment.put("content", "nice");
        DynamicInfoActivity detail = Robolectric.buildActivity(DynamicInfoActivity.class, new Intent()
                .putExtra("feedsId", feed.getLongValue("id")).putExtra("position", 0)).setup().get();
        until(() -> "Me".equals(text(detail.findViewById(android.R.id.content), R.id.tv_full_name)));
        return detail;
    }

    private static RecyclerView list(DynamicInfoActivity detail, int id) {
        return detail.findViewById(id);
    }

    @Test
    public void showsTheFeedWithItsListsOnTabs() {
        DynamicInfoActivity detail = detail();
        View root = detail.findViewById(android.R.id.content);
        assertEquals("my day", text(root, R.id.tv_content));
        assertEquals("1", text(root, R.id.tv_favorite_count));
        assertEquals("1", text(root, R.id.tv_comment_count));
        assertEquals("0", text(root, R.id.tv_like_count));
        // The delete button is expected because the signed-in user wrote the feed.
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(1, list(detail, R.id.recycler_photos).getAdapter().getItemCount());
        // Comments are the tab shown first; row() waits until the list holds exactly one row.
        assertEquals("nice", text(row(list(detail, R.id.recycler_comment), 1, 0), R.id.tv_comment_content));
        // Switching to the favourite tab hides the comment list and fills the favourite list.
        click(root, R.id.layout_favorite);
        assertEquals(View.GONE, root.findViewById(R.id.recycler_comment).getVisibility());
        assertEquals("Bee", text(row(list(detail, R.id.recycler_favorite), 1, 0), R.id.tv_full_name));
    }

    @Test
    public void favouriteAndThumbReloadTheDetail() {
        DynamicInfoActivity detail = detail();
        View root = detail.findViewById(android.R.id.content);
        // btn_report toggles the favourite here; the count goes from 1 to 2 once the detail
        // reloads.
        click(root, R.id.btn_report);
        until(() -> "2".equals(text(root, R.id.tv_favorite_count)));
        // Drains pending main-looper work from the favourite's reload before the thumb click.
        idle();
        click(root, R.id.btn_thumb);
        until(() -> "1".equals(text(root, R.id.tv_like_count)));
        assertEquals("Me", text(row(list(detail, R.id.recycler_like), 1, 0), R.id.tv_full_name));
        row(list(detail, R.id.recycler_photos), 1, 0).performClick();
        // The preview receives the feed's single picture url.
        assertEquals(1, ((List<?>) next(detail, SelectedPreViewActivity.class).getSerializableExtra("urls")).size());
    }

    @Test
    public void commentAndReplyReloadTheDetail() {
        DynamicInfoActivity detail = detail();
        // btn_more opens the comment publisher for this feed.
        click(detail.findViewById(android.R.id.content), R.id.btn_more);
        Intent intent = next(detail, PublishCommentActivity.class);
        PublishCommentActivity publish = Robolectric.buildActivity(PublishCommentActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.et_reply_dynamic)).setText("thanks all");
        click(publish.findViewById(android.R.id.content), R.id.tv_send);
        until(publish::isFinishing);
        // Waits for the reload that shows the new comment as a second row.
        row(list(detail, R.id.recycler_comment), 2, 0);

        // Tapping row 0, the other user's comment, opens the reply screen aimed at that user.
        row(list(detail, R.id.recycler_comment), 2, 0).performClick();
        intent = next(detail, ReplyCommentActivity.class);
        assertEquals(bee.getLongValue("id"), intent.getLongExtra("toUserId", 0));
        ReplyCommentActivity reply = Robolectric.buildActivity(ReplyCommentActivity.class, intent).setup().get();
        EditText input = reply.findViewById(R.id.et_reply_dynamic);
        assertEquals("回复Bee:", input.getHint().toString());
        input.setText("you too");
        click(reply.findViewById(android.R.id.content), R.id.tv_send);
        until(reply::isFinishing);
        // The reply is the third row, shown with the reply prefix and the target's name before its
        // text.
        View row = row(list(detail, R.id.recycler_comment), 3, 2);
        assertEquals("回复Bee:you too", text(row, R.id.tv_comment_content));
        // Exactly one stored comment targets that user: the reply, since the first comment has no
        // toUserId.
        assertEquals(1, backend.store.where("comments", c -> c.getLongValue("toUserId") == bee.getLongValue("id")).size());
    }

    @Test
    public void anAuthorWhoseAccountIsGoneOpensNothing() {
        me = signIn("13800000001", "Me");
        JSONObject bee = user("Bee");
        JSONObject feed = feed(bee, "bee's day");
        link("comments", bee, "feedsId", feed).put("content", "by bee");
        // The author is deleted after the feed and comment exist, so the detail loads rows whose
        // user is missing.
        backend.store.delete("users", bee.getLongValue("id"));
        DynamicInfoActivity detail = Robolectric.buildActivity(DynamicInfoActivity.class, new Intent()
                .putExtra("feedsId", feed.getLongValue("id"))).setup().get();
        row(list(detail, R.id.recycler_comment), 1, 0).performClick();
        click(detail.findViewById(android.R.id.content), R.id.iv_avatar);
        // Neither the comment tap nor the avatar tap may start a screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void deletesMyCommentAndMyFeedWhichLeavesTheWall() {
        DynamicFragment wall;
        me = signIn("13800000001", "Me");
        JSONObject feed = feed(me, "to go");
        JSONObject comment = link("comments", me, "feedsId", feed);
        comment.put("content", "mine");
        wall = wall();
        // The detail is opened from the wall so the wall's list can be checked after the feed is
        // deleted.
        row(wall.getView().findViewById(R.id.recycler_work_circle), 1, 0).performClick();
        Intent intent = next(wall.getActivity(), DynamicInfoActivity.class);
        DynamicInfoActivity detail = Robolectric.buildActivity(DynamicInfoActivity.class, intent).setup().get();
        row(list(detail, R.id.recycler_comment), 1, 0).performClick();
        // Tapping my own comment asks for confirmation; confirm() accepts it and the comment is
        // deleted.
        confirm();
        until(() -> list(detail, R.id.recycler_comment).getAdapter().getItemCount() == 0);
        assertEquals(0, count("comments", "feedsId", feed));

        click(detail.findViewById(android.R.id.content), R.id.btn_delete);
        confirm();
        until(detail::isFinishing);
        assertTrue(backend.store.table("feeds").isEmpty());
        // The wall, still alive in its host, must drop the deleted feed's row.
        assertEquals(0, ((RecyclerView) wall.getView().findViewById(R.id.recycler_work_circle)).getAdapter().getItemCount());
    }
}
