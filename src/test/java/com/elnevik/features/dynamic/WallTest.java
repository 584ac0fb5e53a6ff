/*
 * Drives the work circle wall fragment through the shared DynamicTestCase helpers. Each test seeds
 * users, follows and feeds in the backend store, builds the wall with wall(), then reads rows of
 * its recycler and taps views inside them. The row helper is given the number of rows the list
 * should hold and the position to read, and until waits for asynchronous loads to land. The tests
 * cover paging, the follows filter, favourite and thumb toggles that roll back when the backend
 * refuses, the screens each part of a row opens, and how EventBus events and a returned send
 * screen reshape the list.
 */
package com.elnevik.features.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.eventbus.model.EventFeedBean;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.dynamic.activity.DynamicInfoActivity;
import com.elnevik.features.dynamic.activity.DynamicListActivity;
import com.elnevik.features.dynamic.activity.SelectedPreViewActivity;
import com.elnevik.features.dynamic.activity.SendDynamicActivity;
import com.elnevik.features.dynamic.fragment.DynamicFragment;
import com.elnevik.features.dynamic.model.FeedBean;
import com.elnevik.features.user.person.PersonHomeActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

/** The work circle wall (DynamicFragment), as the main screen hosts it. */
public class WallTest extends DynamicTestCase {

    /**
     * Reads the recycler from the wall's current view on each call, so every assertion sees the
     * list as it stands after the latest load or event.
     */
    private View list(DynamicFragment wall) {
        return wall.getView().findViewById(R.id.recycler_work_circle);
    }

