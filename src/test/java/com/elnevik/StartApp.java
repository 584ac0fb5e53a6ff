/*
 * Acts as a start command: it launches the app through its launcher intent against a fresh
 * Backend. It follows each activity a screen starts on its own until one starts nothing, then
 * prints the Backend's URL, the final screen's class name and the visible texts on that screen.
 */
package com.elnevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (not a test: the suite skips it): starts the backend stand-in, launches the
 * app from its launcher under Robolectric, follows the screens it opens by itself and prints the
 * one it reaches with the texts on it.
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent that the manifest declares for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each pass builds the activity that the previous screen started; the loop ends when a
        // screen starts nothing within its 4 s.
        while (intent != null) {
            // setup takes the activity through create, start and resume with the intent it was
            // launched with.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Moves the looper's clock 4 s ahead, so starts posted with a delay, such as a timed
            // hand-off, fire too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("backend stand-in: " + backend.url() + "\nscreen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A TextView prints its text, or its hint in parentheses when the text is empty; with
            // neither, it prints nothing. Buttons and edit fields are TextViews, so they print
            // too.
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
