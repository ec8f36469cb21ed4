package com.quameza.houselease.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers.
 */
public class TimeDateUtils {

    /** Formats a time in millis with the pattern, e.g. "yyyy-MM-dd". */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    /** @return the millis of the text read with the pattern, or 0 when it is empty or unreadable */
    public static long getStringToDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
