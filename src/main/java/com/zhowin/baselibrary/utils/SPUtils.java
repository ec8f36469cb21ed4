package com.zhowin.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.zhowin.baselibrary.base.BaseApplication;

import java.util.Locale;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class SPUtils {
    private static final String NAME = "houselease";

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored text, or "" when nothing is stored under the key
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void set(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * Switches the context's resources to "zh" (Chinese) or any other value (English).
     */
    public static void selectLanguage(Context context, String language) {
        Locale locale = "zh".equals(language) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
