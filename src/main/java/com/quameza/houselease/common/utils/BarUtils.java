package com.quameza.houselease.common.utils;

import android.content.res.Resources;

/**
 * System bar helpers.
 */
public class BarUtils {

    /** @return the status bar height in pixels, from the system's status_bar_height dimension */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
