/*
 * Runs the settings screen: cache size and version display, language switching, the about page,
 * password change, login or logout, and an in-app update. The update starts in onClicked, where
 * the version request stores url, code and isQiang, registers this activity with Aria and builds
 * upVisionPop. The popup then calls onUpVisionNow, which either downloads the APK or reuses a file
 * already on disk. Aria reports progress and completion to running and taskComplete, and
 * taskComplete installs through startInstall only after isSignedLikeThisApp accepts the file.
 * onResume updates the login button and password row from UserInfo.
 */
package com.quameza.houselease.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.event.LanguageChangeEvent;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.APKVersionCodeUtils;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.common.utils.DataCleanManager;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.main.activity.H5Activity;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.main.callback.OnBottomPopClickCallback;
import com.quameza.houselease.ui.main.callback.OnTipPopClickCallback;
import com.quameza.houselease.ui.main.callback.OnUpPopCallback;
import com.quameza.houselease.ui.main.model.VisionBean;
import com.quameza.houselease.ui.main.view.BottomPop;
import com.quameza.houselease.ui.main.view.TipPop;
import com.quameza.houselease.ui.main.view.UpVisionPop;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.base.BaseApplication;
import com.zhowin.baselibrary.utils.ActivityManager;
import com.zhowin.baselibrary.utils.SPUtils;
import com.zhowin.library_http.HttpCallBack;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements OnBottomPopClickCallback, OnUpPopCallback {

    @BindView(R.id.rl_change)
    RelativeLayout mRlChange;
    @BindView(R.id.tx_cache)
    TextView mTxCache;
    @BindView(R.id.tx_vision)
    TextView mTxVision;
    @BindView(R.id.login)
    TextView mLogin;
    /**
     * Language chooser. The row the user picks comes back through onBottomPopClick as an index
     * into languageList.
     */
    private BottomPop<String> bottomPop;
    /**
     * Filled once in initData with the Chinese label first and the English label second.
     * onBottomPopClick matches entries by label text.
     */
    private List<String> languageList = new ArrayList<>();
    /**
     * Rebuilt on every version check. running and taskComplete update its progress.
     */
    private UpVisionPop upVisionPop;
    /**
     * Download URL of the newer APK, which is also the Aria task key that running and taskComplete
     * compare against. It stays null until a check reports a newer version, so no task key can
     * match before then.
     */
    private String url;
    /**
     * Version number used in the APK file name. For example, code "2.1" gives UP_VISION_PATH +
     * "leader life2.1.apk".
     */
    private String code;
    /**
     * True when the server marks the update as forced. In that case startInstall exits the app
     * after launching the installer.
     */
    private boolean isQiang = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // The dialog is dismissed in initData on both the success path and the exception path.
        showLoadDialog(getString(R.string.loding));
        bottomPop = new BottomPop<>(this, this);
    }

    @Override
    public void initData() {
        mTxVision.setText("V" + APKVersionCodeUtils.getVerName());
        // Reading the cache size can throw. The fallback shows "0MB", and the dialog is closed
        // either way.
        try {
            mTxCache.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
            dismissLoadDialog();
        } catch (Exception e) {
            e.printStackTrace();
            mTxCache.setText("0MB");
            dismissLoadDialog();
        }
        languageList.add(getString(R.string.language_zh));
        languageList.add(getString(R.string.language_en));

    }

    /**
     * Checked on every resume, so coming back from LoginActivity or a logout refreshes the button
     * text. The change-password row shows only while a user is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserInfo.getUserInfos() == null) {
            mLogin.setText(getString(R.string.setting_go_login));
            mRlChange.setVisibility(View.GONE);
        } else {
            mLogin.setText(getString(R.string.setting_exit_login));
            mRlChange.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_language, R.id.rl_about, R.id.rl_clean, R.id.rl_vision, R.id.rl_change, R.id.login})
    public void onClicked(View view) {
        // Drops the click when ClickUtil reports a fast repeat. This runs on top of the debouncing
        // listeners set up in the view binding.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_language:
                // The user's choice returns through onBottomPopClick.
                bottomPop.setDatas(languageList);
                break;
            case R.id.rl_vision:
                showLoadDialog("");
                // Sends the installed version name. The server's reply decides between the update
                // popup and the up-to-date popup.
                HttpRequest.getVision(this, APKVersionCodeUtils.getVerName(), new HttpCallBack<VisionBean>() {
                    @Override
                    public void onSuccess(VisionBean data, String msg, String msgEn) {
                        dismissLoadDialog();
                        if (data.getIsNewVersion().equals("1")) {
                            url = data.getAppUrl();
                            code = data.getVersionNumber();
                            // Registration lets Aria deliver this download's events to running and
                            // taskComplete through the generated proxy.
                            Aria.download(SettingActivity.this).register();
                            isQiang = data.getIsForcedUpdate().equals("1") ? true : false;
                            upVisionPop = new UpVisionPop(SettingActivity.this, SettingActivity.this);
                            // Uses the Chinese description when App.LANGUAGE is 2, which
                            // onBottomPopClick sets for Chinese, and the English one otherwise.
                            upVisionPop.initDatas(isQiang, App.LANGUAGE == 2 ? data.getDescription() : data.getDescriptionEn(), data.getVersionNumber());
                        } else {
                            // Built without this activity as callback, so onUpVisionNow cannot be
                            // reached from this popup.
                            upVisionPop = new UpVisionPop(SettingActivity.this);
                            upVisionPop.zuixin();
                        }
                    }

                    @Override
                    public void onFail(int failCode, String msg, String msgEn) {
                        dismissLoadDialog();
                        // Shows the failure message in the current language using the same
                        // LANGUAGE == 2 rule.
                        ToastUtil.showToast(SettingActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                    }
                });
                break;
            case R.id.rl_clean:
                showLoadDialog("");
                // Clears first and then reads the size again, so the label shows whatever remains.
                DataCleanManager.clearAllCache(SettingActivity.this);
                try {
                    mTxCache.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                    dismissLoadDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    mTxCache.setText("0MB");
                    dismissLoadDialog();
                }
                break;
            case R.id.rl_about:
                // H5Activity reads the "title" and "url" entries from the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.setting_about));
                bundle.putString("url", Constans.ABOUT_US_URL);
                startActivity(H5Activity.class, bundle);
                break;
            case R.id.rl_change:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.login:
                if (UserInfo.getUserInfos() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    // Logout needs confirmation. All of the work happens in onTipOk, and
                    // cancelling does nothing.
                    new TipPop(this, new OnTipPopClickCallback() {
                        @Override
                        public void onTipOk() {
                            // The server logout result is ignored. Local logout goes ahead without
                            // waiting for this request.
                            HttpRequest.logout(SettingActivity.this, UserInfo.getUserInfos().getUserId(), new HttpCallBack<String>() {
                                @Override
                                public void onSuccess(String data, String msg, String msgEn) {

                                }

                                @Override
                                public void onFail(int failCode, String msg, String msgEn) {

                                }
                            });
                            // Chat logout happens only while EMClient is connected. If that logout
                            // fails, the user stays stored and the screen stays open. When not
                            // connected, the stored user is cleared right away.
                            if (EMClient.getInstance().isConnected()) {
                                showLoadDialog(getString(R.string.logout_ing));
                                //进行退出操作
                                ChatClient.getInstance().logout(true, null);
                                EMClient.getInstance().logout(true, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        dismissLoadDialog();
                                        ToastUtil.showToast(SettingActivity.this, getString(R.string.logout_succ));
                                        UserInfo.setUserInfos(null);
                                        finishActivity();
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                        dismissLoadDialog();
                                        ToastUtil.showToast(SettingActivity.this, getString(R.string.logout_error));
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }
                                });
                            } else {
                                ToastUtil.showToast(SettingActivity.this, getString(R.string.logout_succ));
                                UserInfo.setUserInfos(null);
                                finishActivity();
                            }
                        }

                        @Override
                        public void onTipCancel() {
                        }
                    }).initTipPop(getString(R.string.pop_tip_exit), true);
                }
                break;
        }
    }

    /**
     * Does nothing when the chosen code equals the stored "language" value, so picking the current
     * language does not restart the screen. Otherwise it saves and applies the locale, notifies
     * listeners through a LanguageChangeEvent, and reopens this activity so its strings reload.
     */
    private void languageChanged(String language) {
        String mLanguge = SPUtils.getString("language");
        if (!mLanguge.equals(language)) {
            SPUtils.set("language", language);
            SPUtils.selectLanguage(BaseApplication.getInstance(), language);
            EventBus.getDefault().post(new LanguageChangeEvent());
            finish();
            startActivity(SettingActivity.class);
            // A zero transition makes the restart look like an in-place refresh.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBottomPopClick(int position) {
        // Compares label text rather than position, and anything other than the Chinese label
        // counts as English. For example, position 1 gives "en" and LANGUAGE = 1.
        if (languageList.get(position).equals(getString(R.string.language_zh))) {
            App.LANGUAGE = 2;
            languageChanged("zh");
        } else {
            App.LANGUAGE = 1;
            languageChanged("en");
        }
    }

    /**
     * Reached through the proxy on each progress event. The key check ignores downloads other than
     * the current update.
     */
    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        if (task.getKey().equals(url)) {
            upVisionPop.updataProgress(task.getPercent());
        }
    }

    @Download.onTaskComplete
    protected void taskComplete(DownloadTask task) {
        if (task.getKey().equals(url)) {
            // Forces the bar to 100 before the file check, because the last running event may
            // report less.
            upVisionPop.updataProgress(100);
            File file = new File(task.getFilePath());
            if (isSignedLikeThisApp(SettingActivity.this, file)) {
                startInstall(SettingActivity.this, file);
            } else {
                // A rejected file is deleted, so the next onUpVisionNow downloads it again instead
                // of reusing it.
                file.delete();
                ToastUtil.showToast(SettingActivity.this, "文件读取失败");
            }
        }
    }

    /**
     * Returns true only when the archive declares this app's package name and its signature array
     * equals the installed app's element by element, in order. Unreadable archives, missing or
     * empty signatures, and any exception all give false.
     */
    private boolean isSignedLikeThisApp(Context context, File file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0 || own.signatures == null) {
                return false;
            }
            return context.getPackageName().equals(archive.packageName) && Arrays.equals(archive.signatures, own.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    //安装apk
    private void startInstall(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(context, "com.quameza.houselease.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // A launch failure is only logged. A forced update still exits the app below.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Before Android 7 a plain file URI is accepted. This branch has no try, so a launch
            // failure propagates.
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }

        // For a forced update, the app closes once the installer has been launched, so the old
        // version cannot keep running.
        if (isQiang) {
            ActivityManager.getAppInstance().AppExit(this);
        }
    }

    @Override
    public void onUpVisionNow() {
        // Both storage permissions are required before the download path is touched. If they are
        // denied, a toast is shown and the system settings screen opens.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // When the directory is missing, it is created with mkdir, which makes only
                    // the last path segment, and the APK is downloaded fresh. If mkdir fails, a
                    // toast is shown instead.
                    File f = new File(Constans.UP_VISION_PATH);
                    if (!f.exists()) {
                        if (f.mkdir()) {
                            // create() starts the task. Its events come back to running and
                            // taskComplete keyed by url.
                            Aria.download(SettingActivity.this)
                                    .load(url)
                                    .ignoreFilePathOccupy()
                                    .setFilePath(Constans.UP_VISION_PATH + "leader life" + code + ".apk")
                                    .create();
                        } else {
                            ToastUtil.showToast(SettingActivity.this, "文件读取失败");
                        }

                    } else {
                        // An existing file with this version's name is reused only if it passes
                        // the signature check. Otherwise it is deleted and downloaded again.
                        File file = new File(Constans.UP_VISION_PATH + "leader life" + code + ".apk");
                        if (file.exists() && !isSignedLikeThisApp(SettingActivity.this, file)) {
                            file.delete();
                        }
                        if (!file.exists()) {
                            Aria.download(SettingActivity.this)
                                    .load(url)
                                    .ignoreFilePathOccupy()
                                    .setFilePath(Constans.UP_VISION_PATH + "leader life" + code + ".apk")
                                    .create();
                        } else {
                            // A cached, accepted APK skips the download and goes straight to
                            // install, so the progress bar is not updated on this path.
                            startInstall(SettingActivity.this, file);
                        }
                    }
                } else {
                    ToastUtil.showToast(SettingActivity.this, "权限未开启");
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            }
        });
    }
}
