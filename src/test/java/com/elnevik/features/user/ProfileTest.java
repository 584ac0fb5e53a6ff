/*
 * Checks the profile screens: my info, the profile form after sign-up, the name, gender, signature
 * and company editors, a user's home page, the large avatar and the visitors list. The editors
 * report changes by posting EventMessageBean events on the default EventBus. The test class
 * subscribes itself before each test and gathers these events, so a test can check what an editor
 * posted, or post an event itself and check how a screen takes it. Wheel dialogs opened by server
 * replies are found through ShadowDialog. Rows taken from the backend's store are read after the
 * app acts, to check that each change reached the server.
 */
package com.elnevik.features.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnevik.AppTestCase;
import com.elnevik.R;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.dynamic.activity.DynamicInfoActivity;
import com.elnevik.features.dynamic.activity.FansListActivity;
import com.elnevik.features.dynamic.activity.FollowListActivity;
import com.elnevik.features.dynamic.activity.SelectedPreViewActivity;
import com.elnevik.features.home.MainActivity;
import com.elnevik.features.user.avatar.LargeAvatarActivity;
import com.elnevik.features.user.person.ChooseCompanyActivity;
import com.elnevik.features.user.person.FullNameActivity;
import com.elnevik.features.user.person.GenderActivity;
import com.elnevik.features.user.person.PersonHomeActivity;
import com.elnevik.features.user.person.PersonInfoActivity;
import com.elnevik.features.user.person.PersonInfoRegisterActivity;
import com.elnevik.features.user.person.SignageActivity;
import com.elnevik.features.user.visit_me.VisitMeListActivity;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.widget.WheelView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.yongchun.library.view.ImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** My info, the profile form, the editors, a user's home page, the large avatar, my visitors. */
public class ProfileTest extends AppTestCase {

