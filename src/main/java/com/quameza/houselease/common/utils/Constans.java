/*
 * Holds app-wide constants: cache and download directories under the application's cache and files
 * dirs, the local login-info key, and agreement page URLs built from the HTTP base URL with a
 * language flag. All values are computed once when the class first loads.
 */
package com.quameza.houselease.common.utils;

import com.quameza.houselease.common.app.App;
import com.zhowin.library_http.RetrofitFactory;

import java.io.File;

public class Constans {
    /**
     * 图片的缓存路径
     */
    public static final String IMAGE_CACHE_PATH = App.getAppInstance().getCacheDir().getPath() + File.separator + "image";
    /**
     * 文件的缓存的路径
     */
    public static final String FILE_CACHE_PATH = App.getAppInstance().getCacheDir().getPath() + File.separator + "file";

    /**
     * 本地存储的登录信息
     */
    public static final String USER_INFO = "userInfo";

    /**
     * 关于我们的地址
     */
    public static final String ABOUT_US_URL = RetrofitFactory.getInstance().BASE_SIGNSERVER_URL + "ldAppIntf/front/systemTypeAct/getAgreements.html?paramkey=ABOUT_LEADER&flag=" + ((App.LANGUAGE == 2) ? "ch" : "en");

    /**
     * 用户条款的地址（用户隐私）
     */
    public static final String USER_MENT_URL = RetrofitFactory.getInstance().BASE_SIGNSERVER_URL + "ldAppIntf/front/systemTypeAct/getAgreements.html?paramkey=USER_AGREEMENT&flag=" + ((App.LANGUAGE == 2) ? "ch" : "en");


    /**
     * 保存版本更新APK的路径
     */
    public static final String UP_VISION_PATH = App.getAppInstance().getFilesDir() + File.separator + "newVision" + File.separator;

    public static final String KEFU_ID = "YOUR_SERVICE_IM_NUMBER";
}