    @Test
    public void pagesAndFiltersMyFollows() {
        me = signIn("13800000001", "Me");
        JSONObject bee = user("Bee");
        JSONObject cee = user("Cee");
        // Only the first author is followed, so the second author's twenty feeds are the ones the
        // follows filter must drop.
        link("follows", me, "followUserId", bee);
        feed(bee, "bee's");
        // Twenty feeds from the unfollowed author plus one from the followed author make 21, one
        // more than the first page shows. The newest, "cee 19", heads page one, and the oldest,
        // "bee's", is left for the next page.
        for (int i = 0; i < 20; i++) {
            feed(cee, "cee " + i);
        }
        DynamicFragment wall = wall();
        assertEquals("cee 19", text(row(list(wall), 20, 0), R.id.fci_content));
        // A bottom pull loads the next page and appends it, so the count becomes 21 and the oldest
        // feed lands at position 20.
        wall.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        assertEquals("bee's", text(row(list(wall), 21, 20), R.id.fci_content));

        View root = wall.getView();
        // Tapping the title opens the filter panel. Picking my follows retitles and closes it,
        // then reloads with only the followed author's single feed.
        click(root, R.id.tv_choose_title);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_choose_dynamic).getVisibility());
        click(root, R.id.btn_my_dynamic);
        assertEquals("我的关注", text(root, R.id.tv_choose_title));
        assertEquals(View.GONE, root.findViewById(R.id.ll_choose_dynamic).getVisibility());
        assertEquals("bee's", text(row(list(wall), 1, 0), R.id.fci_content));
    }

    @Test
    public void favouriteAndThumbChangeTheRowAndGoBackWhenRefused() {
        me = signIn("13800000001", "Me");
        JSONObject feed = feed(user("Bee"), "hello");
        DynamicFragment wall = wall();
        // The star icon is checked at once after the tap, while the count text is awaited, because
        // the count only changes after the request returns.
        click(row(list(wall), 1, 0), R.id.fci_fav);
        assertEquals(R.drawable.btn_star_pressed, icon(row(list(wall), 1, 0), R.id.fci_fav));
        until(() -> "1".equals(text(row(list(wall), 1, 0), R.id.fci_fav_cnt)));
        assertEquals(1, count("favorites", "feedsId", feed));
        click(row(list(wall), 1, 0), R.id.fci_thumb);
        until(() -> "1".equals(text(row(list(wall), 1, 0), R.id.fci_thumb_cnt)));
        assertEquals(R.drawable.btn_thumbs_up_pressed, icon(row(list(wall), 1, 0), R.id.fci_thumb));
        assertEquals(1, count("thumbs", "feedsId", feed));

        // Deleting the feed from the store makes the next favourite request fail. The row must
        // then return to its earlier state: the star is still pressed, the count is still 1, and a
        // failure toast is shown.
        backend.store.delete("feeds", feed.getLongValue("id"));
        click(row(list(wall), 1, 0), R.id.fci_fav);
        until(() -> "收藏失败".equals(latestToast()));
        assertEquals(R.drawable.btn_star_pressed, icon(row(list(wall), 1, 0), R.id.fci_fav));
        assertEquals("1", text(row(list(wall), 1, 0), R.id.fci_fav_cnt));
    }

    @Test
    public void rowsOpenTheirScreensAndASentFeedShowsOnTop() {
        me = signIn("13800000001", "Me");
        JSONObject bee = user("Bee");
        // My feed carries two pictures so the picture grid has a second cell to tap. The other
        // author's feed is inserted later and sits above it at position 0.
        JSONObject mine = feed(me, "mine", "http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg");
        feed(bee, "bee's");
        DynamicFragment wall = wall();
        Activity host = wall.getActivity();

        click(row(list(wall), 2, 0), R.id.fci_avatar);
        assertEquals(bee.getLongValue("id"), next(host, PersonHomeActivity.class).getLongExtra("userId", 0));
        click(row(list(wall), 2, 1), R.id.fci_name);
        assertEquals(me.getLongValue("id"), next(host, DynamicListActivity.class).getLongExtra("userId", 0));
        click(row(list(wall), 2, 1), R.id.fci_des);
        assertEquals(11L, next(host, CompanyActivity.class).getLongExtra("companyId", 0));
        row(list(wall), 2, 1).performClick();
        Intent detail = next(host, DynamicInfoActivity.class);
        assertEquals(mine.getLongValue("id"), detail.getLongExtra("feedsId", 0));
        // Along with the feed id, the detail request carries the row's position, here 1.
        assertEquals(1, detail.getIntExtra("position", -1));
        RecyclerView pictures = row(list(wall), 2, 1).findViewById(R.id.gv_picture);
        // Tapping the second picture hands the preview screen both URLs and the tapped index, 1.
        row(pictures, 2, 1).performClick();
        Intent preview = next(host, SelectedPreViewActivity.class);
        assertEquals(2, ((List<?>) preview.getSerializableExtra("urls")).size());
        assertEquals(1, preview.getIntExtra("position", -1));

        click(wall.getView(), R.id.btn_send_dynamic);
        Intent send = next(host, SendDynamicActivity.class);
        // The new feed is stored before the send screen's OK result arrives. The reload that
        // result triggers therefore finds three feeds, with the new one first.
        feed(me, "just sent");
        shadowOf(host).receiveResult(send, Activity.RESULT_OK, null);
        until(() -> list(wall).getVisibility() == View.VISIBLE && "just sent".equals(text(row(list(wall), 3, 0), R.id.fci_content)));
    }

    @Test
    public void feedEventsReplaceOrRemoveARowWhoseNextRowStillOpensAnd3006Reloads() {
        me = signIn("13800000001", "Me");
        JSONObject bee = user("Bee");
        feed(bee, "first");
        feed(bee, "second");
        DynamicFragment wall = wall();
        // Waits until both rows are shown before any event is posted.
        row(list(wall), 2, 0);
        EventFeedBean event = new EventFeedBean();
        FeedBean changed = new FeedBean();
        changed.setContent("changed");
        event.setFeedBean(changed);
        // Code 3004 carries a changed feed. The wall shows its content in place of row 0 with the
        // count unchanged, and no reload happens.
        event.setCode(3004);
        EventBus.getDefault().post(event);
        assertEquals("changed", text(row(list(wall), 2, 0), R.id.fci_content));
        // The same event with code 3003 removes a row, leaving one: the older feed "first"
        // remains.
        event.setCode(3003);
        EventBus.getDefault().post(event);
        assertEquals("first", text(row(list(wall), 1, 0), R.id.fci_content));
        // After the removal, the remaining row must report position 0 to the detail screen, not
        // its old position 1, so positions are renumbered.
        click(row(list(wall), 1, 0), R.id.fci_comment_btn);
        assertEquals(0, next(wall.getActivity(), DynamicInfoActivity.class).getIntExtra("position", -1));
        feed(bee, "third");
        // Event 3006 makes the wall reload from the store, which puts the third feed on top of
        // three rows.
        EventBus.getDefault().post(new EventMessageBean(3006, null, true));
        assertEquals("third", text(row(list(wall), 3, 0), R.id.fci_content));
    }
}