    private final SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
    /**
     * Holds every EventMessageBean posted during one test, in order. It is filled by onEvent and
     * read by event().
     */
    private final List<EventMessageBean> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessageBean event) {
        events.add(event);
    }

    @Before
    public void listen() {
        // Registering in @Before and unregistering in @After keeps the instance from staying on
        // the default bus after its test ends, so one test cannot catch another's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the first gathered event with the code, or null if none was posted. A later event
     * with the same code is never returned.
     */
    private EventMessageBean event(int code) {
        for (EventMessageBean event : events) {
            if (event.getCode() == code) {
                return event;
            }
        }
        return null;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Posts an event as an editor would, then idles the main looper so that screens subscribed to
     * it have redrawn before the test reads them.
     */
    private void post(int code, String message, boolean success) {
        EventBus.getDefault().post(new EventMessageBean(code, message, success));
        idle();
    }

    /** Waits for the profile form's wheel dialog that the reply opens and turns it to the item. */
    private void turnTo(int index) {
        // The wheel dialog appears only after the list reply arrives, so this waits until it is
        // showing and holds the wheel view.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wheelview) != null);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview)).setSeletion(index);
    }

    /** Waits for the wheel dialog that the reply opens and confirms its item (the first unless turned). */
    private void pickFirst(int okId) {
        // Waits for the latest dialog to show with the given OK button. Clicking that button must
        // dismiss the dialog, which confirms that the wheel's current item was taken.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(okId) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(okId));
        assertFalse(dialog.isShowing());
    }

    private JSONObject addUser(String mobile, String fullName) {
        JSONObject user = new JSONObject();
        user.put("mobile", mobile);
        user.put("fullName", fullName);
        user.put("gender", "WOMAN");
        user.put("signature", "hello");
        user.put("avatar", "http://127.0.0.1/a.png");
        user.put("companyId", 11L);
        user.put("companyName", "Acme Robotics");
        user.put("status", "AUTHENTICATED");
        return backend.store.insert("users", user);
    }

    /** Signs the app in as an existing user of the stand-in. */
    private void signInAs(JSONObject user) {
        // Swaps the session by writing a new token for the user, and that user's id, straight into
        // preferences. Screens opened afterwards act as that user without going through login.
        prefs.saveArray(new String[]{"token", "uid"},
                new Object[]{backend.store.openSession(user.getLongValue("id")), user.getLong("id")});
    }

    @Test
    public void myInfoShowsTheUserOpensTheEditorsAndUploadsTheAvatar() throws Exception {
        JSONObject me = signIn("13800000011", "Lin");
        // Changes the live row before the screen loads it, so the screen shows "hi". The
        // UNAUTHENTICATED status lets the name, gender and company editors open.
        me.put("signature", "hi");
        me.put("status", "UNAUTHENTICATED");
        PersonInfoActivity info = open(PersonInfoActivity.class, new Intent());
        until(() -> "hi".equals(text(info, R.id.tv_signature)));
        assertEquals("男", text(info, R.id.tv_gender));

        // Each row opens its editor with the current value as an extra; gender passes the txt_man
        // string, which is shown as 男.
        click(info, R.id.tv_full_name);
        assertEquals("Lin", next(info, FullNameActivity.class).getStringExtra("full_name"));
        click(info, R.id.tv_gender);
        assertEquals(info.getString(R.string.txt_man), next(info, GenderActivity.class).getStringExtra("gender"));
        click(info, R.id.tv_signature);
        assertEquals("hi", next(info, SignageActivity.class).getStringExtra("signage"));
        click(info, R.id.tv_company);
        next(info, ChooseCompanyActivity.class);
        // As the assertions show, 3013 carries the name, 3014 the gender, 3015 the signature and
        // 3016 the company name. A 3014 event with success false is shown as 女.
        post(3013, "Mei", true);
        post(3014, null, false);
        post(3015, "new words", true);
        post(3016, "Other Co", true);
        assertEquals("Mei", text(info, R.id.tv_full_name));
        assertEquals("女", text(info, R.id.tv_gender));
        assertEquals("new words", text(info, R.id.tv_signature));
        assertEquals("Other Co", text(info, R.id.tv_company));

        click(info, R.id.rl_avatar);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Writes a real 40×30 PNG so the chosen path points to a file that can be read and
        // uploaded.
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The selector's result lists the paths under "outputList". Once the upload finishes,
        // event 3007 is posted, and the row's avatar points under the backend's /files/ path.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("outputList", paths));
        until(() -> event(3007) != null);
        assertTrue(me.getString("avatar").startsWith(backend.url() + "/files/"));
    }

    @Test
    public void profileFormAfterSignUpSavesAndOpensTheMainScreen() {
        JSONObject me = signIn("13800000012", null);
        // Clears any saved project and company so the form starts with nothing picked.
        prefs.saveArray(new String[]{"project_id", "company_id", "project_name", "company_name"}, new Object[]{null, null, null, null});
        PersonInfoRegisterActivity form = open(PersonInfoRegisterActivity.class,
                new Intent().putExtra("from", "register"));
        // When it comes from registration, the form hides its back button and ignores back, so the
        // user cannot leave without saving.
        assertEquals(View.GONE, form.findViewById(R.id.btn_top_back).getVisibility());
        form.onBackPressed();
        assertFalse(form.isFinishing());

        // Confirm checks the fields in order: name, then the building, then the company. Each
        // click fills in the field that the last toast asked for.
        click(form, R.id.btn_confirm);
        assertEquals("请输入名字", latestToast());
        post(3013, "Mei", true);
        click(form, R.id.btn_confirm);
        assertEquals("请先选择写字楼", latestToast());
        click(form, R.id.rb_woman);
        click(form, R.id.tv_region);
        // The first building in the list is Elnevik Park; its first company is Acme Robotics,
        // which has id 11 and is under project 1, as the assertions show.
        pickFirst(R.id.btn_ok);
        assertEquals("Elnevik Park", text(form, R.id.tv_region));
        click(form, R.id.btn_confirm);
        assertEquals("请选择公司", latestToast());
        click(form, R.id.ll_company);
        pickFirst(R.id.btn_ok);
        assertEquals("Acme Robotics", text(form, R.id.tv_company));
        post(3015, "sig", true);
        click(form, R.id.btn_confirm);

        // Saving sends the form's values to the server before the main screen starts. The user row
        // then holds the name, gender, signature, project and company, and preferences hold the
        // gender and company id.
        until(() -> shadowOf(form).peekNextStartedActivity() != null);
        next(form, MainActivity.class);
        assertEquals("Mei", me.getString("fullName"));
        assertEquals("WOMAN", me.getString("gender"));
        assertEquals("sig", me.getString("signature"));
        assertEquals(1L, me.getLongValue("projectId"));
        assertEquals("Acme Robotics", me.getString("companyName"));
        assertEquals("WOMAN", prefs.getString("gender", null));
        assertEquals(11L, prefs.getLong("company_id", 0));
    }

    @Test
    public void profileFormClearsTheCompanyWhenTheProjectChangesBack() {
        signIn("13800000020", "Lin");
        // North Park, with one company, Bolt Labs, is inserted into the store. As the assertions
        // show, North Park becomes the first building in the wheel and Elnevik Park the second.
        JSONObject north = backend.store.insert("projects", JSON.parseObject("{'name':'North Park'}"));
        JSONObject bolt = JSON.parseObject("{'name':'Bolt Labs'}");
        bolt.put("projectId", north.getLongValue("id"));
        backend.store.insert("companies", bolt);
        PersonInfoRegisterActivity form = open(PersonInfoRegisterActivity.class, new Intent().putExtra("from", "register"));
        click(form, R.id.tv_region);
        pickFirst(R.id.btn_ok);
        click(form, R.id.ll_company);
        pickFirst(R.id.btn_ok);
        assertEquals("Bolt Labs", text(form, R.id.tv_company));
        click(form, R.id.tv_region);
        // Turning the wheel to index 1 picks Elnevik Park. Changing the building resets the
        // company field to its placeholder text, so a company from the old building cannot stay
        // picked.
        turnTo(1);
        pickFirst(R.id.btn_ok);
        assertEquals("Elnevik Park", text(form, R.id.tv_region));
        assertEquals("请选择公司", text(form, R.id.tv_company));
    }

    @Test
    public void nameGenderAndCompanyEditorsSaveAndPostTheirEvents() {
        JSONObject me = signIn("13800000013", "Lin");
        // Each editor is opened with the starting value the info screen would pass.
        FullNameActivity name = open(FullNameActivity.class, new Intent().putExtra("full_name", "Lin"));
        ((EditText) name.findViewById(R.id.et_full_name)).setText("Mei");
        click(name, R.id.tv_done);
        until(name::isFinishing);
        assertEquals("Mei", me.getString("fullName"));
        assertEquals("Mei", prefs.getString("full_name", null));
        assertEquals("Mei", event(3013).getMessage());

        GenderActivity gender = open(GenderActivity.class, new Intent().putExtra("gender", "男"));
        click(gender, R.id.tv_woman);
        until(gender::isFinishing);
        assertEquals("WOMAN", me.getString("gender"));
        assertEquals("WOMAN", prefs.getString("gender", null));
        // Picking woman stores "WOMAN" and posts 3014 with success false, the same form the info
        // screen shows as 女.
        assertFalse(event(3014).isSuccess());

        // A second company under project 1. The test relies on it coming first in the company
        // wheel, so the first pick saves Bolt Labs.
        JSONObject other = new JSONObject();
        other.put("projectId", 1L);
        other.put("name", "Bolt Labs");
        backend.store.insert("companies", other);
        ChooseCompanyActivity company = open(ChooseCompanyActivity.class, new Intent());
        click(company, R.id.tv_project);
        pickFirst(R.id.btn_done);
        click(company, R.id.tv_company);
        pickFirst(R.id.btn_done);
        click(company, R.id.tv_done);
        until(company::isFinishing);
        assertEquals("Bolt Labs", me.getString("companyName"));
        // The chosen company's id is saved in preferences, and its name is posted as event 3016.
        assertEquals(other.getLongValue("id"), prefs.getLong("company_id", 0));
        assertEquals("Bolt Labs", event(3016).getMessage());
    }

    @Test
    public void signatureEditorSavesAndPostsTheText() {
        JSONObject me = signIn("13800000014", "Lin");
        SignageActivity signage = open(SignageActivity.class, new Intent().putExtra("signage", "old"));
        assertEquals("old", text(signage, R.id.et_full_name));
        // The counter shows length out of 30: "old" shows 3/30, and "carpe diem", with its space,
        // shows 10/30.
        assertEquals("3/30", text(signage, R.id.tv_text_count));
        ((EditText) signage.findViewById(R.id.et_full_name)).setText("carpe diem");
        assertEquals("10/30", text(signage, R.id.tv_text_count));
        click(signage, R.id.tv_done);
        until(signage::isFinishing);
        assertEquals("carpe diem", me.getString("signature"));
        assertEquals("carpe diem", event(3015).getMessage());
    }

    @Test
    public void editsAreRefusedWhenAuthenticatedAndUnsavedEditsAsk() {
        signIn("13800000015", "Lin");
        PersonInfoActivity info = open(PersonInfoActivity.class, new Intent());
        // The user from signIn is AUTHENTICATED. Name, gender and company are refused with a toast
        // and start nothing, while the signature editor still opens.
        until(() -> "男".equals(text(info, R.id.tv_gender)));
        for (int row : new int[]{R.id.tv_full_name, R.id.tv_gender, R.id.tv_company}) {
            click(info, row);
            assertEquals("您已认证，无法修改", latestToast());
            assertNull(shadowOf(info).getNextStartedActivity());
        }
        click(info, R.id.tv_signature);
        next(info, SignageActivity.class);

        FullNameActivity name = open(FullNameActivity.class, new Intent().putExtra("full_name", "Lin"));
        ((EditText) name.findViewById(R.id.et_full_name)).setText("Mei");
        // Leaving the name editor with an unsaved change asks first; it closes only after the
        // dialog is confirmed.
        click(name, R.id.ibtn_back);
        assertFalse(name.isFinishing());
        confirm();
        assertTrue(name.isFinishing());

        // Without the "register" extra, back on the profile form also asks before closing.
        PersonInfoRegisterActivity form = open(PersonInfoRegisterActivity.class, new Intent());
        form.onBackPressed();
        assertFalse(form.isFinishing());
        confirm();
        assertTrue(form.isFinishing());
    }

    @Test
    public void homePageShowsTheUserFollowsAndOpensItsLinks() {
        JSONObject me = signIn("13800000016", "Lin");
        JSONObject her = addUser("13800000017", "Mei");
        JSONObject feed = JSON.parseObject("{'content':'hi all','pictures':[{'url':'http://127.0.0.1/p.png'}]}");
        feed.put("userId", her.getLongValue("id"));
        backend.store.insert("feeds", feed);
        PersonHomeActivity home = open(PersonHomeActivity.class, new Intent().putExtra("userId", her.getLongValue("id")));
        until(() -> "Mei".equals(text(home, R.id.tv_nick_name)));
        assertEquals("hello", text(home, R.id.tv_signature));
        assertEquals("Acme Robotics", text(home, R.id.tv_company));
        assertEquals("0", text(home, R.id.tv_fans_count));
        assertEquals(1, backend.store.where("visits", v -> v.getLongValue("toUserId") == me.getLongValue("id")).size());

        // The first click follows her and raises the fan count to 1. The second click asks for
        // confirmation and then unfollows, bringing the count back to 0 and leaving the follows
        // table empty.
        click(home, R.id.btn_follow);
        until(() -> "1".equals(text(home, R.id.tv_fans_count)));
        click(home, R.id.btn_follow);
        confirm();
        until(() -> "0".equals(text(home, R.id.tv_fans_count)));
        assertTrue(backend.store.table("follows").isEmpty());

        // The feed list fills after its reply arrives, so the test waits for the single row before
        // clicking its buttons.
        RecyclerView feeds = home.findViewById(R.id.recycler_dynamic);
        until(() -> feeds.getChildCount() == 1);
        click(feeds.getChildAt(0).findViewById(R.id.favor));
        until(() -> backend.store.table("favorites").size() == 1);
        click(feeds.getChildAt(0).findViewById(R.id.thumb_up));
        until(() -> backend.store.table("thumbs").size() == 1);
        // The counts are redrawn when the replies arrive, after the server has stored them.
        until(() -> "1".equals(((TextView) feeds.getChildAt(0).findViewById(R.id.favor_count)).getText().toString())
                && "1".equals(((TextView) feeds.getChildAt(0).findViewById(R.id.thumb_count)).getText().toString()));
        RecyclerView pictures = feeds.getChildAt(0).findViewById(R.id.recycler_pictures);
        until(() -> pictures.getChildCount() == 1);
        click(pictures.getChildAt(0));
        // Tapping a picture opens the preview with the feed's picture URLs in order. Tapping the
        // row opens the feed's detail screen by its id.
        assertEquals(Arrays.asList("http://127.0.0.1/p.png"), next(home, SelectedPreViewActivity.class).getSerializableExtra("urls"));
        click(feeds.getChildAt(0));
        assertEquals(feed.getLongValue("id"), next(home, DynamicInfoActivity.class).getLongExtra("feedsId", 0));

        // The avatar, company, fans and follow links pass her avatar URL, her company id and her
        // user id to the screens they open.
        click(home, R.id.iv_person_avatar);
        assertEquals(her.getString("avatar"), next(home, LargeAvatarActivity.class).getStringExtra("url"));
        click(home, R.id.tv_company);
        assertEquals(11L, next(home, CompanyActivity.class).getLongExtra("companyId", 0));
        click(home, R.id.tv_fans);
        assertEquals(her.getLongValue("id"), next(home, FansListActivity.class).getLongExtra("userId", 0));
        click(home, R.id.tv_follow);
        assertEquals(her.getLongValue("id"), next(home, FollowListActivity.class).getLongExtra("userId", 0));
        click(home, R.id.btn_top_back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void homePageUndoesARefusedFavouriteAndPagesOnAfterAnotherHomePage() {
        JSONObject me = signIn("13800000022", "Lin");
        JSONObject her = addUser("13800000023", "Mei");
        // Twenty-five feeds, while the first page holds 20, so the bottom refresh must load the
        // remaining 5.
        for (int i = 0; i < 25; i++) {
            JSONObject feed = JSON.parseObject("{'content':'feed " + i + "'}");
            feed.put("userId", her.getLongValue("id"));
            backend.store.insert("feeds", feed);
        }
        PersonHomeActivity home = open(PersonHomeActivity.class, new Intent().putExtra("userId", her.getLongValue("id")));
        RecyclerView feeds = home.findViewById(R.id.recycler_dynamic);
        until(() -> feeds.getAdapter().getItemCount() == 20);
        // Opening a second home page, for another user, before paging checks that it does not
        // change the first page's paging; the first page must still end with 25 items.
        open(PersonHomeActivity.class, new Intent().putExtra("userId", me.getLongValue("id")));
        home.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        until(() -> feeds.getAdapter().getItemCount() > 20);
        assertEquals(25, feeds.getAdapter().getItemCount());

        // With the feeds removed from the store, the favourite fails, and the icon must go back to
        // icon_favor instead of staying marked.
        backend.store.table("feeds").clear();
        click(feeds.getChildAt(0).findViewById(R.id.favor));
        until(() -> "收藏失败".equals(latestToast()));
        assertEquals(R.drawable.icon_favor, shadowOf(((ImageView) feeds.getChildAt(0).findViewById(R.id.favor)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void largeAvatarClosesOnATap() {
        // Tapping the large avatar closes the screen.
        LargeAvatarActivity avatar = open(LargeAvatarActivity.class, new Intent().putExtra("url", "http://127.0.0.1/a.png"));
        click(avatar, R.id.iv_avatar);
        assertTrue(avatar.isFinishing());
    }

    @Test
    public void myVisitorsListsWhoLoadedMyPage() {
        JSONObject me = signIn("13800000018", "Lin");
        JSONObject her = addUser("13800000019", "Mei");
        // She loads my home page under her own session; that load records the visit.
        signInAs(her);
        PersonHomeActivity home = open(PersonHomeActivity.class, new Intent().putExtra("userId", me.getLongValue("id")));
        until(() -> "Lin".equals(text(home, R.id.tv_nick_name)));

        // Back in my session, the visitors list shows one row for today and in all. The row is
        // marked with the today label and opens her home page.
        signInAs(me);
        VisitMeListActivity visits = open(VisitMeListActivity.class, new Intent());
        RecyclerView list = visits.findViewById(R.id.recycler_all_visit);
        until(() -> list.getChildCount() == 1);
        assertEquals("1", text(visits, R.id.tv_today_count));
        assertEquals("1", text(visits, R.id.tv_all_count));
        View row = list.getChildAt(0);
        assertEquals("Mei", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("今天", ((TextView) row.findViewById(R.id.tv_hint)).getText().toString());
        click(row);
        assertEquals(her.getLongValue("id"), next(visits, PersonHomeActivity.class).getLongExtra("userId", 0));
    }
}
