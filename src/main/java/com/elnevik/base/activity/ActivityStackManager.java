/*
 * Keeps one process-wide list of live Activity objects, oldest first, behind a static singleton.
 * Screens join with addActivity. Every close path (finishActivity, finishAll and exitApp) goes
 * through removeActivity, which drops the entry and finishes the screen. openActivity launches
 * from the newest entry, and all access to the list is synchronized on the singleton.
 */
package com.elnevik.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own list of open screens, oldest first. A screen leaves it by removeActivity, which
 * also finishes it, so screens that close themselves through BaseActivity.removeFromStack go away.
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * Oldest at index 0 and newest at the end; each activity stays referenced here until
     * removeActivity drops it.
     */
    private final List<Activity> stack = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        stack.add(activity);
    }

    /**
     * Removes and finishes the activity; a second call for the same activity does nothing.
     */
    public synchronized void removeActivity(Activity activity) {
        // An activity that was never added is neither removed nor finished, because remove returns
        // false.
        if (stack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Starts the given screen from the newest open one.
     */
    public synchronized void openActivity(Class<?> to) {
        // With no screen registered nothing is started and no error is raised.
        if (!stack.isEmpty()) {
            Activity top = stack.get(stack.size() - 1);
            top.startActivity(new Intent(top, to));
        }
    }

    public synchronized void finishActivity(Class<?> cls) {
        // Iterates a copy because removeActivity shrinks the list. The class match is exact, so
        // finishActivity(PublishCommentActivity.class) leaves an open ReplyCommentActivity alone.
        for (Activity activity : new ArrayList<>(stack)) {
            if (activity.getClass() == cls) {
                removeActivity(activity);
            }
        }
    }

    public synchronized void finishAll() {
        // A copy again, since each removal changes the list being walked.
        for (Activity activity : new ArrayList<>(stack)) {
            removeActivity(activity);
        }
    }

    /**
     * Closes every screen; the process is left to the system.
     */
    public void exitApp(Context context) {
        finishAll();
    }
}
