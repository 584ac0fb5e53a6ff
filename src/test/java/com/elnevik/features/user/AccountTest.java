/*
 * Drives the account screens through their views against the backend's in-memory store. Users are
 * inserted straight into the store, and each screen is built with Robolectric and driven by typing
 * into its fields and clicking. The tests then check the next started intent, the toasts, the
 * saved SharedPreferencesUtil session and the stored rows. The rows returned by insert are read
 * again after the screens act; changed passwords and mobiles show up on the same objects. SMS
 * codes are read back from the "smsCodes" table, so a code must be requested before smsCode() is
 * called for that number.
 */
package com.elnevik.features.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.AppTestCase;
import com.elnevik.R;
import com.elnevik.features.home.MainActivity;
import com.elnevik.features.user.login.LoginActivity;
import com.elnevik.features.user.password.ChangePasswordActivity;
import com.elnevik.features.user.password.ResetPasswordActivity;
import com.elnevik.features.user.person.PersonInfoRegisterActivity;
import com.elnevik.features.user.phone.ChangePhoneActivity;
import com.elnevik.features.user.phone.CheckPasswordActivity;
import com.elnevik.features.user.register.RegisterActivity;
import com.elnevik.features.user.service_provision.ServiceProvisionActivity;
import com.elnevik.utils.SharedPreferencesUtil;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Login, registration with an SMS code, password reset and change, phone change. */
public class AccountTest extends AppTestCase {

    private final SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();

    /**
     * Builds a COMMON, UNAUTHENTICATED user row and returns the stored row. Later assertions read
     * its "id" and see the app's edits on it, so callers keep this returned object rather than the
     * map they built.
     */
    private JSONObject addUser(String mobile, String password, String fullName) {
        JSONObject user = new JSONObject();
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("fullName", fullName);
        user.put("gender", "WOMAN");
        user.put("type", "COMMON");
        user.put("status", "UNAUTHENTICATED");
        return backend.store.insert("users", user);
    }

    /**
     * The cast fails with a ClassCastException if the id does not belong to an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The code the stand-in's SMS gateway sent to the number. */
    private String smsCode(String mobile) {
        // Reads the first stored code whose mobile matches. It throws IndexOutOfBoundsException if
        // no code was sent to that number, so it must run only after the send toast has appeared.
        return backend.store.where("smsCodes", row -> mobile.equals(row.getString("mobile"))).get(0).getString("code");
    }

    private void login(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
    }

