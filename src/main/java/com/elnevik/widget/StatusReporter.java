package com.elnevik.widget;

/**
 * 状态上报
 */
public class StatusReporter {
    /**
     * Takes a status string with a numeric type. The body is empty, so a call returns at once.
     */
    public void report(int type, String status) {
    }
}
