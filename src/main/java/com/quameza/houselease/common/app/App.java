/*
 * Sets up app-wide state once at start: the UI language, the country list read from assets, and a
 * search-history database session kept for the whole process.
 */
package com.quameza.houselease.common.app;

import com.google.gson.Gson;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.quameza.houselease.ui.main.model.CountryBean;
import com.zhowin.baselibrary.base.BaseApplication;
import com.zhowin.baselibrary.utils.SPUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The application: the app's language (1 English, 2 Chinese), the push token, the country list
 * (assets/countries.json) and the phone's search-history database.
 */
public class App extends BaseApplication {
    public static int LANGUAGE = 1;
    public static String UMTOKEN = "";
    public static List<CountryBean.ListBean> listBeanList = new ArrayList<>();
    private static App appInstance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        String language = SPUtils.getString("language");
        // With no saved choice the device language decides; "zh" gives 2 and any other, say "fr",
        // gives 1.
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        LANGUAGE = "zh".equals(language) ? 2 : 1;
        try (Reader reader = new InputStreamReader(getAssets().open("countries.json"), StandardCharsets.UTF_8)) {
            // Copied into an ArrayList so callers can change the list; a missing or unreadable
            // file stops the start with IllegalStateException.
            listBeanList = new ArrayList<>(new Gson().fromJson(reader, CountryBean.class).getList());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The DevOpenHelper drops the history table whenever SCHEMA_VERSION changes.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "houselease.db").getWritableDb()).newSession();
    }

    public static App getAppInstance() {
        // Null until onCreate has run.
        return appInstance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