    /**
     * Checks that the intent targets the expected screen before building that screen from it. The
     * new screen then gets the same extras the app passed along.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The screens start their next activity only after a reply comes back, so this waits for a
     * started intent and then takes it. Taking it clears it from the queue, so the next call sees
     * only later starts.
     */
    private Intent waitForNext(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginSavesTheSessionAndOpensTheMainScreen() {
        JSONObject user = addUser("13800000001", "pw1234", "Lin");
        LoginActivity login = open(LoginActivity.class);
        login(login, "13800000001", "pw1234");

        assertEquals(MainActivity.class.getName(), waitForNext(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The saved token must lead back to the same user row, and the uid, name and gender copied
        // into preferences must match that row.
        assertEquals(user, backend.store.userOfToken(prefs.getString("token", null)));
        assertEquals(user.getLongValue("id"), prefs.getLong("uid", -1));
        assertEquals("Lin", prefs.getString("full_name", null));
        assertEquals("WOMAN", prefs.getString("gender", null));
        // Login also stores the push client id on the user row.
        assertEquals(PushManager.getInstance().getClientid(login), user.getString("clientId"));
    }

    @Test
    public void loginWithoutANameOpensTheProfileForm() {
        // A null fullName makes login send the user to the profile form instead of the main
        // screen.
        addUser("13800000002", "pw1234", null);
        LoginActivity login = open(LoginActivity.class);
        login(login, "13800000002", "pw1234");

        Intent next = waitForNext(login);
        assertEquals(PersonInfoRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("register", next.getStringExtra("from"));
    }

    @Test
    public void loginRefusesABadPhoneAnEmptyOrWrongPasswordAndBackLeavesTheApp() {
        addUser("13800000003", "pw1234", "Lin");
        LoginActivity login = open(LoginActivity.class);
        // A seven-digit number is refused before any request is made, so the toast can be checked
        // at once, without waiting.
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", latestToast());
        type(login, R.id.et_phone, "13800000003");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", latestToast());
        // Only the wrong password reaches the server, so the test waits for its toast and then
        // checks that no token was saved.
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        until(() -> "手机号或密码错误".equals(latestToast()));
        assertNull(prefs.getString("token", null));

        // getNextStartedActivity takes each intent off the queue, so each assertion sees only the
        // screen its own click opened.
        click(login, R.id.btn_register);
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.tv_forget_password);
        assertEquals(ResetPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Back does not leave at once; it asks first, and only after the dialog is confirmed does
        // the activity finish.
        login.onBackPressed();
        assertFalse(login.isFinishing());
        confirm();
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithTheSmsCodeOpensTheProfileForm() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_register);
        RegisterActivity register = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        type(register, R.id.et_phone, "13900000001");
        click(register, R.id.btn_get_code);
        // While the countdown runs, the button shows the seconds left and cannot be clicked. After
        // 61 s of looper time it shows the resend text and can be clicked again, so the countdown
        // must be shorter than 61 s.
        TextView getCode = register.findViewById(R.id.btn_get_code);
        assertTrue(getCode.getText().toString().endsWith("秒后重新发送"));
        assertFalse(getCode.isClickable());
        until(() -> "短信发送成功".equals(latestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // The register button stays unclickable until the agreement box is checked.
        assertFalse(register.findViewById(R.id.btn_register).isClickable());
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(register.findViewById(R.id.btn_register).isClickable());
        click(register, R.id.tv_service_provision);
        // The terms screen shows the service_provision string resource, and its back button closes
        // it.
        ServiceProvisionActivity terms = open(ServiceProvisionActivity.class, shadowOf(register).getNextStartedActivity());
        assertEquals(terms.getString(R.string.service_provision), ((TextView) terms.findViewById(R.id.tv_service_provision)).getText().toString());
        click(terms, R.id.btn_top_back);
        assertTrue(terms.isFinishing());

        type(register, R.id.et_code, smsCode("13900000001"));
        type(register, R.id.et_password, "newpw1");
        click(register, R.id.btn_register);
        Intent next = waitForNext(register);
        assertEquals(PersonInfoRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("register", next.getStringExtra("from"));
        assertTrue(register.isFinishing());
        // A successful registration also finishes the login screen that opened it, so back cannot
        // return to login.
        assertTrue(login.isFinishing());
        JSONObject user = backend.store.userOfToken(prefs.getString("token", null));
        assertEquals("13900000001", user.getString("mobile"));
        assertEquals("newpw1", user.getString("password"));
        assertEquals(user.getLongValue("id"), prefs.getLong("uid", -1));
    }

    @Test
    public void registerRefusesAMissingOrWrongCode() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_phone, "13900000002");
        click(register, R.id.btn_get_code);
        until(() -> "短信发送成功".equals(latestToast()));
        type(register, R.id.et_password, "newpw1");
        click(register, R.id.btn_register);
        assertEquals("请输入验证码", latestToast());
        String code = smsCode("13900000002");
        // Picks a six-digit code that is sure to differ from the one sent, whatever that one is.
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_register);
        until(() -> "验证码错误".equals(latestToast()));
        // A wrong code must not create the user, and the form stays open for another try.
        assertTrue(backend.store.where("users", u -> "13900000002".equals(u.getString("mobile"))).isEmpty());
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordLogsInWithTheNewOne() {
        // The returned row is the one whose password the reset changes, and it is also the user
        // behind the session that reset saves.
        JSONObject user = addUser("13800000004", "old123", "Lin");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        type(reset, R.id.et_phone, "13800000004");
        click(reset, R.id.btn_get_code);
        until(() -> "短信发送成功".equals(latestToast()));
        type(reset, R.id.et_code, smsCode("13800000004"));
        type(reset, R.id.et_password, "new123");
        click(reset, R.id.btn_reset_password);

        assertEquals(MainActivity.class.getName(), waitForNext(reset).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("new123", user.getString("password"));
        assertEquals(user, backend.store.userOfToken(prefs.getString("token", null)));
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        // The checks below rely on signIn storing the password "secret1".
        JSONObject user = signIn("13800000005", "Lin");
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.et_old_password, "secret1");
        type(change, R.id.et_new_password, "fresh2");
        type(change, R.id.et_re_new_password, "fresh2");
        click(change, R.id.btn_submit);
        until(change::isFinishing);
        assertEquals("密码修改成功", latestToast());
        assertEquals("fresh2", user.getString("password"));
    }

    @Test
    public void changePasswordStopsOnEmptyFieldsMismatchAndAWrongOldOne() {
        JSONObject user = signIn("13800000006", "Lin");
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        // Each click fills in one more field, checking the order of the checks: old password, new
        // password, repeated password, then that the two match; only the last case goes to the
        // server.
        click(change, R.id.btn_submit);
        assertEquals("请先输入原密码", latestToast());
        type(change, R.id.et_old_password, "nope");
        click(change, R.id.btn_submit);
        assertEquals("请输入新密码", latestToast());
        type(change, R.id.et_new_password, "fresh2");
        click(change, R.id.btn_submit);
        assertEquals("请再次输入新密码", latestToast());
        type(change, R.id.et_re_new_password, "fresh3");
        click(change, R.id.btn_submit);
        assertEquals("两次输入的新密码不一致", latestToast());
        type(change, R.id.et_re_new_password, "fresh2");
        click(change, R.id.btn_submit);
        until(() -> "密码修改失败".equals(latestToast()));
        // A wrong old password leaves the stored password as it was and keeps the screen open.
        assertEquals("secret1", user.getString("password"));
        assertFalse(change.isFinishing());
    }

    @Test
    public void changePhoneAfterThePasswordAndLogInWithTheNewNumber() {
        JSONObject user = signIn("13800000007", "Lin");
        // A phone change goes through the password check first; only the right password opens
        // ChangePhoneActivity, and the check screen then closes.
        CheckPasswordActivity check = open(CheckPasswordActivity.class);
        type(check, R.id.et_check_password, "bad");
        click(check, R.id.btn_check_password);
        until(() -> "密码错误，请重试".equals(latestToast()));
        type(check, R.id.et_check_password, "secret1");
        click(check, R.id.btn_check_password);
        ChangePhoneActivity change = open(ChangePhoneActivity.class, waitForNext(check));
        assertTrue(check.isFinishing());
        // The current number is shown masked: the first three digits, four asterisks, then the
        // last four, so 13800000007 becomes 138****0007.
        assertEquals("138****0007", ((TextView) change.findViewById(R.id.tv_phone)).getText().toString());

        type(change, R.id.et_phone, "13700000007");
        click(change, R.id.btn_get_code);
        until(() -> "短信发送成功".equals(latestToast()));
        type(change, R.id.et_code, smsCode("13700000007"));
        click(change, R.id.submit_button);
        until(change::isFinishing);
        // The new number is saved both in preferences and on the user row.
        assertEquals("13700000007", prefs.getString("mobile", null));
        assertEquals("13700000007", user.getString("mobile"));

        // The new number then signs in with the unchanged password.
        LoginActivity login = open(LoginActivity.class);
        login(login, "13700000007", "secret1");
        assertEquals(MainActivity.class.getName(), waitForNext(login).getComponent().getClassName());
    }
}
