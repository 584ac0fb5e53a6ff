/*
 * Drives the notification features through Robolectric: the notice tab fragment, the notice
 * screen, the system, comment and thumb list screens, and the push broadcast receiver, all against
 * the inherited backend store. Each test seeds rows with backend.store.insert, builds a screen,
 * waits with until for its asynchronous load, and then checks views, the last-seen ids kept in
 * SharedPreferencesUtil, started intents and toasts. The Events subscriber records every
 * EventMessageBean and EventObjectBean posted on the default EventBus as a string, in arrival
 * order, so a test can assert which codes the screens and the receiver emitted. Pushes go in as
 * real broadcasts, and the main looper is drained before any assertion.
 */
package com.elnevik.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.eventbus.model.EventObjectBean;
import com.elnevik.features.dynamic.activity.DynamicInfoActivity;
import com.elnevik.features.home.MainActivity;
import com.elnevik.features.notifications.activity.CommentNotificationActivity;
import com.elnevik.features.notifications.activity.NotificationActivity;
import com.elnevik.features.notifications.activity.SystemNotificationActivity;
import com.elnevik.features.notifications.activity.ThumbNotificationActivity;
import com.elnevik.features.notifications.fragment.NotificationFragment;
import com.elnevik.features.visitor.ScreenTestCase;
import com.elnevik.utils.SharedPreferencesUtil;
import com.igexin.sdk.PushConsts;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoticesTest extends ScreenTestCase {

    /** The events the screens and the push receiver post. */
    public static class Events {
        /**
         * Filled in posting order and read from the end, so the last element is always the most
         * recent event.
         */
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(EventMessageBean e) {
            // Recorded as code and success flag, for example 3011:true, so assertions compare
            // plain strings instead of event objects.
            seen.add(e.getCode() + ":" + e.isSuccess());
        }

        @Subscribe
        public void on(EventObjectBean e) {
            // Recorded as code and the payload's simple class name, for example
            // 3012:NotificationBean, so the test never depends on the payload's contents.
            seen.add(e.getCode() + ":" + e.getObject().getClass().getSimpleName());
        }
    }

    final Events events = new Events();
    /**
     * Ids of the signed-in user, a second user and a feed owned by the signed-in user, set again
     * before every test.
     */
    long me;
    long other;
    long feed;

    @Before
    public void data() {
        me = signIn("13800000001", "Zhang Wei").getLongValue("id");
        other = backend.store.insert("users", row("fullName", "Li Lei", "gender", "WOMAN")).getLongValue("id");
        feed = backend.store.insert("feeds", row("userId", me, "content", "今天的园区很美")).getLongValue("id");
        // Registered only after the seed rows exist, so nothing recorded comes from setup.
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        // The default bus outlives a test instance, so without this an earlier test's subscriber
        // would keep collecting later tests' events.
        EventBus.getDefault().unregister(events);
    }

    /**
     * Builds a row from alternating key and value arguments; keys must be Strings, and an odd
     * argument count throws on the missing value.
     */
    static JSONObject row(Object... pairs) {
        JSONObject row = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /**
     * Every comment goes on the signed-in user's feed, so only the author varies.
     */
    JSONObject comment(long by, String content) {
        return backend.store.insert("comments", row("feedsId", feed, "userId", by, "content", content));
    }

    /**
     * Sends the push SDK's message-data broadcast limited to the app's package, as the receiver
     * expects, with the payload as bytes.
     */
    void push(String payload) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushConsts.ACTION)
                .setPackage("com.elnevik").putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA)
                .putExtra(PushConsts.KEY_PAYLOAD, payload.getBytes()));
        // The receiver runs on the main looper, so draining it here lets callers assert right
        // after push returns.
        idle();
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    int dot(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void noticeTabShowsTheLatestRowsLightsNewerOnesAndOpensTheirLists() {
        comment(other, "写得好");
        // Inserted after the other user's comment, so if own comments counted this would be the
        // newest row; the later assertion that the row shows the other comment proves they are
        // skipped.
        comment(me, "my own reply is not a notice");
        backend.store.insert("thumbs", row("feedsId", feed, "userId", other));
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NotificationFragment tab = new NotificationFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        // The rows load asynchronously, and the thumb row is the one this test waits on before
        // checking the others.
        until(() -> text(root, R.id.tv_thumb_content).equals("Li Lei赞了你"));
        assertEquals("本周五下午3点进行消防演练，请各公司配合。", text(root, R.id.tv_system_content));
        assertEquals("写得好", text(root, R.id.tv_comment_content));
        assertEquals("刚刚", text(root, R.id.tv_comment_time));
        assertEquals(View.INVISIBLE, dot(root, R.id.iv_system_point));
        // Opening the tab marks the newest system notice, which comes from the store's starting
        // rows, as seen, so its dot stays hidden and that id, 302, is stored.
        assertEquals(302L, SharedPreferencesUtil.getInstance().getLong("last_system_notification_id", -1));

        // A notice newer than the stored id; posting code 3017 makes the tab reload, and the
        // higher id lights the system dot.
        long id = backend.store.insert("notices", row("title", "新规", "content", "停车新规")).getLongValue("id");
        EventBus.getDefault().post(new EventMessageBean(3017, null, false));
        until(() -> dot(root, R.id.iv_system_point) == View.VISIBLE);
        assertEquals("停车新规", text(root, R.id.tv_system_content));
        assertEquals(View.INVISIBLE, dot(root, R.id.iv_comment_point));
        // The tab also announces the unseen system notice with 3011 and success true.
        assertEquals("3011:true", events.seen.get(events.seen.size() - 1));

        // Opening the system list clears the dot, stores the new id as seen and posts 3011 with
        // success false.
        click(root.findViewById(R.id.layout_system));
        assertEquals(View.INVISIBLE, dot(root, R.id.iv_system_point));
        assertEquals(id, SharedPreferencesUtil.getInstance().getLong("last_system_notification_id", -1));
        assertEquals("3011:false", events.seen.get(events.seen.size() - 1));
        assertEquals(SystemNotificationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(root.findViewById(R.id.layout_comment));
        assertEquals(CommentNotificationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(root.findViewById(R.id.layout_thumb));
        assertEquals(ThumbNotificationActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The thumb row and its dot update straight from the push payload, with no reload from the
        // store.
        push("{\"type\":\"THUMB\",\"content\":\"有人赞了你\",\"businessContent\":\"Han Meimei赞了你\",\"businessId\":77,"
                + "\"businessTime\":" + System.currentTimeMillis() + "}");
        assertEquals("Han Meimei赞了你", text(root, R.id.tv_thumb_content));
        assertEquals(View.VISIBLE, dot(root, R.id.iv_thumb_point));
        click(root.findViewById(R.id.layout_thumb));
        // Opening the thumb list stores the pushed businessId, 77, as the last seen thumb.
        assertEquals(77L, SharedPreferencesUtil.getInstance().getLong("last_thumb_notification_id", -1));
        click(root.findViewById(R.id.layout_system));
        // Opening the system list again with no newer notice leaves the stored id unchanged.
        assertEquals(id, SharedPreferencesUtil.getInstance().getLong("last_system_notification_id", -1));
    }

    @Test
    public void noticeTabStillHearsPushesAfterItsViewIsRebuilt() {
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NotificationFragment tab = new NotificationFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Detaching and attaching destroys and recreates the fragment's view while the fragment
        // itself stays.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        push("{\"type\":\"COMMENT\",\"businessContent\":\"回复了你\",\"businessId\":9,\"businessTime\":"
                + System.currentTimeMillis() + "}");
        // Reads tab.getView() again because the view from before the detach no longer exists; the
        // push must reach the rebuilt view.
        assertEquals("回复了你", text(tab.getView(), R.id.tv_comment_content));
        assertEquals(View.VISIBLE, dot(tab.getView(), R.id.iv_comment_point));
    }

    @Test
    public void noticeScreenShowsTheRowsAndOpensTheirLists() {
        // With the last-seen comment id stored as 1, the comment inserted next counts as unseen,
        // so its dot should show.
        SharedPreferencesUtil.getInstance().saveParam("last_comment_notification_id", 1L);
        comment(other, "赞同");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        until(() -> text(root, R.id.tv_comment_content).equals("赞同"));
        assertEquals("通知", text(root, R.id.tv_title));
        assertEquals(View.VISIBLE, dot(root, R.id.iv_comment_point));
        assertEquals(View.INVISIBLE, dot(root, R.id.iv_system_point));
        // Opening the screen with no unseen system notice posts 3011 with success false.
        assertTrue(events.seen.contains("3011:false"));
        click(root.findViewById(R.id.ll_comment_notification));
        assertEquals(View.INVISIBLE, dot(root, R.id.iv_comment_point));
        assertEquals(CommentNotificationActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        click(root.findViewById(R.id.ll_system_notification));
        assertEquals(SystemNotificationActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        click(root.findViewById(R.id.btn_top_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void systemNoticesArePagedDatedAndFoldLongText() {
        long now = System.currentTimeMillis();
        backend.store.insert("notices", row("title", "昨日", "content", "x", "gmtCreated", now - 24 * 3600 * 1000L));
        for (int i = 0; i < 9; i++) {
            backend.store.insert("notices", row("title", "N" + i, "content", "c" + i));
        }
        SystemNotificationActivity screen = Robolectric.buildActivity(SystemNotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_system_notification);
        // The first load stops at 10 rows, the nine new notices and the one from yesterday, newest
        // first, so N8 comes first and yesterday's row is last.
        until(() -> count(list) == 10);
        assertTrue(events.seen.contains("3017:false"));
        assertEquals("Acme通知", text(screen, R.id.tv_title));
        View today = row(list, 0);
        assertEquals("N8", text(today, R.id.tv_notification_title));
        assertEquals("今天", text(today, R.id.tv_time_word));
        // Today's and yesterday's rows show a word label and hide the numeric date.
        assertEquals(View.GONE, today.findViewById(R.id.tv_time).getVisibility());
        assertEquals("昨天", text(row(list, 9), R.id.tv_time_word));

        // Loading from the bottom adds the store's two older notices; those show day and month
        // digits instead of a word.
        screen.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        until(() -> count(list) == 12);
        View old = row(list, 11);
        assertEquals("01", text(old, R.id.tv_time));
        assertEquals("5月", text(old, R.id.tv_time_e));
        assertEquals(View.GONE, old.findViewById(R.id.tv_time_word).getVisibility());
        screen.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // A further bottom load finds nothing more and only toasts, with no new rows.
        assertEquals("到底了呢", latestToast());

        TextView content = today.findViewById(R.id.tv_content);
        // The toggle switches the text between 10000 max lines, which means unfolded, and 3, which
        // means folded, and relabels itself.
        click(today.findViewById(R.id.tv_unfold));
        assertEquals("收起", text(today, R.id.tv_unfold));
        assertEquals(10000, content.getMaxLines());
        click(today.findViewById(R.id.tv_unfold));
        assertEquals(3, content.getMaxLines());

        // A top refresh reloads only the first page, so the list is back to 10 rows.
        screen.onRefresh(SwipyRefreshLayoutDirection.TOP);
        until(() -> count(list) == 10);
        // a row unfolded, then scrolled away and bound to another notice, comes back folded
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // Only a laid-out RecyclerView attaches children and recycles them on scroll; 720 by 300
        // px keeps just a few rows on screen.
        list.layout(0, 0, 720, 300);
        View first = list.getChildAt(0);
        click(first.findViewById(R.id.tv_unfold));
        // Scrolls at most 40 times 50 px, 2000 px in all, until the first child is attached again
        // and bound to a notice other than N8, meaning it was recycled.
        for (int i = 0; i < 40 && (first.getParent() == null || "N8".equals(text(first, R.id.tv_notification_title))); i++) {
            list.scrollBy(0, 50);
        }
        assertNotEquals("N8", text(first, R.id.tv_notification_title));
        // The rebound row must show the folded label and 3 max lines, so the adapter resets the
        // fold state on bind.
        assertEquals("展开通知", text(first, R.id.tv_unfold));
        assertEquals(3, ((TextView) first.findViewById(R.id.tv_content)).getMaxLines());
    }

    @Test
    public void commentsAndThumbsOnMyFeedsOpenTheFeed() {
        comment(other, "好照片");
        backend.store.insert("thumbs", row("feedsId", feed, "userId", other));
        CommentNotificationActivity comments = Robolectric.buildActivity(CommentNotificationActivity.class).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycler_comment_notification);
        until(() -> count(list) == 1);
        assertEquals("动态回复", text(comments, R.id.tv_title));
        View item = row(list, 0);
        assertEquals("Li Lei", text(item, R.id.tv_username));
        // A comment row shows the commenter, the feed's text as the first content and the comment
        // as the second.
        assertEquals("今天的园区很美", text(item, R.id.content_one));
        assertEquals("好照片", text(item, R.id.content_two));
        click(item);
        Intent open = nextStarted(comments);
        assertEquals(DynamicInfoActivity.class.getName(), open.getComponent().getClassName());
        // The feed id travels in the feedsId extra, the one the feed screen is opened with.
        assertEquals(feed, open.getLongExtra("feedsId", -1));

        ThumbNotificationActivity thumbs = Robolectric.buildActivity(ThumbNotificationActivity.class).setup().get();
        RecyclerView thumbList = thumbs.findViewById(R.id.recycler_thumb_notification);
        until(() -> count(thumbList) == 1);
        assertEquals("Li Lei", text(row(thumbList, 0), R.id.tv_comment_name));
        click(row(thumbList, 0));
        assertEquals(feed, nextStarted(thumbs).getLongExtra("feedsId", -1));
        // The single thumb is the whole list, so a bottom load only toasts.
        thumbs.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        assertEquals("到底了呢", latestToast());
    }

    @Test
    public void emptyListsShowTheEmptyView() {
        // Only notices are cleared; no comments or thumbs are seeded here, so all three lists come
        // back empty.
        backend.store.table("notices").clear();
        ThumbNotificationActivity thumbs = Robolectric.buildActivity(ThumbNotificationActivity.class).setup().get();
        until(() -> thumbs.findViewById(R.id.sl_hide_view).getVisibility() == View.VISIBLE);
        // The empty view replaces the list container rather than sitting on top of it.
        assertEquals(View.GONE, thumbs.findViewById(R.id.rl_slide_root).getVisibility());
        CommentNotificationActivity comments = Robolectric.buildActivity(CommentNotificationActivity.class).setup().get();
        until(() -> comments.findViewById(R.id.sl_hide_view).getVisibility() == View.VISIBLE);
        SystemNotificationActivity system = Robolectric.buildActivity(SystemNotificationActivity.class).setup().get();
        until(() -> system.findViewById(R.id.sl_hide_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushMessagesPostTheirEventsAndNotifyInTheBackground() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The app is not reported in the foreground yet, so this push both posts its payload event
        // and raises a status-bar notification.
        push("{\"type\":\"USER_TYPE_CHANGE\",\"content\":\"你已成为管理员\"}");
        assertEquals(Collections.singletonList("3012:NotificationBean"), events.seen);
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("你已成为管理员", shadowOf(shown).getContentText().toString());
        ShadowPendingIntent tap = shadowOf(shown.contentIntent);
        // The tap opens a two-intent stack, MainActivity first and NotificationActivity on top, so
        // pressing back from the notices lands in the main screen.
        assertEquals(NotificationActivity.class.getName(), tap.getSavedIntents()[1].getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), tap.getSavedIntents()[0].getComponent().getClassName());

        // Reports MainActivity as the running task's top activity, which the receiver treats as
        // the app being in the foreground.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.elnevik", MainActivity.class.getName());
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        // Cleared so the null check below sees only what the next push does.
        manager.cancelAll();
        events.seen.clear();
        push("{\"type\":\"USER_STATUS_CHANGE\",\"content\":\"认证通过\",\"businessContent\":\"您的认证已通过\"}");
        assertEquals("您的认证已通过", latestToast());
        // In the foreground the receiver toasts the businessContent and posts 3019, and raises no
        // notification.
        assertEquals(Collections.singletonList("3019:false"), events.seen);
        assertNull(shadowOf(manager).getNotification(0));

        events.seen.clear();
        push("{\"type\":\"NEW_EMPLOYEE\",\"businessContent\":\"新员工王芳申请加入\"}");
        // While the stored user type is not ADMIN, a new-employee push posts nothing and leaves
        // the last toast in place.
        assertTrue(events.seen.isEmpty());
        assertEquals("您的认证已通过", latestToast());
        SharedPreferencesUtil.getInstance().saveParam("type", "ADMIN");
        push("{\"type\":\"NEW_EMPLOYEE\",\"businessContent\":\"新员工王芳申请加入\"}");
        assertEquals("新员工王芳申请加入", latestToast());

        push("{\"type\":\"SYSTEM\",\"businessContent\":\"停电通知\",\"businessId\":5}");
        // The new-employee push added no events, so the list holds just what the system push
        // posted: its payload under 3011, then 3011 with success true.
        assertEquals("[3011:NotificationBean, 3011:true]", events.seen.toString());
        push("not json");
        // A payload that is not JSON ends in an error toast, not an exception.
        assertEquals("数据有误", latestToast());
    }
}
