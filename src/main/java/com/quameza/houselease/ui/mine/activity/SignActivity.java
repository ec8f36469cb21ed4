/*
 * Collects a handwritten signature, saves it as a PNG, uploads it, and returns the server's reply
 * to the caller. The title comes from the "name" intent extra. isSign follows the pad's listener
 * and gates the confirm button. Confirming asks for storage permission first, then bitmapToFile
 * writes the transparent bitmap under IMAGE_CACHE_PATH and posts it as multipart. On success the
 * caller receives result code 777 with the reply in the "img" extra. Through CustomAdapt, the
 * screen is scaled against a 375dp height rather than width.
 */
package com.quameza.houselease.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.common.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.view.TitleView;
import com.zhowin.library_http.HttpCallBack;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.title_bar)
    TitleView mTitleBar;
    @BindView(R.id.sign)
    SignaturePad mSign;
    /**
     * Becomes true when a stroke starts and false again when the pad reports that it was cleared.
     */
    private boolean isSign = false;
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOrien() {
        // Locks this screen to portrait.
        setOrientations(Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        name = getIntent().getStringExtra("name");
        mTitleBar.setTitle(name);
    }

    @Override
    public void initListener() {
        mSign.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // Set when the stroke begins, so a single started stroke is enough to enable
                // confirm.
                isSign = true;
            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {
                isSign = false;
            }
        });
    }

    @OnClick({R.id.reset, R.id.sure})
    public void onClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.reset:
                mSign.clearView();
                break;
            case R.id.sure:
                // With no stroke drawn, a prompt toast is shown and nothing is saved.
                if (isSign) {
                    new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                bitmapToFile();
                            } else {
                                ToastUtil.showToast(SignActivity.this, "权限未开启");
                                // Permission denied: the system settings screen opens so storage
                                // access can be granted.
                                startActivity(new Intent(Settings.ACTION_SETTINGS));
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(this, "请签名");
                }
                break;
        }
    }

    private void bitmapToFile() {
        showLoadDialog("");
        // The transparent variant keeps the background out of the saved PNG.
        Bitmap signatureBitmap = mSign.getTransparentSignatureBitmap();
        String path = Constans.IMAGE_CACHE_PATH;
        File dirFile = new File(path);
        // mkdir creates only the last directory. If a parent is missing, the write below fails and
        // lands in the catch.
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // The millisecond timestamp prefix keeps repeated saves from overwriting each other.
        File file = new File(path + File.separator + System.currentTimeMillis() + "sign.png");
        try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file))) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // An unwritten signature is not uploaded.
            dismissLoadDialog();
            return;
        }
        MultipartBody.Part imagePart;
        // The file goes under the form field "file". The other two parts carry the fixed value
        // "106" and the current user's id.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        imagePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HttpRequest.uploadFile(this, new MultipartBody.Part[]{imagePart}, RequestBody.create("106", MediaType.parse("multipart/form-data")), RequestBody.create(UserInfo.getUserInfos().getUserId(), MediaType.parse("multipart/form-data")), new HttpCallBack<String>() {
            @Override
            public void onFail(int failCode, String msg, String msgEn) {
                dismissLoadDialog();
                ToastUtil.showToast(SignActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
            }

            @Override
            public void onSuccess(String data, String msg, String msgEn) {
                dismissLoadDialog();
                Intent intent = new Intent();
                intent.putExtra("img", data);
                // The caller must check for result code 777 to read the uploaded image reply from
                // "img".
                setResult(777, intent);
                finishActivity();
            }
        });
    }

    @Override
    public boolean isBaseOnWidth() {
        // False makes AutoSize scale by height, using the 375dp returned below.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pad on destroy when the binding has set it.
        if (mSign != null) {
            mSign.clearView();
        }
    }
}
