/*
 * Drives the work circle's secondary screens against rows placed in the backend store: composing a
 * feed with picked pictures, a user's own feed list with header, toggles, paging and background
 * change, fan and follow lists with following back and unfollowing, the favourite list, toggles
 * the server refuses after the feed is deleted, and the picture preview's save and close gestures.
 * Picked pictures reach a screen as an activity result carrying an outputList of file paths, and
 * each check waits on store counts, list sizes or toasts before asserting.
 */
package com.elnevik.features.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.dynamic.activity.DynamicInfoActivity;
import com.elnevik.features.dynamic.activity.DynamicListActivity;
import com.elnevik.features.dynamic.activity.FansListActivity;
import com.elnevik.features.dynamic.activity.FavoriteListActivity;
import com.elnevik.features.dynamic.activity.FollowListActivity;
import com.elnevik.features.dynamic.activity.SelectedPreViewActivity;
import com.elnevik.features.dynamic.activity.SendDynamicActivity;
import com.elnevik.features.dynamic.fragment.DynamicFragment;
import com.elnevik.features.user.person.PersonHomeActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Sending a feed, a user's feeds, fans and follows, favourites, preview. */
public class ScreensTest extends DynamicTestCase {

    /**
     * Builds the screen through its whole start-up with the given intent.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Shapes an image selector result: file paths under outputList, as the send and list screens
     * read them.
     */
    private static Intent picked(String... paths) {
        return new Intent().putStringArrayListExtra("outputList", new ArrayList<>(Arrays.asList(paths)));
    }

    @Test
    public void sendsATextWithPictures() throws Exception {
        me = signIn("13800000001", "Me");
        DynamicFragment wall = wall();
        click(wall.getView(), R.id.btn_send_dynamic);
        SendDynamicActivity send = open(SendDynamicActivity.class, next(wall.getActivity(), SendDynamicActivity.class));
        ((EditText) send.findViewById(R.id.et_send_dynamic)).setText("sunny");
        // Row 0 is the add tile; tapping it opens the image selector.
        row(send.findViewById(R.id.recycler_photo), 1, 0).performClick();
        Intent selector = next(send, ImageSelectorActivity.class);
        shadowOf(send).receiveResult(selector, Activity.RESULT_OK, picked(pictureFile("a.png"), pictureFile("b.png")));
        // Two pictures plus the add tile make three rows.
        row(send.findViewById(R.id.recycler_photo), 3, 2);
        // Deleting the first picture leaves one picture and the add tile.
        click(row(send.findViewById(R.id.recycler_photo), 3, 0), R.id.iv_delete);
        row(send.findViewById(R.id.recycler_photo), 2, 0);
        click(send.findViewById(android.R.id.content), R.id.tv_send);
        until(send::isFinishing);
        // The send screen reports success to its caller with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        JSONObject feed = backend.store.table("feeds").get(0);
        assertEquals("sunny", feed.getString("content"));
        assertEquals(me.getLongValue("id"), feed.getLongValue("userId"));
        // Only the remaining picture is sent.
        assertEquals(1, feed.getJSONArray("pictures").size());
    }

