package com.elnevik.features.account;

import android.app.Activity;
import android.widget.TextView;

import com.elnevik.AppTestCase;
import com.elnevik.eventbus.model.EventMessageBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** The park screens' tests (issue 6): clicks, texts and the app's EventBus codes. */
public abstract class ParkTestCase extends AppTestCase {

    /** Collects the app's EventBus codes while registered. */
    public static class Events {
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventMessageBean event) {
            codes.add(event.getCode());
        }
    }

    /** Clicks as a user would: the debounce is released once the main looper runs. */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
