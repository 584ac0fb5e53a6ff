/*
 * Records where each gesture starts. On every move it declines to intercept until the vertical
 * travel is beyond the touch slop and at least as large as the horizontal travel, and otherwise
 * leaves the decision to NestedScrollView.
 */
package com.elnevik.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A NestedScrollView that takes a drag from its children only when it is mostly vertical, so
 * sideways-scrolling children (pagers, banners) keep their horizontal drags.
 */
public class MyNestedScrollView extends NestedScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public MyNestedScrollView(Context context) {
        this(context, null);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down still falls through to super, so NestedScrollView also sees where the
                // gesture starts.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(ev.getY() - downY);
                // With a slop of 8 px, a move of dx 20 and dy 15 passes the slop, but 15 < 20, so
                // the child keeps the drag.
                if (dy <= touchSlop || dy < Math.abs(ev.getX() - downX)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
