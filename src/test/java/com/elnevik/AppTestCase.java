/*
 * Gives the app's Robolectric tests a fresh setup for each test. Before a test it empties the
 * app's activity stack, re-enables ButterKnife's click debounce and starts a new Backend, then
 * publishes that Backend's URL as a system property. After a test it waits for the app's request
 * pool to drain, runs the replies and stops the Backend. In between, the helpers drive the main
 * looper by hand, so replies from other threads only reach the screens when idle or until runs.
 * signIn writes one user into the Backend's store and the same session into the app's prefs.
 */
package com.elnevik;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.base.activity.ActivityStackManager;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.utils.SharedPreferencesUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Base of the app's tests: the app runs under Robolectric against the backend stand-in, started
 * for each test on a free port of 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public abstract class AppTestCase {

    /**
     * Replaced before every test and stopped after it, so no test sees rows or sessions another
     * test left behind.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // The stack manager is a singleton that outlives one test, so activities an earlier test
        // opened would still be on it.
        ActivityStackManager.getInstance().finishAll();
        // ButterKnife's click debounce is static: a test that ended mid-debounce must not drop
        // the next test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the reflective write takes a null receiver.
        enabled.setBoolean(null, true);
        backend = Backend.start(0);
        // Set after start, so the URL carries the port the Backend actually bound instead of 0.
        System.setProperty(AsyncHttpUtil.BASE_URL_PROPERTY, backend.url());
    }

    @After
    public void stopBackend() throws Exception {
        // A request still running would reply, or toast its failure, into the next test's main
        // looper: let the app's requests end and their replies run here first.
        Field executor = AsyncHttpUtil.class.getDeclaredField("EXECUTOR");
        executor.setAccessible(true);
        // The app's own static request pool, read by reflection because the field is private to
        // AsyncHttpUtil.
        ThreadPoolExecutor requests = (ThreadPoolExecutor) executor.get(null);
        // Waits at most 5 s, polling every 10 ms; a request still active after that does not block
        // teardown, which goes on anyway.
        long end = System.currentTimeMillis() + 5000;
        while (requests.getActiveCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Runs the replies the finished requests posted, so they land in this test and not in the
        // next one.
        idle();
        // Stopped last, so the requests waited on above could still reach a live server.
        backend.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected void until(BooleanSupplier condition) {
        // Each round runs due main-looper work, checks the condition and sleeps 20 ms, for up to
        // 10 s in all.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        // Throws an AssertionError, so the test fails here rather than at a later, less telling
        // assert.
        fail("condition not met in 10 s");
    }

    /** Runs what is due on the main looper. */
    protected void idle() {
        // Runs only tasks already due; tasks posted with a delay wait until the looper's clock
        // reaches them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view, then lets the click's debouncing and the main looper settle. */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The id must name a view on the activity's current layout; otherwise the lookup gives null
     * and the click throws.
     */
    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * The view must be a TextView or a subclass, or the cast throws.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the confirm button of the latest alert dialog. */
    protected void confirm() {
        // Takes the most recently shown dialog, which must be an AlertDialog from the support
        // library.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The positive button is the confirm button; idle then runs what its handler posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Adds a user to the stand-in and signs the app in as that user, as a login would: the
     * session's keys are saved in the prefs. Answers the user's row, whose fields a test may change.
     */
    protected JSONObject signIn(String mobile, String fullName) {
        // The password, gender, project and company here are the values the other tests assume:
        // project 1 "Elnevik Park" and company 11 "Acme Robotics".
        JSONObject user = new JSONObject();
        user.put("mobile", mobile);
        user.put("password", "secret1");
        user.put("fullName", fullName);
        user.put("gender", "MAN");
        user.put("projectId", 1L);
        user.put("projectName", "Elnevik Park");
        user.put("companyId", 11L);
        user.put("companyName", "Acme Robotics");
        user.put("type", "COMMON");
        user.put("status", "AUTHENTICATED");
        backend.store.insert("users", user);
        // Reads the id that the insert gave the row, so insert must run first.
        String token = backend.store.openSession(user.getLongValue("id"));
        // The keys and values are matched by position, so both arrays must keep the same length
        // and order.
        SharedPreferencesUtil.getInstance().saveArray(
                new String[]{"token", "uid", "full_name", "mobile", "gender", "project_name", "company_name",
                        "company_id", "project_id", "type", "status"},
                new Object[]{token, user.getLong("id"), fullName, mobile, "MAN", "Elnevik Park", "Acme Robotics",
                        11L, 1L, "COMMON", "AUTHENTICATED"});
        return user;
    }
}