    @Test
    public void myFeedsWithHeaderTogglesAndANewBackground() throws Exception {
        me = signIn("13800000001", "Me");
        // Set before the screen opens so the header shows it.
        me.put("signature", "hello world");
        JSONObject feed = feed(me, "today's");
        DynamicListActivity screen = open(DynamicListActivity.class, new Intent().putExtra("userId", me.getLongValue("id")));
        View root = screen.findViewById(android.R.id.content);
        until(() -> "Me".equals(text(root, R.id.mTvNickName)));
        assertEquals("hello world", text(root, R.id.mTvSignature));
        View row = row(screen.findViewById(R.id.mRecyclerDynamic), 1, 0);
        // A feed created now shows the today label rather than a date.
        assertEquals("今天", text(row, R.id.mTvDynamicDate));
        assertEquals("today's", text(row, R.id.mTvContent));
        click(row, R.id.mIvFavorite);
        until(() -> count("favorites", "feedsId", feed) == 1);
        // The row is fetched again since the favourite may have rebound it.
        click(row(screen.findViewById(R.id.mRecyclerDynamic), 1, 0), R.id.mIvThumbUp);
        until(() -> count("thumbs", "feedsId", feed) == 1);
        row(screen.findViewById(R.id.mRecyclerDynamic), 1, 0).performClick();
        assertEquals(feed.getLongValue("id"), next(screen, DynamicInfoActivity.class).getLongExtra("feedsId", 0));

        click(root, R.id.mIvBgPerson);
        // The background tap offers a list dialog; item 0 opens the image selector.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items, 0, 0);
        idle();
        Intent selector = next(screen, ImageSelectorActivity.class);
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, picked(pictureFile("bg.png")));
        // The new background shows up as a backgroundImage field on the signed-in user's object.
        until(() -> me.getString("backgroundImage") != null);
    }

    @Test
    public void fansAndFollowsWithFollowingBackAndUnfollowing() {
        me = signIn("13800000001", "Me");
        JSONObject bee = user("Bee");
        JSONObject cee = user("Cee");
        link("follows", bee, "followUserId", me);
        link("follows", cee, "followUserId", me);
        link("follows", me, "followUserId", cee);
        FansListActivity fans = open(FansListActivity.class, new Intent().putExtra("userId", me.getLongValue("id")));
        // Bee is row 1 with the plain follow icon; Cee at row 0 shows the mutual icon.
        View beeRow = row(fans.findViewById(R.id.recycler_fans), 2, 1);
        assertEquals("Bee", text(beeRow, R.id.tv_name));
        assertEquals(R.mipmap.ic_follow, icon(beeRow, R.id.iv_follow_status));
        assertEquals(R.mipmap.bg_local_follow_each, icon(row(fans.findViewById(R.id.recycler_fans), 2, 0), R.id.iv_follow_status));
        click(beeRow, R.id.iv_follow_status);
        // Following back adds one follow row pointing at Bee.
        until(() -> count("follows", "followUserId", bee) == 1);
        click(row(fans.findViewById(R.id.recycler_fans), 2, 0), R.id.iv_follow_status);
        // Unfollowing a mutual contact asks first; once confirmed my follow of Cee is removed.
        confirm();
        until(() -> count("follows", "followUserId", cee) == 0);
        click(row(fans.findViewById(R.id.recycler_fans), 2, 1), R.id.tv_name);
        assertEquals(bee.getLongValue("id"), next(fans, PersonHomeActivity.class).getLongExtra("userId", 0));

        FollowListActivity follows = open(FollowListActivity.class, new Intent().putExtra("userId", me.getLongValue("id")));
        View row = row(follows.findViewById(R.id.idfansList), 1, 0);
        assertEquals("Bee", text(row, R.id.userNamme));
        assertEquals(R.drawable.both_fellow, icon(row, R.id.idfollow));
        click(row, R.id.idaddess);
        // The address view opens the company screen with the followed user's company 11.
        assertEquals(11L, next(follows, CompanyActivity.class).getLongExtra("companyId", 0));
        click(row, R.id.idfollow);
        // Unfollowing here also asks for confirmation.
        confirm();
        until(() -> count("follows", "followUserId", bee) == 0);
    }

    @Test
    public void aFanOrFollowWhoseAccountIsGoneIsLeftAsItIs() {
        me = signIn("13800000001", "Me");
        JSONObject fan = user("Fan");
        link("follows", fan, "followUserId", me);
        link("follows", me, "followUserId", user("Idol"));
        // Every user but me is removed, while the follow rows stay.
        backend.store.table("users").removeIf(u -> u.getLongValue("id") != me.getLongValue("id"));
        FansListActivity fans = open(FansListActivity.class, new Intent().putExtra("userId", me.getLongValue("id")));
        View row = row(fans.findViewById(R.id.recycler_fans), 1, 0);
        click(row, R.id.iv_follow_status);
        // The tap changes nothing: the same icon and no follow row for the missing fan.
        assertEquals(R.mipmap.ic_follow, icon(row, R.id.iv_follow_status));
        assertEquals(0, count("follows", "followUserId", fan));
        FollowListActivity follows = open(FollowListActivity.class, new Intent().putExtra("userId", me.getLongValue("id")));
        click(row(follows.findViewById(R.id.idfansList), 1, 0), R.id.idfollow);
        // No confirmation dialog opens for a followed user whose account is gone.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void myFavouritesWithTogglesAndTaps() {
        me = signIn("13800000001", "Me");
        JSONObject feed = feed(user("Bee"), "saved");
        link("favorites", me, "feedsId", feed);
        FavoriteListActivity favorites = open(FavoriteListActivity.class, new Intent());
        View row = row(favorites.findViewById(R.id.recycler_work_circle), 1, 0);
        assertEquals("saved", text(row, R.id.tv_msg_info));
        assertEquals("Bee", text(row, R.id.tv_user_name));
        click(row, R.id.iv_like);
        // The like view adds a thumb row for the feed.
        until(() -> count("thumbs", "feedsId", feed) == 1);
        click(row(favorites.findViewById(R.id.recycler_work_circle), 1, 0), R.id.iv_fav);
        // The favourite view removes the only favourite row, yet the list still holds one row.
        until(() -> count("favorites", "feedsId", feed) == 0);
        row(favorites.findViewById(R.id.recycler_work_circle), 1, 0).performClick();
        // The detail receives list position 0.
        assertEquals(0, next(favorites, DynamicInfoActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void mySecondFeedsScreenLeavesTheFirstOnesPaging() {
        me = signIn("13800000001", "Me");
        // 41 feeds: two full pages of 20 and one left over.
        for (int i = 0; i < 41; i++) {
            feed(me, "feed " + i);
        }
        DynamicListActivity first = open(DynamicListActivity.class, new Intent().putExtra("userId", me.getLongValue("id")));
        View list = first.findViewById(R.id.mRecyclerDynamic);
        row(list, 20, 0);
        // Loads the second page, giving 40 rows.
        first.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The avatar opens another list screen for the same user, which loads its own first page.
        click(row(list, 40, 0), R.id.mIvUserAvatar);
        row(open(DynamicListActivity.class, next(first, DynamicListActivity.class)).findViewById(R.id.mRecyclerDynamic), 20, 0);
        // The first screen must still go on to its third page, so the 41st feed arrives; row 0
        // being the last feed created shows newest-first order.
        first.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        assertEquals("feed 40", text(row(list, 41, 0), R.id.mTvContent));
    }

    /** Taps a toggle on the list's one row, waits for the server's refusal, and answers the row. */
    private View refused(View list, int toggle, String toast) {
        // The toast marks the server's answer; the row is then read again since it may have been
        // rebound.
        click(row(list, 1, 0), toggle);
        until(() -> toast.equals(latestToast()));
        return row(list, 1, 0);
    }

    @Test
    public void refusedTogglesGoBackOnMyFeedsAndFavourites() {
        me = signIn("13800000001", "Me");
        JSONObject feed = feed(me, "gone");
        link("favorites", me, "feedsId", feed);
        View mine = open(DynamicListActivity.class, new Intent().putExtra("userId", me.getLongValue("id")))
                .findViewById(R.id.mRecyclerDynamic);
        View saved = open(FavoriteListActivity.class, new Intent()).findViewById(R.id.recycler_work_circle);
        // The favourite list's star is captured before any refusal so it can be compared after.
        int star = icon(row(saved, 1, 0), R.id.iv_fav);
        row(mine, 1, 0);
        // Deleting the feed after both lists loaded makes every toggle below fail on the server.
        backend.store.delete("feeds", feed.getLongValue("id"));

        // On refusal the favourite stays checked with count 1, and the thumb returns to unliked
        // with count 0.
        assertEquals(R.mipmap.collection_checked, icon(refused(mine, R.id.mIvFavorite, "收藏失败"), R.id.mIvFavorite));
        assertEquals("1", text(row(mine, 1, 0), R.id.mTvFavorite));
        assertEquals(R.mipmap.support, icon(refused(mine, R.id.mIvThumbUp, "点赞失败"), R.id.mIvThumbUp));
        assertEquals("0", text(row(mine, 1, 0), R.id.mTvThumbUp));
        // The favourites screen likewise restores its star and counts.
        assertEquals(star, icon(refused(saved, R.id.iv_fav, "收藏失败"), R.id.iv_fav));
        assertEquals("1", text(row(saved, 1, 0), R.id.tv_fav));
        assertEquals(R.drawable.comment_like, icon(refused(saved, R.id.iv_like, "点赞失败"), R.id.iv_like));
        assertEquals("0", text(row(saved, 1, 0), R.id.tv_like));
    }

    /** Presses the preview's current picture: a long press (held past the timeout) or a tap. */
    private void press(SelectedPreViewActivity preview, boolean longPress) {
        View image = current(preview);
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        if (longPress) {
            // With no up event, idling the main looper one second passes the long-press timeout,
            // so the long-press handling runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } else {
            // An up 50 ms after the down makes a tap; the idle then runs whatever the tap queued.
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static View current(SelectedPreViewActivity preview) {
        ViewPager pager = ((com.elnevik.features.dynamic.banner.PreViewImageBanner) preview.findViewById(R.id.banner)).getViewPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager keeps neighbouring pages as children; the one whose left edge equals the
            // scroll offset is on screen.
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.img_banner_selected);
            }
        }
        throw new AssertionError("no current page");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewOpensAtThePositionSavesOnLongPressAndClosesOnTap() throws Exception {
        // The file is stored in the backend and its url becomes the second preview entry; the
        // first entry's url points at nothing.
        String url = backend.store.saveFile(backend, "p.png", Files.readAllBytes(new File(pictureFile("p.png")).toPath()));
        SelectedPreViewActivity preview = open(SelectedPreViewActivity.class, new Intent()
                .putExtra("urls", new ArrayList<>(Arrays.asList("http://127.0.0.1/none.png", url))).putExtra("position", 1));
        // Opening at position 1 shows the stored picture first.
        assertEquals(1, ((com.elnevik.features.dynamic.banner.PreViewImageBanner) preview.findViewById(R.id.banner))
                .getViewPager().getCurrentItem());
        press(preview, true);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the long-press dialog saves the picture.
        items.performItemClick(items, 0, 0);
        File dir = new File(Environment.getExternalStorageDirectory(), "Elnevik");
        // Saving writes exactly one file into an Elnevik directory of external storage.
        until(() -> dir.list() != null && dir.list().length == 1);
        until(() -> "保存成功".equals(latestToast()));
        press(preview, false);
        // A tap closes the preview.
        assertTrue(preview.isFinishing());
    }
}
