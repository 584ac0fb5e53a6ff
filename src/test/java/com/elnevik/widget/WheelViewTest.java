/*
 * Checks WheelView's zero-based selection and what its listener reports after a drag settles. The
 * wheel is laid out in an activity, scrolled by hand and released, and then the main looper is
 * advanced so the settle runs.
 */
package com.elnevik.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elnevik.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

public class WheelViewTest extends AppTestCase {

    @Test
    public void selectionIsZeroBasedAndTheListenerCountsTheOffset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        activity.setContentView(wheel);
        wheel.setItems(Arrays.asList("a", "b", "c"));
        assertEquals("a", wheel.getSeletedItem());
        assertEquals(0, wheel.getSeletedIndex());
        wheel.setSeletion(2);
        assertEquals("c", wheel.getSeletedItem());
        assertEquals(2, wheel.getSeletedIndex());

        final int[] reported = new int[1];
        final String[] item = new String[1];
        wheel.setOnWheelViewListener(new OnWheelViewListener() {
            @Override
            public void onSelected(int index, String text) {
                reported[0] = index;
                item[0] = text;
            }
        });
        // Idling lays the wheel out, so getHeight is no longer zero.
        idle();
        // A third of the wheel's height is taken as the height of one row.
        int row = wheel.getHeight() / 3;
        // Scrolling by one and a third rows settles on row 1, item b.
        wheel.scrollTo(0, row + row / 3);
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The listener reports 2 for index 1, one more than the selected index.
        assertEquals(2, reported[0]);
        assertEquals("b", item[0]);
        assertEquals(1, wheel.getSeletedIndex());
    }
}
