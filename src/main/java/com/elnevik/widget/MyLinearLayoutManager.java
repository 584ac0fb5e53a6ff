/*
 * Adds nothing to LinearLayoutManager; the context, orientation and reversal pass through
 * unchanged, so all layout behaviour comes from the parent class.
 */
package com.elnevik.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The manager of the lists laid inside a scroll view (nested scrolling off): given the unbounded
 * height there, its auto-measure lays out every row (wrap content) and the outer view scrolls.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
