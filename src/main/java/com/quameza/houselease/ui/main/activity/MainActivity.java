/*
 * Hosts five bottom tabs in an EasyNavigationBar, listens on EventBus for language changes and
 * unread counts, and lets HomeFragment switch tabs through OnHomeBottomChangeCallback. On start it
 * may request an HMS push token, and it always asks the server about a newer version. When the
 * rules in initData call for an update, it stores the download URL and version, registers for Aria
 * events and shows UpVisionPop; onUpVisionNow then gets storage permission and either downloads
 * the APK or reuses one already saved. Aria progress reaches running and taskComplete, and
 * startInstall checks the APK's signature against the installed app before handing it to the
 * system installer.
 */
package com.quameza.houselease.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.event.LanguageChangeEvent;
import com.quameza.houselease.common.event.UnReadEvent;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.APKVersionCodeUtils;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.common.utils.PhoneUtils;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.customerservice.CustomerServiceFragment;
import com.quameza.houselease.ui.entrust.EntrustFragment;
import com.quameza.houselease.ui.home.fragment.HomeFragment;
import com.quameza.houselease.ui.housingresources.fragment.HousingResourceFragment;
import com.quameza.houselease.ui.main.callback.OnHomeBottomChangeCallback;
import com.quameza.houselease.ui.main.callback.OnUpPopCallback;
import com.quameza.houselease.ui.main.model.VisionBean;
import com.quameza.houselease.ui.main.view.UpVisionPop;
import com.quameza.houselease.ui.mine.fragment.MineFragment;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.utils.ActivityManager;
import com.zhowin.baselibrary.utils.SPUtils;
import com.zhowin.library_http.HttpCallBack;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 主页面
 */
public class MainActivity extends BaseActivity implements OnHomeBottomChangeCallback, OnUpPopCallback {

    @BindView(R.id.navigationBar)
    EasyNavigationBar mNavigationBar;
    /**
     * normalIcon, selectIcon, tabText and fragments are matched by index: 0 home, 1 housing
     * resources, 2 customer service, 3 entrust, 4 mine; the tab-switch methods and the unread
     * badge depend on this order.
     */
    private int[] normalIcon = new int[]{
            R.mipmap.icon_bottom_home,
            R.mipmap.icon_bottom_housing_resource,
            R.mipmap.icon_bottom_customer_service,
            R.mipmap.icon_bottom_entrust,
            R.mipmap.icon_bottom_mine
    };

