/*
 * Callback that hands one String of text to whoever implements it.
 */
package com.elnevik.widget;

public interface OnTextListener {
    public void onText(String text);
}
