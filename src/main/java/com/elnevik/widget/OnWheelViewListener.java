package com.elnevik.widget;

/**
 * 滚轮选中监听
 */
public class OnWheelViewListener {
    /**
     * Takes the selected row's index (see WheelView) and text. The body is empty, so a call returns at once.
     */
    public void onSelected(int selectedIndex, String item) {
    }
}
