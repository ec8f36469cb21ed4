package com.zhowin.baselibrary.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameza.houselease.common.app.App;
import com.zhowin.baselibrary.utils.ActivityManager;
import com.zhowin.baselibrary.utils.SPUtils;

/**
 * The screens' base: sets the layout of getLayoutId() in the app's language, binds it with
 * ButterKnife, then calls initView(), initData() and initListener().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity mActivity;
    private Unbinder unbinder;
    private ProgressDialog loadDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    /**
     * Sets the status bar of the screen; called once its layout is set.
     */
    public void initImmersionBar() {
    }

    /**
     * Fixes the screen's orientation; called before its layout is set.
     */
    public void setOrien() {
    }

    /**
     * @param orientation Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE
     */
    public void setOrientations(int orientation) {
        setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityManager.getAppInstance().addActivity(this);
        SPUtils.selectLanguage(this, App.LANGUAGE == 2 ? "zh" : "en");
        setOrien();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initData();
        initListener();
    }

    /**
     * Applies the language of App.LANGUAGE and recreates the screen so that its texts reload.
     */
    public void changeLanguage() {
        SPUtils.selectLanguage(this, App.LANGUAGE == 2 ? "zh" : "en");
        recreate();
    }

    public void showLoadDialog(String message) {
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setCancelable(false);
        }
        loadDialog.setMessage(message);
        if (!isFinishing()) {
            loadDialog.show();
        }
    }

    public void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * What back does on this screen; by default it closes.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        dismissLoadDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityManager.getAppInstance().removeActivity(this);
        super.onDestroy();
    }
}
