/*
 * Debounces taps with one shared timestamp, treating a click as too fast when it comes within 800
 * ms of the last accepted click.
 */
package com.quameza.houselease.common.utils;

public class ClickUtil {
    private static long mLastClickTime;

    /**
     * 屏蔽暴力点击
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // Only accepted clicks move mLastClickTime; e.g. clicks at t, t+500 and t+900 ms: the
        // second is rejected, the third accepted (900 ms since t).
        if (0 < timeD && timeD < 800) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }
}
