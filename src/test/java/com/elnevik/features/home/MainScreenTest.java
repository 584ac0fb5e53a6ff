/*
 * Opens MainActivity as a signed-in user and checks the bottom tabs, the notice mark, the
 * forced-update dialog, the back-to-exit dialog, a picker reply, and the me tab. Tests reach the
 * activity's views through its fields and find its fragments with page(). EventBus posts drive the
 * notice mark and the profile refresh, and the backend's version record decides whether an update
 * dialog appears. Robolectric's ShadowDialog exposes the latest dialog so its title, buttons and
 * cancelability can be checked.
 */
package com.elnevik.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.AppTestCase;
import com.elnevik.R;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.dynamic.activity.DynamicListActivity;
import com.elnevik.features.dynamic.activity.FansListActivity;
import com.elnevik.features.dynamic.activity.FavoriteListActivity;
import com.elnevik.features.dynamic.activity.FollowListActivity;
import com.elnevik.features.dynamic.fragment.DynamicFragment;
import com.elnevik.features.home.my.fragment.MyFragment;
import com.elnevik.features.setting.activity.SettingActivity;
import com.elnevik.features.user.person.PersonInfoActivity;
import com.elnevik.features.user.visit_me.VisitMeListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's tabs, notice mark, update check and exit; the "me" tab. */
public class MainScreenTest extends AppTestCase {

    /**
     * Set by open(). Edits to this object show on the me tab after a reload.
     */
    private JSONObject user;

    private MainActivity open() {
        user = signIn("13800000001", "Ann Lee");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the first fragment of that type held by the support fragment manager, and fails the
     * test when none is attached. HomePageTest also uses it.
     */
    static <F extends Fragment> F page(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " is not a page");
    }

    /**
     * Answers the drawable resource the button's image was created from, read through
     * Robolectric's shadow, so icons compare as resource ids.
     */
    private static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchPagesIconsAndColours() {
        MainActivity main = open();
        int selected = ContextCompat.getColor(main, R.color.ixw_selected_text);
        int unselected = ContextCompat.getColor(main, R.color.ixw_unselected_text);
        // Tabs are tapped in this order, and pages holds the pager index each should select:
        // notification 1, work circle 3, me 2, home 0.
        int[] tabs = {R.id.main_ll_notification, R.id.main_ll_work_circle, R.id.main_ll_my_self, R.id.main_ll_main};
        TextView[] labels = {main.mTvNotification, main.mTvWorkCircle, main.mTvMySelf, main.mTvMain};
        int[] pages = {1, 3, 2, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(pages[i], main.mViewpager.getCurrentItem());
            // After each tap, only the tapped tab's label uses the selected colour.
            for (TextView label : labels) {
                assertEquals(label == labels[i] ? selected : unselected, label.getCurrentTextColor());
            }
        }
        // The loop ends on home, so home shows its selected icon and the message tab its plain
        // one; tapping notification then swaps both.
        assertEquals(R.drawable.ic_nav_home_selected, icon(main.mBtnMain));
        assertEquals(R.drawable.ic_nav_message, icon(main.mBtnNotification));
        main.findViewById(R.id.main_ll_notification).performClick();
        idle();
        assertEquals(R.drawable.ic_nav_message_selected, icon(main.mBtnNotification));
        assertEquals(R.drawable.ic_nav_home, icon(main.mBtnMain));
        // The work circle page must be among the activity's fragments; page() throws otherwise.
        page(main, DynamicFragment.class);
    }

    @Test
    public void noticeMarkFollowsEvent3011() {
        MainActivity main = open();
        EventBus.getDefault().post(new EventMessageBean(3011, null, true));
        assertEquals(View.VISIBLE, main.mIvNotice.getVisibility());
        EventBus.getDefault().post(new EventMessageBean(3011, null, false));
        assertEquals(View.GONE, main.mIvNotice.getVisibility());
    }

    @Test
    public void forcedUpdateDialogOnlyWhenTheServerSaysSo() {
        // An isForceUpdate of 1 in the version record makes the screen show a forced-update dialog
        // on open.
        backend.store.record("version").put("isForceUpdate", 1);
        open();
        until(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The forced-update dialog cannot be cancelled.
        assertFalse(shadowOf(dialog).isCancelable());

        // Clears the remembered dialog, so a null later shows that the second screen opened none.
        ShadowDialog.reset();
        backend.store.record("version").put("isForceUpdate", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the me tab to show the name, which lets the second screen's startup requests
        // finish before no dialog is asserted.
        until(() -> page(main, MyFragment.class).getView() != null
                && "Ann Lee".equals(((TextView) page(main, MyFragment.class).getView().findViewById(R.id.tv_full_name)).getText().toString()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPickerReplyWithoutItsListLeavesTheScreenUp() {
        MainActivity main = open();
        // Request code 66 comes back OK with an empty intent, and the screen must stay open.
        main.onActivityResult(66, Activity.RESULT_OK, new Intent());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backAsksThenLeaves() {
        MainActivity main = open();
        // Back only shows a confirm dialog at first; the activity finishes when the positive
        // button is pressed.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(main.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void meTabShowsTheUserAndOpensEachRow() {
        MainActivity main = open();
        View me = page(main, MyFragment.class).getView();
        TextView name = me.findViewById(R.id.tv_full_name);
        until(() -> "Ann Lee".equals(name.getText().toString()));
        assertEquals("我", ((TextView) me.findViewById(R.id.tv_title)).getText().toString());

        long uid = user.getLongValue("id");
        // Each entry gives the view to tap and the screen it should start. When the third element
        // is not null, it names a long extra that must hold the fourth element.
        Object[][] rows = {{R.id.rl_person_info, PersonInfoActivity.class, null, 0L},
                {R.id.rl_dynamic_list, DynamicListActivity.class, "userId", uid},
                {R.id.ll_fans, FansListActivity.class, "userId", uid},
                {R.id.ll_follow, FollowListActivity.class, "userId", uid},
                {R.id.rl_favorite, FavoriteListActivity.class, null, 0L},
                {R.id.rl_visit_me, VisitMeListActivity.class, null, 0L},
                {R.id.ll_my_company, CompanyActivity.class, "companyId", 11L},
                {R.id.rl_setting, SettingActivity.class, null, 0L}};
        for (Object[] row : rows) {
            me.findViewById((Integer) row[0]).performClick();
            idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            if (row[2] != null) {
                // The -2 default keeps a missing extra from matching a real id.
                assertEquals(row[3], next.getLongExtra((String) row[2], -2));
            }
        }

        // Edits the signed-in user directly. Event 3007 makes the tab reload, after which the new
        // name and avatar appear.
        user.put("fullName", "Ann Li");
        user.put("gender", "WOMAN");
        user.put("avatar", backend.url() + "/files/ann.png");
        EventBus.getDefault().post(new EventMessageBean(3007, null, true));
        until(() -> "Ann Li".equals(name.getText().toString()));
        String avatar = String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) me.findViewById(R.id.iv_avatar)).getController());
        // The avatar is requested with "!200_200" appended to its URL.
        assertTrue(avatar, avatar.contains("/files/ann.png!200_200"));
    }
}
