/*
 * Base for the park screens' tests. Events collects the codes of the EventBus messages the app
 * posts while a test keeps it registered.
 */
package com.elnevik.features.account;


import com.elnevik.AppTestCase;
import com.elnevik.eventbus.model.EventMessageBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** The park screens' tests: clicks, texts and the app's EventBus codes. */
public abstract class ParkTestCase extends AppTestCase {

    /** Collects the app's EventBus codes while registered. */
    public static class Events {
        /**
         * Codes in the order they were posted, repeats included; tests only ask whether a code is
         * present.
         */
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventMessageBean event) {
            codes.add(event.getCode());
        }
    }

}
