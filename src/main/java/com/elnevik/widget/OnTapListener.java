/*
 * Callback with no arguments, fired by ZoomableDraweeView on a confirmed single tap.
 */
package com.elnevik.widget;

public interface OnTapListener {
    public void onTap();
}
