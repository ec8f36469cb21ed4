package com.quameza.houselease.common.utils;

import java.util.regex.Pattern;

/**
 * Format checks of what the user types. Type 1: an e-mail address; 2: a password of 6 to 16
 * letters and digits; 3: a phone number of 6 to 15 digits, optionally after a "+".
 */
public class EditFilterUtil {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{6,15}$");

    /** @return whether the text passes the check of that type (false for an unknown type or null) */
    public static boolean stringFilter(int type, String text) {
        if (text == null) {
            return false;
        }
        switch (type) {
            case 1:
                return EMAIL.matcher(text).matches();
            case 2:
                return PASSWORD.matcher(text).matches();
            case 3:
                return PHONE.matcher(text).matches();
            default:
                return false;
        }
    }
}
