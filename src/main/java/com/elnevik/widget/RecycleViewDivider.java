/*
 * Builds the divider from a plain ColorDrawable of the given colour and passes the orientation and
 * thickness to RecyclerViewDivider.
 */
package com.elnevik.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.zhy.adapter.recyclerview.RecyclerViewDivider;

/**
 * A line of the given thickness and colour after each item: below it for a VERTICAL list, at its
 * right for HORIZONTAL (the drawing is RecyclerViewDivider's).
 */
public class RecycleViewDivider extends RecyclerViewDivider {

    public RecycleViewDivider(Context context, int orientation, int height, int color) {
        super(orientation, new ColorDrawable(color), height);
    }
}
