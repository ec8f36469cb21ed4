/*
 * Reads the running app's own version code and version name from the package manager, using the
 * application instance for both the package manager and the package name. Each lookup falls back
 * to its initial value when the package cannot be found.
 */
package com.quameza.houselease.common.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quameza.houselease.common.app.App;

public class APKVersionCodeUtils {
    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        // Callers get 0 if getPackageInfo throws NameNotFoundException, because the assignment
        // below is then skipped.
        int verCode = 0;
        try {
            PackageInfo packageInfo = App.getAppInstance().getPackageManager().
                    getPackageInfo(App.getAppInstance().getPackageName(), 0);
            verCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public static String getVerName() {
        // Returned unchanged when the lookup below throws; otherwise replaced by the package's
        // versionName.
        String verName = "";
        try {
            PackageInfo packageInfo = App.getAppInstance().getPackageManager().
                    getPackageInfo(App.getAppInstance().getPackageName(), 0);
            verName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
