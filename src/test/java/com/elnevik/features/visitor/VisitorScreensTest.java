/*
 * Exercises the visitor screens against the test backend. It covers the pass list with paging,
 * send, open, delete, add and reload on event code 3010, the new-pass form with its wheel pickers,
 * the pass detail, and the door-code screen's gate code and brightness. pass inserts rows owned by
 * the signed-in user, and each test acts through clicks and confirm, then waits with until for the
 * stored rows and the views to agree. Every EventBus code posted during a test is collected in
 * events, so tests can count the 3010 reloads.
 */
package com.elnevik.features.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.visitor.activity.AccessControlActivity;
import com.elnevik.features.visitor.activity.AddVisitorActivity;
import com.elnevik.features.visitor.activity.VisitorInfoActivity;
import com.elnevik.features.visitor.activity.VisitorListActivity;
import com.elnevik.features.visitor.model.VisitorBean;
import com.elnevik.widget.WheelView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VisitorScreensTest extends ScreenTestCase {

    /**
     * One hour in milliseconds, used for the start and end offsets of passes.
     */
    static final long HOUR = 3600_000L;
    /**
     * Codes of every EventMessageBean posted while the test is registered, in order of arrival.
     */
    final List<Integer> events = new ArrayList<>();
    /**
     * Id of the signed-in user, set before each test and stored as the owner of every pass.
     */
    long uid;

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
        uid = signIn("13800000001", "Lin Mei").getLongValue("id");
    }

    @After
    public void stopListening() {
        // Unregistering stops the default bus from delivering to this instance after the test
        // ends.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessageBean event) {
        events.add(event.getCode());
    }

    /** A pass of the signed-in user that ends in endsIn ms (negative: over). */
    JSONObject pass(String name, long endsIn) {
        JSONObject row = new JSONObject();
        row.put("ownerId", uid);
        row.put("name", name);
        row.put("mobile", "13900000002");
        row.put("typeName", "面试");
        // Every pass started two hours ago, so only endTime decides whether it is still valid.
        row.put("startTime", System.currentTimeMillis() - 2 * HOUR);
        row.put("endTime", System.currentTimeMillis() + endsIn);
        // The QR text is built from the name, so a decoded code identifies its pass.
        row.put("qrCodeUrl", "elnevik-visitor:" + name);
        // The inserted row is returned so callers can read the id the store gave it.
        return backend.store.insert("visitors", row);
    }

    String nameAt(RecyclerView list, int position) {
        return ((android.widget.TextView) row(list, position).findViewById(R.id.tvVisitorName)).getText().toString();
    }

    @Test
    public void passListPagesSendsOpensDeletesAddsAndReloadsOn3010() {
        // Eleven valid passes and one expired pass make twelve rows, more than the first page of
        // ten.
        for (int i = 0; i < 11; i++) {
            pass("v" + i, HOUR);
        }
        pass("over", -HOUR);
        Activity screen = Robolectric.buildActivity(VisitorListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_visitor);
        until(() -> count(list) == 10);
        // Row 0 is the expired pass, which was inserted last, so the list shows the newest rows
        // first.
        View over = row(list, 0);
        assertEquals("失效", text(over, R.id.tvSendVisitor));
        assertFalse(over.findViewById(R.id.ivSendQrCode).isEnabled());
        click(over);
        // Clicking an expired row opens nothing.
        assertNull(nextStarted(screen));

        ((SwipyRefreshLayout.OnRefreshListener) screen).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // Pulling from the bottom loads the second page, bringing the count to twelve.
        until(() -> count(list) == 12);

        long v10 = backend.store.where("visitors", r -> "v10".equals(r.getString("name"))).get(0).getLongValue("id");
        // v10 sits at position 1, right after the expired pass.
        assertEquals("v10", nameAt(list, 1));
        click(row(list, 1).findViewById(R.id.ivSendQrCode));
        confirm();
        // After a confirmed send, the row's sendCount becomes 1, the list drops back to its first
        // page of ten, and the row shows (1次).
        until(() -> backend.store.find("visitors", v10).getIntValue("sendCount") == 1 && count(list) == 10
                && "(1次)".equals(text(row(list, 1), R.id.tvTimeSendPassport)));

        click(row(list, 1));
        Intent open = nextStarted(screen);
        assertEquals(VisitorInfoActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen receives the pass as a serializable VisitorBean under the extra
        // visitor.
        assertEquals(v10, ((VisitorBean) open.getSerializableExtra("visitor")).getId());

        click(row(list, 1).findViewById(R.id.tvDeleteVisitor));
        confirm();
        // Deleting v10 removes it from the store and moves v9 up to position 1.
        until(() -> backend.store.find("visitors", v10) == null && "v9".equals(nameAt(list, 1)));

        click(screen.findViewById(R.id.btn_create_visitor));
        assertEquals(AddVisitorActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        pass("newest", HOUR);
        // Posting code 3010 makes the list reload and brings the pass just inserted to the top.
        EventBus.getDefault().post(new EventMessageBean(3010, null, false));
        until(() -> "newest".equals(nameAt(list, 0)));
    }

    String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newPassPicksTimesAndTypeThenPostsAndCloses() throws Exception {
        Activity screen = Robolectric.buildActivity(AddVisitorActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_start_time));
        // The start picker is accepted with its default selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        click(screen.findViewById(R.id.tv_end_time));
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelView) dates.findViewById(R.id.date_wv)).setSeletion(1);
        dates.findViewById(R.id.ok_btn).performClick();

        click(screen.findViewById(R.id.tv_visitor_type));
        // The type dialog may show up after the click, so the test waits for its wheel before
        // using it.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.single_wv) != null);
        Dialog types = ShadowDialog.getLatestDialog();
        ((WheelView) types.findViewById(R.id.single_wv)).setSeletion(1);
        types.findViewById(R.id.ok_btn).performClick();
        assertEquals("面试", text(screen, R.id.tv_visitor_type));

        ((EditText) screen.findViewById(R.id.et_full_name)).setText("Zhao Lei");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) screen.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        ((EditText) screen.findViewById(R.id.et_content)).setText("Interview at 3F");
        click(screen.findViewById(R.id.tv_submit));
        until(screen::isFinishing);

        JSONObject kept = backend.store.table("visitors").get(0);
        // The stored times must equal the shown picker texts parsed in this pattern, so what is
        // stored matches the screen to the minute.
        SimpleDateFormat picker = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        assertEquals(picker.parse(text(screen, R.id.tv_start_time)).getTime(), kept.getLongValue("startTime"));
        assertEquals(picker.parse(text(screen, R.id.tv_end_time)).getTime(), kept.getLongValue("endTime"));
        assertEquals(24 * HOUR, kept.getLongValue("endTime") - kept.getLongValue("startTime"));
        assertEquals(60002, kept.getLongValue("type"));
        assertEquals("Zhao Lei", kept.getString("name"));
        assertEquals("11010519491231002X", kept.getString("idCard"));
        assertEquals(uid, kept.getLongValue("ownerId"));
        assertEquals("新建成功", latestToast());
        // A successful create posts code 3010 so the list reloads.
        assertTrue(events.contains(3010));
    }

    Activity info(JSONObject pass) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorInfoActivity.class)
                .putExtra("visitor", JSON.parseObject(pass.toJSONString(), VisitorBean.class));
        return Robolectric.buildActivity(VisitorInfoActivity.class, intent).setup().get();
    }

    @Test
    public void passDetailShowsItsQrCodeThenSendsOrDeletesAfterConfirm() {
        JSONObject pass = pass("Zhao Lei", HOUR);
        Activity screen = info(pass);
        // The detail's QR code must decode to the pass's qrCodeUrl.
        assertEquals("elnevik-visitor:Zhao Lei", decode((ImageView) screen.findViewById(R.id.iv_qr_code)));
        assertEquals("Zhao Lei", text(screen, R.id.tv_full_name));
        assertEquals("面试", text(screen, R.id.tv_visitor_type));
        click(screen.findViewById(R.id.iv_send));
        confirm();
        until(screen::isFinishing);
        // A confirmed send raises sendCount to 1 and closes the screen.
        assertEquals(1, backend.store.find("visitors", pass.getLongValue("id")).getIntValue("sendCount"));
        assertEquals("发送成功", latestToast());

        // A fresh screen for the same pass is needed to test delete, since the first one has
        // finished.
        Activity again = info(pass);
        click(again.findViewById(R.id.iv_delete_visitor));
        confirm();
        until(again::isFinishing);
        assertNull(backend.store.find("visitors", pass.getLongValue("id")));
        // The send and the delete each posted one 3010, making two.
        assertEquals(2, events.stream().filter(c -> c == 3010).count());
    }

    @Test
    public void doorCodeShowsTheGateCodeRefreshesEveryMinuteAndRestoresBrightness() throws Exception {
        ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        // Automatic mode at 100 is the user's setting, which the screen must restore.
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 100);
        ActivityController<AccessControlActivity> controller = Robolectric.buildActivity(AccessControlActivity.class).setup();
        ImageView code = controller.get().findViewById(R.id.iv_rq_code);
        until(() -> code.getDrawable() != null);
        // No dialog appears when the write-settings permission is not denied.
        assertNull(ShadowDialog.getLatestDialog());
        String first = backend.store.table("gateCodes").get(0).getString("code");
        assertEquals(first, decode(code));
        // While it is shown, the screen forces manual mode at full brightness 255.
        assertEquals(255, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE));

        // Advancing the main looper by sixty seconds triggers the next gate-code refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Read through a snapshot: the stand-in drops the old code before it stores the new one.
        until(() -> backend.store.table("gateCodes").stream().map(r -> r.getString("code"))
                .anyMatch(c -> !c.equals(first) && c.equals(decode(code))));

        // Tearing the screen down restores the saved brightness and mode.
        controller.pause().stop().destroy();
        assertEquals(100, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE));
    }
}
