/*
 * Callback for a click on a pager page, given the clicked view and its position.
 */
package com.elnevik.widget;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
