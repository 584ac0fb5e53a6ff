/*
 * Pairs a page's outer LinearLayout, whose margins ZoomViewPager animates, with the view the
 * adapter adds to the pager.
 */
package com.elnevik.widget;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 包装每一页的外层布局和视图
 */

public class PageItem {
    //view 最外层布局
    public LinearLayout layout;
    public View view;

    public LinearLayout getLayout() {
        return layout;
    }

    public View getView() {
        return view;
    }

}