    private int[] selectIcon = new int[]{
            R.mipmap.icon_bottom_home_sel,
            R.mipmap.icon_bottom_housing_resource_sel,
            R.mipmap.icon_bottom_customer_service_sel,
            R.mipmap.icon_bottom_entrust_sel,
            R.mipmap.icon_bottom_mine_sel
    };
    private String[] tabText;
    private List<Fragment> fragments = new ArrayList<>();
    private UpVisionPop upVisionPop;
    /**
     * url and code are set just before UpVisionPop is shown; url filters Aria callbacks, and code
     * forms the APK file name.
     */
    private String url;
    private String code;
    /**
     * True when the server marks the new version as forced; it is passed to the popup and makes
     * startInstall call AppExit after starting the installer.
     */
    private boolean isQiang = false;

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only while this activity is alive.
        EventBus.getDefault().register(this);
        tabText = new String[]{getString(R.string.bottom_tab_home),
                getString(R.string.bottom_tab_housing_resources),
                getString(R.string.bottom_tab_customer_service),
                getString(R.string.bottom_tab_entrust), getString(R.string.bottom_tab_mine)};
        HomeFragment homeFragment = new HomeFragment();
        // HomeFragment is handed this activity through initCallback; the activity implements
        // OnHomeBottomChangeCallback.
        homeFragment.initCallback(this);
        fragments.add(homeFragment);
        fragments.add(new HousingResourceFragment());
        fragments.add(new CustomerServiceFragment());
        fragments.add(new EntrustFragment());
        fragments.add(new MineFragment());
        // The tab order comes from the order of the arrays and the fragment list above.
        mNavigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .hasPadding(false)
                .smoothScroll(false)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .tabTextSize(12)
                .tabTextTop(6)
                .normalTextColor(getResources().getColor(R.color.bottom_text_normal))
                .selectTextColor(getResources().getColor(R.color.bottom_text_sel))
                .build();

    }


    @Override
    public void initData() {
        //1.获取token
        if (PhoneUtils.getPhoneType() == 1 && UserInfo.getUserInfos() != null) {
            // A push token is requested only when PhoneUtils.getPhoneType() returns 1 and a user
            // is stored, so a logged-out start skips it.
            getToken();
        }

        //2.检查更新


        HttpRequest.getVision(this, APKVersionCodeUtils.getVerName(), new HttpCallBack<VisionBean>() {
            // The version check runs on every start, whether or not anyone is logged in, and the
            // empty onFail ignores errors.
            @Override
            public void onSuccess(VisionBean bean, String msg, String msgEn) {
                // Nothing happens unless isNewVersion is "1". The popup then shows when the update
                // is forced, when no lasttime is stored, or when the stored lastcode differs from
                // the offered version. It also shows when lastcode matches but more than 604800000
                // has passed since lasttime.
                if (bean.getIsNewVersion().equals("1")) {
                    //有新版本，第一排除是否为强制更新
                    isQiang = bean.getIsForcedUpdate().equals("1") ? true : false;
                    //弹框
                    if (isQiang) {
                        //强制
                        url = bean.getAppUrl();
                        // Each branch that shows the popup repeats these same steps: store url and
                        // code, register with Aria, build and fill the popup.
                        code = bean.getVersionNumber();
                        // Registering with Aria routes the annotated running and taskComplete
                        // methods through MainActivity$$DownloadListenerProxy.
                        Aria.download(MainActivity.this).register();
                        upVisionPop = new UpVisionPop(MainActivity.this, MainActivity.this);
                        // App.LANGUAGE == 2 picks description, and any other value picks
                        // descriptionEn.
                        upVisionPop.initDatas(isQiang, App.LANGUAGE == 2 ? bean.getDescription() : bean.getDescriptionEn(), bean.getVersionNumber());
                    } else {
                        //不强制,是否第一次启动
                        if (TextUtils.isEmpty(SPUtils.getString("lasttime"))) {
                            url = bean.getAppUrl();
                            code = bean.getVersionNumber();
                            Aria.download(MainActivity.this).register();
                            upVisionPop = new UpVisionPop(MainActivity.this, MainActivity.this);
                            upVisionPop.initDatas(isQiang, App.LANGUAGE == 2 ? bean.getDescription() : bean.getDescriptionEn(), bean.getVersionNumber());
                        } else {
                            //不是第一次启动
                            //同版本比较
                            if (SPUtils.getString("lastcode").equals(bean.getVersionNumber())) {
                                // Example: with lasttime 1000 and a current time of 604801001, the
                                // difference is 604800001, so the popup shows; a non-numeric
                                // lasttime makes parseLong throw here.
                                if ((TimeDateUtils.getCurTimeLong() - Long.parseLong(SPUtils.getString("lasttime"))) > 604800000) {
                                    url = bean.getAppUrl();
                                    code = bean.getVersionNumber();
                                    Aria.download(MainActivity.this).register();
                                    upVisionPop = new UpVisionPop(MainActivity.this, MainActivity.this);
                                    upVisionPop.initDatas(isQiang, App.LANGUAGE == 2 ? bean.getDescription() : bean.getDescriptionEn(), bean.getVersionNumber());
                                }
                            } else {

                                url = bean.getAppUrl();
                                code = bean.getVersionNumber();
                                Aria.download(MainActivity.this).register();
                                upVisionPop = new UpVisionPop(MainActivity.this, MainActivity.this);
                                upVisionPop.initDatas(isQiang, App.LANGUAGE == 2 ? bean.getDescription() : bean.getDescriptionEn(), bean.getVersionNumber());
                            }

                        }

                    }
                }

            }

            @Override
            public void onFail(int code, String msg, String msgEn) {

            }
        });
    }

    //获取当前下载的任务进度
    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        // Only a task whose key equals the stored update url moves the popup's progress.
        if (task.getKey().equals(url)) {
            upVisionPop.updataProgress(task.getPercent());
        }
    }

    //下载完成
    @Download.onTaskComplete
    protected void taskComplete(DownloadTask task) {
        // Sets the bar to 100, then hands the saved file to startInstall, which verifies it first.
        if (task.getKey().equals(url)) {
            upVisionPop.updataProgress(100);
            //下载完成进行安装
            startInstall(MainActivity.this, new File(task.getFilePath()));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 语言设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void languageChanged(LanguageChangeEvent languageChangeEvent) {
        if (languageChangeEvent != null) {
            changeLanguage();
        }
    }

    /**
     * 未读消息数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unReadNum(UnReadEvent unReadEvent) {
        int num = unReadEvent.getUnReadNum();
        // Index 2 is the customer service tab, so the unread count appears as a badge there.
        mNavigationBar.setMsgPointCount(2, num);
    }


    //跳转到房源
    @Override
    public void onChangeToHousing(int type) {
        // The cast depends on index 1 holding the HousingResourceFragment added in initView; the
        // filter is applied before the tab is selected.
        HousingResourceFragment fragment = (HousingResourceFragment) fragments.get(1);
        // Passes an empty area; changeToHousing is the variant that carries one.
        fragment.changeType(type, "");
        mNavigationBar.selectTab(1);
    }

    //跳转到房源 -附带区域和户型
    public void changeToHousing(int type, String area) {
        HousingResourceFragment fragment = (HousingResourceFragment) fragments.get(1);
        fragment.changeType(type, area);
        mNavigationBar.selectTab(1);
    }

    //跳转到委托
    @Override
    public void onChangeToEntrust() {
        // Index 3 is the entrust tab.
        mNavigationBar.selectTab(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard means unregister is only called while this activity is
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //获取token
    private void getToken() {
        // Runs the token lookup on a new thread; an ApiException is logged, and the push setup
        // below is skipped.
        new Thread() {
            @Override
            public void run() {
                try {
                    // read from agconnect-services.json
                    String appId = AGConnectServicesConfig.fromContext(MainActivity.this).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                    // Only whether the token is empty gets logged, never the token itself.
                    Log.i("reult", "get token:" + (TextUtils.isEmpty(token) ? "empty" : "ok"));

                    // An empty token skips both the EMClient upload and the push error listener.
                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token);
                        //3.第三方推送，设置token
                        EMClient.getInstance().sendHMSPushTokenToServer(token);
                        //4.第三方推送，错误监听
                        EMPushHelper.getInstance().setPushListener(new PushListener() {
                            @Override
                            public void onError(EMPushType pushType, long errorCode) {
                                // 推送平台连接错误
                                EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
                            }
                        });
                    }
                } catch (ApiException e) {
                    Log.e("result", "get token failed, " + e);
                }
            }
        }.start();
    }

    private void sendRegTokenToServer(String token) {
        Log.i("result", "sending token to server.");
    }

    @Override
    public void onUpVisionNow() {
        //检查文件夹和对应版本的安装包是否存在，存在则直接安装，否则下载
        RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
        // Both storage permissions are requested together, and granted is true only when every one
        // of them is granted.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {

                            // If the update folder is missing, mkdir creates only its last path
                            // level before the download starts; if mkdir fails, a toast shows and
                            // nothing is downloaded.
                            File file = new File(Constans.UP_VISION_PATH);
                            if (!file.exists()) {
                                boolean mdir = file.mkdir();
                                if (mdir) {
                                    //文件创建成功
                                    Aria.download(MainActivity.this)
                                            .load(url)
                                            .ignoreFilePathOccupy()
                                            .setFilePath(Constans.UP_VISION_PATH + "leader life" + code + ".apk")
                                            .create();
                                } else {
                                    ToastUtil.showToast(MainActivity.this, "文件读取失败");
                                }
                            } else {
                                // When the folder exists, an APK already saved for this code is
                                // installed without a new download; the name is the folder path
                                // followed by "leader life", code and ".apk", so code "3.2" gives
                                // "leader life3.2.apk".
                                File apkFile = new File(Constans.UP_VISION_PATH + "leader life" + code + ".apk");
                                if (!apkFile.exists()) {
                                    // ignoreFilePathOccupy lets Aria create the task even when the
                                    // path is already recorded by another task; progress and
                                    // completion then arrive at running and taskComplete.
                                    Aria.download(MainActivity.this)
                                            .load(url)
                                            .ignoreFilePathOccupy()
                                            .setFilePath(Constans.UP_VISION_PATH + "leader life" + code + ".apk")
                                            .create();
                                } else {
                                    //文件已经存在，安装

                                    startInstall(MainActivity.this, apkFile);
                                }
                            }

                        } else {
                            ToastUtil.showToast(MainActivity.this, "权限未开启");
                            // When permission is refused, the general system settings screen opens
                            // rather than this app's permission page.
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    }
                });
    }


    /**
     * 调用系统的安装器安装apk，7.0以上通过FileProvider授权临时访问此文件；
     * 强制更新时安装后退出应用
     *
     * @param context 上下文
     * @param file    安装包文件
     */
    private void startInstall(Context context, File file) {
        // A file that fails the check is deleted, so the next onUpVisionNow finds no APK and
        // downloads it again.
        if (!isSignedAsThisApp(context, file)) {
            file.delete();
            ToastUtil.showToast(MainActivity.this, "安装包校验失败");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//7.0以后，系统要求授权临时访问此文件
            // The authority must match a FileProvider declared for this app, and the file must lie
            // under one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(context, "com.quameza.houselease.fileProvider", file);
            // The read grant lets the installer open the content URI without having storage access
            // of its own.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // A failed launch on this branch is only printed, and the forced-update exit below
            // still runs.
            try {
                context.startActivity(install);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Below API 24 a plain file URI is used, and this startActivity is not wrapped, so a
            // failure here propagates.
            Uri uri = Uri.fromFile(file);
            // 通过Intent安装APK文件
            Intent intents = new Intent(Intent.ACTION_VIEW);
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intents.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intents);

        }
        //强制更新加退出
        if (isQiang) {
            // For a forced update, AppExit is called right after the installer is started, whether
            // or not that launch succeeded.
            ActivityManager.getAppInstance().AppExit(this);
        }


    }

    /**
     * Returns true only when the archive parses, names this app's package and has a non-empty
     * signature set equal to the installed one. Comparing HashSets ignores order, so [A,B] matches
     * [B,A]. A missing installed package returns false.
     */
    private boolean isSignedAsThisApp(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
