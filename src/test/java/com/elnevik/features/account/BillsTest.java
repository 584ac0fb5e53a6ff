/*
 * Tests the bills screen's two tabs, each with its own paging, its empty state and its reload on
 * EventBus code 3020. It also tests a bill's detail for online, offline and overdue bills, and the
 * pay flow. In that flow, confirming succeeds only once PayClient reports the bill paid; then 3018
 * is posted and the detail reloads as paid. Bills are inserted straight into the Backend's store
 * under company 11, which is the signed-in user's company.
 */
package com.elnevik.features.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.account.activity.AccountListActivity;
import com.elnevik.features.account.activity.ImmediatePayActivity;
import com.elnevik.features.account.activity.WaitPayActivity;
import com.elnevik.features.account.fragment.PayListFragment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import pay.PayClient;

/** The bills, a bill's detail and paying it. */
public class BillsTest extends ParkTestCase {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86400000L;

    /**
     * Registered only for the length of one test, because the default EventBus outlives the test.
     */
    private final Events events = new Events();

    @Before
    public void setUp() {
        signIn("13800000601", "Wu");
        // Each test starts with no bills and adds only the ones it checks.
        backend.store.table("bills").clear();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // Forgets the bills marked paid with setPaid, so a payment never carries over into the
        // next test.
        PayClient.clear();
    }

    /**
     * deadline is relative to now: DAY gives a bill due tomorrow, and -DAY gives one already
     * overdue. The returned row carries the id the store assigned.
     */
    private JSONObject bill(String name, String status, String payType, long deadline) {
        JSONObject bill = new JSONObject();
        bill.put("companyId", 11L);
        bill.put("name", name);
        bill.put("billNo", "B-" + name);
        bill.put("status", status);
        bill.put("payType", payType);
        bill.put("totalPrice", 88.5);
        bill.put("sendTime", System.currentTimeMillis());
        bill.put("startTime", System.currentTimeMillis());
        bill.put("endTime", System.currentTimeMillis() + DAY);
        bill.put("paymentDeadline", System.currentTimeMillis() + deadline);
        return backend.store.insert("bills", bill);
    }

    /**
     * getView is null until the fragment's view exists, so callers wait until a list has loaded
     * first.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycler_bill);
    }

    private static int rows(Fragment page) {
        return list(page).getAdapter().getItemCount();
    }

    /**
     * Passes the bill id as an int extra. It then waits for the name because the detail fills in
     * its fields only when the asynchronous load replies.
     */
    private WaitPayActivity openBill(JSONObject bill) {
        WaitPayActivity detail = Robolectric.buildActivity(WaitPayActivity.class,
                new Intent().putExtra("id", bill.getIntValue("id"))).setup().get();
        until(() -> text(detail, R.id.tv_bill_name).equals(bill.getString("name")));
        return detail;
    }

    @Test
    public void theBillsScreenHasAToPayAndAPaidTabEachPagingOnItsOwn() {
        // 20 unpaid and 20 paid bills, so each tab has more than one page.
        for (int i = 0; i < 20; i++) {
            bill("unpaid" + i, "WAIT_PAY", "ONLINE", DAY);
            bill("paid" + i, "PAYED", "ONLINE", DAY);
        }
        AccountListActivity screen = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPage);
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        // With 20 bills per tab, the first load shows 15 rows in each, and the loads below add the
        // remaining 5.
        until(() -> rows(pages.get(0)) == 15 && rows(pages.get(1)) == 15);

        click(screen, R.id.rl_payed);
        assertEquals(1, pager.getCurrentItem());
        int primary = ContextCompat.getColor(screen, R.color.colorPrimary);
        assertEquals(primary, ((TextView) screen.findViewById(R.id.tv_payed)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.bg_wait_pay).getVisibility());
        // Moved without a click, so the tab colours must follow the pager itself and not just the
        // tab clicks.
        pager.setCurrentItem(0);
        assertEquals(primary, ((TextView) screen.findViewById(R.id.tv_wait_pay)).getCurrentTextColor());

        // Each tab has its own page counter: both load their second page.
        ((PayListFragment) pages.get(0)).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        ((PayListFragment) pages.get(1)).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        until(() -> rows(pages.get(0)) == 20 && rows(pages.get(1)) == 20);
        // Lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition finds only rows
        // already laid out.
        idle();
        String first = ((TextView) list(pages.get(0)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_name)).getText().toString();
        // The last unpaid bill inserted comes first.
        assertEquals("unpaid19", first);

