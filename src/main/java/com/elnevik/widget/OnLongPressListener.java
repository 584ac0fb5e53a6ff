/*
 * Callback with no arguments, fired by ZoomableDraweeView on a long press.
 */
package com.elnevik.widget;

public interface OnLongPressListener {
    public void onLongPress();
}
