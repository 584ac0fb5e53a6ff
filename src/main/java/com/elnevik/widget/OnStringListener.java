/*
 * Callback that hands one String to whoever implements it.
 */
package com.elnevik.widget;

public interface OnStringListener {
    public void onString(String string);
}
