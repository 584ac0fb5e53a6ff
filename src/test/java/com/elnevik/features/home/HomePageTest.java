/*
 * Builds MainActivity against the test backend and checks the home page's three icon grids and its
 * image banner. Icons come from the server and are cached in shared preferences under main_icons.
 * When the server list is empty or unreachable, the page falls back to that cache, or to a
 * built-in list when nothing is cached. Banners follow the same pattern under the banner key. The
 * helpers open the screen, wait for the grids to fill, flatten them into one title string, and map
 * a flat icon index onto the right grid before tapping. EventBus codes are posted to trigger
 * reloads, toasts and title changes.
 */
package com.elnevik.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.AppTestCase;
import com.elnevik.R;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.eventbus.model.EventObjectBean;
import com.elnevik.features.account.activity.AccountListActivity;
import com.elnevik.features.company_license.activity.LicenseActivity;
import com.elnevik.features.complaint.ComplaintActivity;
import com.elnevik.features.contacts.ContactsListActivity;
import com.elnevik.features.employee_certification.activity.EmployeeCertificationActivity;
import com.elnevik.features.finance_service.FinanceActivity;
import com.elnevik.features.home.main.banner.SimpleImageBanner;
import com.elnevik.features.home.main.fragment.MainFragment;
import com.elnevik.features.information.CompanyReleaseInfoListActivity;
import com.elnevik.features.notifications.model.NotificationBean;
import com.elnevik.features.provider.ServiceProviderListActivity;
import com.elnevik.features.repair.RepairActivity;
import com.elnevik.features.visitor.activity.AccessControlActivity;
import com.elnevik.features.visitor.activity.VisitorListActivity;
import com.elnevik.features.webview.WebViewActivity;
import com.elnevik.features.wifi.WifiActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The home page's banners and icons, their fallbacks, and what each icon opens. */
public class HomePageTest extends AppTestCase {

    /**
     * One preferences instance shared by the tests. It reads what the home page cached and plants
     * cache contents before a screen opens.
     */
    private final SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
    private JSONObject user;
    private MainActivity main;

    private void open() {
        // Signs in only the first time, so a test can change the user object before open() and
        // keep those changes on later calls.
        if (user == null) {
            user = signIn("13800000001", "Ann Lee");
        }
        // Each call builds a fresh MainActivity that replaces the previous one in main, so grid()
        // and banner() then read the new screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView grid(int id) {
        return main.findViewById(id);
    }

    /** The icon titles of the static row, then the top and bottom grids, once all are shown. */
    private String titles(int count) {
        int[] ids = {R.id.item_main_recycler_static_icon, R.id.item_main_recycler_top_icon, R.id.item_main_recycler_bottom_icon};
        // Waits until the three adapters together hold count items and the static grid has laid
        // out a child. Each grid's titles then end with "| ", so an empty grid prints as a bare
        // bar.
        until(() -> grid(ids[0]).getAdapter().getItemCount() + grid(ids[1]).getAdapter().getItemCount()
                + grid(ids[2]).getAdapter().getItemCount() == count && grid(ids[0]).getChildCount() > 0);
        StringBuilder titles = new StringBuilder();
        for (int id : ids) {
            for (int i = 0; i < grid(id).getChildCount(); i++) {
                titles.append(((TextView) grid(id).getChildAt(i).findViewById(R.id.txt_name)).getText()).append(' ');
            }
            titles.append("| ");
        }
        return titles.toString();
    }

    /** Taps the icon at index i of the whole list and answers the screen it opened (or null). */
    private Intent tapIcon(int i) {
        // The flat index is split the way these tests size the grids: 0 to 2 in the static row, 3
        // to 8 in the top grid, and 9 onward in the bottom grid. For example, index 10 becomes
        // bottom position 1.
        int id = i < 3 ? R.id.item_main_recycler_static_icon : i < 9 ? R.id.item_main_recycler_top_icon : R.id.item_main_recycler_bottom_icon;
        grid(id).findViewHolderForAdapterPosition(i < 3 ? i : i < 9 ? i - 3 : i - 9).itemView.performClick();
        idle();
        // Returns null when the tap started nothing, which is how the permission and coming-soon
        // cases are detected.
        return shadowOf(main).getNextStartedActivity();
    }

    private SimpleImageBanner banner() {
        return main.findViewById(R.id.image_banner);
    }

