/*
 * Classifies the device maker from Build.MANUFACTURER as 1 for Huawei, 2 for Xiaomi and 3 for
 * anything else.
 */
package com.quameza.houselease.common.utils;

import android.os.Build;
import android.text.TextUtils;

public class PhoneUtils {
    public static int getPhoneType() {
        int type; //1.HUAWEI, 2.MI, 3:OTHER
        String name = Build.MANUFACTURER;
        // A null or empty manufacturer returns 3 before the switch, which would throw on a null
        // string.
        if (!TextUtils.isEmpty(name) && name.length() > 0) {
            // Lower-casing makes the match case-insensitive; e.g. "HUAWEI" and "Xiaomi" both
            // match.
            name = name.toLowerCase();
        } else {
            return 3;
        }
        switch (name) {
            case "huawei":
                type = 1;
                break;
            case "xiaomi":
                type = 2;
                break;
            default:
                type = 3;
                break;
        }
        return type;
    }
}
