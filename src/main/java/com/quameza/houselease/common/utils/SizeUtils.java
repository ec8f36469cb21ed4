package com.quameza.houselease.common.utils;

import android.content.res.Resources;

/**
 * Size conversions with the system's display metrics.
 */
public class SizeUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