    @Test
    public void iconsAndBannersFromTheServerOpenTheirScreens() {
        open();
        // The server sends thirteen icons: three static, six top and four bottom, matching the
        // split tapIcon uses.
        assertEquals("进闸机 免费Wi-Fi 通讯录 | 报修 投诉 公司导航 缴费 发布信息 员工认证 | 访客通行证 服务商 金融服务 园区介绍 | ",
                titles(13));
        assertTrue(prefs.getString("main_icons", "").contains("JINRONGFUWU"));
        Class<?>[] screens = {AccessControlActivity.class, WifiActivity.class, ContactsListActivity.class,
                RepairActivity.class, ComplaintActivity.class, LicenseActivity.class, AccountListActivity.class,
                CompanyReleaseInfoListActivity.class, EmployeeCertificationActivity.class, VisitorListActivity.class,
                ServiceProviderListActivity.class, FinanceActivity.class, WebViewActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Intent next = tapIcon(i);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The third icon opens contacts and must pass the company id, 11; the -2 default keeps
            // a missing extra from passing.
            if (i == 2) {
                assertEquals(11L, next.getLongExtra("companyId", -2));
            }
        }

        until(() -> banner().getViewPager().getAdapter() != null);
        ViewPager pages = banner().getViewPager();
        assertEquals(2, pages.getAdapter().getCount());
        // Banners are cached as well. Tapping the first page opens a web view with that banner's
        // link and title.
        assertTrue(prefs.getString("banner", "").contains("open-day"));
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/open-day", web.getStringExtra("url"));
        assertEquals("园区开放日", web.getStringExtra("title"));
        assertEquals("Ann Lee", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Elnevik Park", ((TextView) main.findViewById(R.id.item_main_tv_city_name)).getText().toString());

        // an empty icon list from the server is no data: the cached icons show and open
        prefs.saveParam("main_icons", "[{\"iconOrder\":1,\"iconUrl\":\"2130837680\",\"identifyCode\":\"BAOXIU\",\"title\":\"报修\",\"type\":\"NATIVE\"}]");
        // The cache is planted first, then the server's icon table is emptied. The reload posted
        // with code 3012 therefore gets an empty list and must use the planted entry.
        backend.store.table("homeIcons").clear();
        EventBus.getDefault().post(new EventObjectBean(3012, null));
        // One icon fills only the static grid, so the top and bottom grids print as empty bars.
        assertEquals("报修 | | | ", titles(1));
        assertEquals(RepairActivity.class.getName(), tapIcon(0).getComponent().getClassName());
    }

    @Test
    public void withoutTheServerCachedOrBuiltInIconsAndCachedBannersShow() {
        // Pointing the base URL at port 1 on the local machine makes the requests fail here, so
        // only cached or built-in data can appear.
        System.setProperty(AsyncHttpUtil.BASE_URL_PROPERTY, "http://127.0.0.1:1");
        open();
        // Nothing is cached yet, so the built-in list shows nine icons: three static and six in
        // the top grid.
        assertEquals("进闸机 免费Wi-Fi 通讯录 | 金融服务 公司导航 服务商 访客通行证 报修 投诉 | | ", titles(9));
        // the built-in list names its art by number: those numbers stay pinned to the icons
        assertEquals("icon_door", main.getResources().getResourceEntryName(2130837687));
        assertEquals("icon_complaint", main.getResources().getResourceEntryName(2130837664));
        until(() -> banner().getViewPager().getAdapter() != null);
        // With no banners from the server or the cache, one banner page still shows.
        assertEquals(1, banner().getViewPager().getAdapter().getCount());

        prefs.saveParam("main_icons", "[{\"iconOrder\":1,\"iconUrl\":\"2130837680\",\"identifyCode\":\"BAOXIU\",\"title\":\"报修\",\"type\":\"NATIVE\"}]");
        prefs.saveParam("banner", "[{\"name\":\"a\",\"url\":\"\"},{\"name\":\"b\",\"url\":\"\"},{\"name\":\"c\",\"url\":\"\"}]");
        // Reopening with planted caches shows the single cached icon and three banner pages from
        // the cached list.
        open();
        assertEquals("报修 | | | ", titles(1));
        until(() -> banner().getViewPager().getAdapter() != null);
        assertEquals(3, banner().getViewPager().getAdapter().getCount());
    }

    @Test
    public void contactsOnlyWhenAuthenticatedComingSoonToastsAndEventsReload() {
        // The user is marked NONE before open(), which keeps this object, so the page loads with
        // an uncertified status.
        user = signIn("13800000001", "Ann Lee");
        user.put("status", "NONE");
        open();
        titles(13);
        // The contacts tap is only checked once the status has reached preferences.
        until(() -> "NONE".equals(prefs.getString("status", "")));
        // An uncertified user tapping contacts starts nothing and gets the no-permission toast.
        assertNull(tapIcon(2));
        assertEquals("没有该权限，请找管理员认证", latestToast());

        JSONObject soon = new JSONObject();
        soon.put("iconOrder", 20);
        soon.put("identifyCode", "CHAOSHI");
        soon.put("title", "超市");
        soon.put("type", "NATIVE");
        // Adds a fourteenth icon with a code that opens no screen. At order 20 it sorts last, at
        // flat index 13.
        backend.store.table("homeIcons").add(soon);
        NotificationBean changed = new NotificationBean();
        changed.setContent("您已成为管理员");
        // Event 3012 carrying a notification both toasts its content and reloads the icons, now
        // fourteen.
        EventBus.getDefault().post(new EventObjectBean(3012, changed));
        assertEquals("您已成为管理员", latestToast());
        titles(14);
        assertNull(tapIcon(13));
        assertEquals("敬请期待", latestToast());

        // After the type is changed to ADMIN, event 3019 makes the page retitle itself for an
        // admin.
        user.put("type", "ADMIN");
        EventBus.getDefault().post(new EventMessageBean(3019, null, false));
        TextView title = main.findViewById(R.id.tv_title);
        until(() -> "管理员".equals(title.getText().toString()));
        MainFragment home = MainScreenTest.page(main, MainFragment.class);
        // The home fragment is detached and reattached so its view is rebuilt. Event 3008 must
        // then still update the rebuilt view's city name from the saved project_name.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        prefs.saveParam("project_name", "North Campus");
        EventBus.getDefault().post(new EventMessageBean(3008, null, true));
        assertEquals("North Campus", ((TextView) main.findViewById(R.id.item_main_tv_city_name)).getText().toString());
    }
}
