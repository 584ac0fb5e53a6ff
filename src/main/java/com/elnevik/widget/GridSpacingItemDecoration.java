/*
 * Works out per-cell offsets so that every column in a grid of spanCount columns gets the same
 * width and the gaps come out even.
 */
package com.elnevik.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid, and at its edges when includeEdge is set. The first
 * headerCount items (headers) get none.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final int headerCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adapter positions are shifted past the headers, so a negative result means a header,
        // which gets zero offsets.
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Assumes each item spans one column.
        int column = position % spanCount;
        if (includeEdge) {
            // Each cell gives up spacing*(spanCount+1)/spanCount in total. With 3 columns and
            // spacing 12, left/right are 12/4, 8/8 and 4/12, so every gap and both edges measure
            // 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets space above it; every row gets space below.
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // With no edges, 3 columns and spacing 12, left/right are 0/8, 4/4 and 8/0, so each
            // gap between cells is 12.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Rows after the first get space above them; the outer top and bottom get none.
            outRect.top = position >= spanCount ? spacing : 0;
            outRect.bottom = 0;
        }
    }
}
