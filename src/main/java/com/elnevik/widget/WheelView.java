/*
 * Lays out one fixed-height TextView per padded item inside the scroll view and sizes the view to
 * show 2*offset+1 rows. Each scroll recolours the rows so the middle one stands out. When the
 * finger lifts, scrollEnd polls the position until it settles, snaps to the nearest row, stores
 * selectedIndex including the padding and notifies the listener. selectedIndex is shared by the
 * snap, setSeletion and the getters, so setItems must run before anything reads it.
 */
package com.elnevik.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: a vertical list of texts that snaps to the row in the middle. The list is padded
 * with {@code offset} empty rows at both ends, so the listener's index counts them (the first item
 * is reported as 1 with the default offset) while setSeletion and getSeletedIndex are 0-based.
 */
public class WheelView extends ScrollView {

    /**
     * Converted once to the pixel value itemHeight in the constructor.
     */
    private static final int ROW_DP = 40;

    private final LinearLayout rows;
    private final List<String> items = new ArrayList<>();
    /**
     * Number of empty rows at each end; it also sets how many rows show above and below the middle
     * one.
     */
    private int offset = 1;
    /**
     * Index into the padded list, so with offset 1 the value 1 is the first real item.
     */
    private int selectedIndex = 1;
    private int itemHeight;
    /**
     * Scroll position seen at the last poll.
     */
    private int lastScrollY;
    private OnWheelViewListener listener;

    private final Runnable scrollEnd = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // Still moving: poll again after 50 ms until two reads agree.
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            // A list holding only padding rows has nothing to select.
            if (items.size() <= 2 * offset) {
                return;
            }
            // With 120 px rows and y 250: 2.08 rounds to row 2, the view snaps to 240, and offset
            // 1 gives selectedIndex 3, the third real item.
            int row = Math.round((float) y / itemHeight);
            smoothScrollTo(0, row * itemHeight);
            // The clamp keeps the index on the last real item.
            selectedIndex = Math.min(row, items.size() - 2 * offset - 1) + offset;
            if (listener != null) {
                listener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // Converts ROW_DP into device pixels for the current density.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_DP,
                getResources().getDisplayMetrics());
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /** Shows a copy of the list; the selection index is kept as it was. */
    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // Each pass adds a blank at both ends, so with offset 1 the list [a, b] becomes ["", a, b,
        // ""].
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        rows.removeAllViews();
        for (String item : items) {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Colours the new rows at once for the current scroll position instead of waiting for the
        // next scroll.
        highlight(getScrollY());
    }

    /** Scrolls to the item at the 0-based position. */
    public void setSeletion(final int position) {
        // selectedIndex changes right away but the scroll is posted, so it runs after a pending
        // layout when the content is tall enough. The listener is not called here.
        selectedIndex = position + offset;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    public String getSeletedItem() {
        // Needs setItems first: on the empty list the starting index 1 throws
        // IndexOutOfBoundsException.
        return items.get(selectedIndex);
    }

    /** The 0-based index in the list given to setItems. */
    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    /** Shows offset rows above and below the middle one. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed regardless of what the parent asks: with offset 1 and 120 px rows it
        // is 3 × 120 = 360 px.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs for user scrolls and smooth scrolls alike, so the colours follow the wheel while it
        // moves.
        highlight(t);
    }

    /** The row in the middle is dark, the others grey. */
    private void highlight(int scrollY) {
        // The top visible row plus offset is the middle child: scrollY 250 with 120 px rows gives
        // 2 + 1 = 3.
        int middle = Math.round((float) scrollY / itemHeight) + offset;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == middle ? Color.BLACK : Color.LTGRAY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // No scroll position is -1, so the first poll always waits another 50 ms and catches a
            // fling that is still running.
            lastScrollY = -1;
            post(scrollEnd);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // A fling carries a third of its speed, so the wheel passes fewer rows before it stops.
        super.fling(velocityY / 3);
    }
}