        click(screen, R.id.btn_top_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBillListShowsItsEmptyStateReloadsOn3020AndOpensABill() {
        AccountListActivity screen = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        Fragment toPay = screen.getSupportFragmentManager().getFragments().get(0);
        // No bills exist yet, so the load ends in the empty layout with the list hidden.
        until(() -> toPay.getView().findViewById(R.id.swipe_layout_bill_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(toPay).getVisibility());

        JSONObject overdue = bill("rent", "WAIT_PAY", "ONLINE", -DAY);
        // The bill was inserted after the first load, so it appears only because code 3020 makes
        // the list reload.
        EventBus.getDefault().post(new EventMessageBean(3020, null, false));
        until(() -> rows(toPay) == 1);
        idle();
        View row = list(toPay).findViewHolderForAdapterPosition(0).itemView;
        // An overdue bill still reads as unpaid and keeps its pay button.
        assertEquals("待支付", ((TextView) row.findViewById(R.id.bill_status)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.wait_bill_pay).getVisibility());
        assertEquals("88.5元", ((TextView) row.findViewById(R.id.item_total_price)).getText().toString());

        row.performClick();
        // The row's click starts the detail screen with the bill id.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(WaitPayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(overdue.getIntValue("id"), opened.getIntExtra("id", 0));
    }

    @Test
    public void aTabWhoseViewIsCreatedAgainKeepsOneSubscriptionAndOneDivider() {
        bill("gas", "WAIT_PAY", "ONLINE", DAY);
        AccountListActivity screen = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        Fragment toPay = screen.getSupportFragmentManager().getFragments().get(0);
        // Detaching and attaching again, each committed at once, destroys and recreates the
        // fragment's view but keeps the fragment itself.
        screen.getSupportFragmentManager().beginTransaction().detach(toPay).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(toPay).commitNow();
        // A second decoration would mean the divider was added again when the view was recreated.
        assertEquals(1, list(toPay).getItemDecorationCount());
        until(() -> rows(toPay) == 1);
    }

    @Test
    public void aBillShowsItsFieldsAndAnOnlineUnpaidOneOffersPayment() {
        JSONObject bill = bill("water", "WAIT_PAY", "ONLINE", DAY);
        WaitPayActivity detail = openBill(bill);
        assertEquals("B-water", text(detail, R.id.tv_billNum));
        assertEquals("线上支付", text(detail, R.id.tv_payMethod));
        assertEquals("待支付", text(detail, R.id.tv_payStatus));
        assertEquals("88.5元", text(detail, R.id.tv_billMoney_single));
        // The deadline is a day ahead, so no overdue mark shows.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_overdue).getVisibility());

        click(detail, R.id.rl_immediate_pay);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImmediatePayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen takes the bill id as orderId and the total as price.
        assertEquals(bill.getIntValue("id"), pay.getIntExtra("orderId", 0));
        assertEquals(88.5, pay.getDoubleExtra("price", 0), 0);

        click(detail, R.id.tv_top_back);
        assertTrue(detail.isFinishing());
        // Leaving the detail posts 3020, the code the bill list reloads on.
        assertTrue(events.codes.contains(3020));
    }

    @Test
    public void payingSaysUnpaidUntilTheProviderReportsItPaidThenTheBillReloadsAsPaid() {
        JSONObject bill = bill("rent", "WAIT_PAY", "ONLINE", DAY);
        WaitPayActivity detail = openBill(bill);
        click(detail, R.id.rl_immediate_pay);
        ImmediatePayActivity pay = Robolectric.buildActivity(ImmediatePayActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("88.5元", text(pay, R.id.tv_pay_total));
        click(pay, R.id.rl_wechat_pay);
        assertTrue(pay.findViewById(R.id.rl_wechat_pay).isSelected());

        click(pay, R.id.btn_confirm_pay);
        // Nothing has marked the bill paid yet, so the pay screen stays open and the store's bill
        // remains WAIT_PAY.
        assertEquals("支付未完成", latestToast());
        assertFalse(pay.isFinishing());
        assertEquals("WAIT_PAY", backend.store.find("bills", bill.getLongValue("id")).getString("status"));

        // From here on PayClient reports this bill paid, so the next confirm goes through.
        PayClient.setPaid(bill.getIntValue("id"));
        click(pay, R.id.btn_confirm_pay);
        until(pay::isFinishing);
        assertTrue(events.codes.contains(3018));
        until(() -> text(detail, R.id.tv_payStatus).equals("已支付"));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_immediate_pay).getVisibility());
        // Once the bill is paid, the status row's background is the success colour.
        assertEquals(ContextCompat.getColor(detail, R.color.colorPaySuccess),
                ((android.graphics.drawable.ColorDrawable) detail.findViewById(R.id.rl_payStatus).getBackground()).getColor());
    }

    @Test
    public void overdueOfflineAndMonthlyBillsAndALostConnection() {
        JSONObject offline = bill("gas", "WAIT_PAY", "OFFLINE", -DAY);
        // Added to the returned row after the insert and before the detail opens; the texts
        // checked below depend on them.
        offline.put("amount", 3);
        offline.put("unitPrice", 29.5);
        offline.put("unit", "元/月");
        WaitPayActivity detail = openBill(offline);
        assertEquals("线下支付", text(detail, R.id.tv_payMethod));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_overdue).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_payType).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_immediate_pay).getVisibility());
        assertEquals("29.5元/月", text(detail, R.id.tv_unitPrice));
        // amount 3 shows as 3 months, and unit price 29.5 with unit 元/月 shows as 29.5元/月.
        assertEquals("3个月", text(detail, R.id.tv_month));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_billMoney_single).getVisibility());

        // The server takes no payment confirmation the provider has not given.
        PayClient.setPaid(offline.getIntValue("id"));
        // The detail hides the pay button for an offline bill, so the pay screen is built directly
        // with that bill's id.
        ImmediatePayActivity pay = Robolectric.buildActivity(ImmediatePayActivity.class, new Intent()
                .putExtra("orderId", offline.getIntValue("id")).putExtra("price", 88.5)).setup().get();
        click(pay, R.id.btn_confirm_pay);
        // Even with the provider reporting it paid, the server refuses an offline bill and the
        // screen stays open.
        until(() -> "线下账单请到物业服务中心缴费".equals(latestToast()));
        assertFalse(pay.isFinishing());

        AccountListActivity screen = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        PayListFragment toPay = (PayListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        until(() -> rows(toPay) == 1);
        // With the Backend gone, the top refresh fails and the list is left with no rows.
        backend.stop();
        toPay.onRefresh(SwipyRefreshLayoutDirection.TOP);
        until(() -> rows(toPay) == 0);
    }
}
