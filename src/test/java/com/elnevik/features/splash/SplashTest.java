/*
 * Checks where the launch screen sends the user. Each case builds a SplashActivity, moves the main
 * looper's clock past the delay, and reads the one intent the splash started. Preferences are set
 * before next() is called, and each call builds a new splash, so one test can check two sessions
 * in turn.
 */
package com.elnevik.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elnevik.AppTestCase;
import com.elnevik.features.home.MainActivity;
import com.elnevik.features.user.login.LoginActivity;
import com.elnevik.features.user.person.PersonInfoRegisterActivity;
import com.elnevik.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The launcher waits, opens the screen the stored session calls for, then closes. */
public class SplashTest extends AppTestCase {

    /** Starts the splash, lets its 3 s pass and answers the screen it opened. */
    private Intent next() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing 2900 ms and then 200 ms more means the delay must fall between 2.9 s and 3.1
        // s: nothing starts before the first step, and the launch and the finish both happen by
        // 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void signedInUserGoesToTheMainScreen() {
        signIn("13800000001", "Ann Lee");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void noSessionGoesToLoginAndNoNameToTheProfileForm() {
        // Nothing is signed in yet, so the splash sends the user to the login screen.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        signIn("13800000002", "");
        // An empty stored name, with a session present, is the case that sends the user to the
        // profile form marked "register".
        SharedPreferencesUtil.getInstance().saveParam("full_name", "");
        Intent form = next();
        assertEquals(PersonInfoRegisterActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("register", form.getStringExtra("from"));
    }
}
