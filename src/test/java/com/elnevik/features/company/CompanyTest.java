/*
 * Tests a company's page and its full news list against the Backend's companyNews table. Company
 * 11 gets 12 items, so a page of 10 leaves 2 for the second load, and company 12 gets one. It
 * covers newest-first order, paging by bottom refresh, reloading on code 3021, the publish button
 * that only an admin sees, and the company page closing itself when the server cannot be reached.
 */
package com.elnevik.features.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.features.account.ParkTestCase;
import com.elnevik.R;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.company.activity.CompanyNewsActivity;
import com.elnevik.features.information.InfoDetailActivity;
import com.elnevik.features.information.InformationReleaseActivity;
import com.elnevik.utils.SharedPreferencesUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


/** A company's page with its news, and its full news list. */
public class CompanyTest extends ParkTestCase {

    @Before
    public void setUp() {
        // Signed in as an ordinary user of company 11, the company that most of the news below
        // belongs to.
        signIn("13800000602", "Zhao");
        // Emptied first, so the row counts below depend only on what this setup inserts.
        backend.store.table("companyNews").clear();
        for (int i = 1; i <= 12; i++) {
            news(11, "news" + i);
        }
        news(12, "other company");
    }

    private JSONObject news(long companyId, String title) {
        JSONObject row = new JSONObject();
        row.put("companyId", companyId);
        row.put("title", title);
        row.put("content", "body of " + title);
        return backend.store.insert("companyNews", row);
    }

    /**
     * The company id goes in as a long extra.
     */
    private static Intent company(long id) {
        return new Intent().putExtra("companyId", id);
    }

    private static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * The row must already be laid out, so callers idle before reading a title.
     */
    private static String rowTitle(Activity activity, int list, int position) {
        return ((TextView) ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void theCompanyPageShowsItsDetailsAndPagedNewsAndOpensANewsItem() {
        CompanyActivity page = Robolectric.buildActivity(CompanyActivity.class, company(11)).setup().get();
        // Waits for both the news list and the company's details, which arrive in separate
        // replies.
        until(() -> rows(page, R.id.recycler_news) == 10
                && "Acme Robotics".equals(((TextView) page.findViewById(R.id.tv_company)).getText().toString()));
        assertEquals("Building A, 3FA座3F301", ((TextView) page.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("机器人", ((TextView) page.findViewById(R.id.tv_industry)).getText().toString());
        assertEquals("021-55550011", ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());
        idle();
        // news12, the last item inserted, comes first.
        assertEquals("news12", rowTitle(page, R.id.recycler_news, 0));

        // The bottom refresh loads the second page: 10 + 2 = 12 rows.
        page.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        until(() -> rows(page, R.id.recycler_news) == 12);
        idle();
        RecyclerView list = page.findViewById(R.id.recycler_news);
        // Position 11 is the last row, news1, and its id reaches the detail as the long extra
        // "Id".
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(backend.store.where("companyNews", r -> "news1".equals(r.getString("title"))).get(0).getLongValue("id"),
                detail.getLongExtra("Id", 0));

        // A post deleted or added elsewhere: 3021 reloads the first page.
        news(11, "fresh");
        EventBus.getDefault().post(new EventMessageBean(3021, null, false));
        // Company 11 now has 13 items, but the reload fetches only the first page: 10 rows, with
        // fresh on top.
        until(() -> rows(page, R.id.recycler_news) == 10);
        idle();
        assertEquals("fresh", rowTitle(page, R.id.recycler_news, 0));

        click(page, R.id.btn_top_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theNewsListPagesOneCompanysNewsAndLetsAnAdminPublish() {
        // Overrides the COMMON type that signIn saved, and the screen reads it when it is created.
        SharedPreferencesUtil.getInstance().saveParam("type", "ADMIN");
        CompanyNewsActivity news = Robolectric.buildActivity(CompanyNewsActivity.class, company(11)).setup().get();
        until(() -> rows(news, R.id.recycler_company_news) == 10);
        news.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        until(() -> rows(news, R.id.recycler_company_news) == 12);
        // A top refresh starts over from the first page, so the count drops back from 12 to 10.
        news.onRefresh(SwipyRefreshLayoutDirection.TOP);
        until(() -> rows(news, R.id.recycler_company_news) == 10);

        assertEquals(View.VISIBLE, news.findViewById(R.id.tv_publish).getVisibility());
        click(news, R.id.tv_publish);
        assertEquals(InformationReleaseActivity.class.getName(),
                shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        click(news, R.id.btn_top_back);
        assertTrue(news.isFinishing());
    }

    @Test
    public void onlyAnAdminSeesPublishAndAnUnreachableServerClosesTheCompanyPage() {
        // Company 12 has a single item, and the user is still COMMON, so no publish button shows.
        CompanyNewsActivity news = Robolectric.buildActivity(CompanyNewsActivity.class, company(12)).setup().get();
        until(() -> rows(news, R.id.recycler_company_news) == 1);
        assertEquals(View.GONE, news.findViewById(R.id.tv_publish).getVisibility());

        // Stopped before the page is built, so its first load fails and the page closes itself.
        backend.stop();
        CompanyActivity page = Robolectric.buildActivity(CompanyActivity.class, company(11)).setup().get();
        until(page::isFinishing);
    }
}
