/*
 * Collects an amount and one or more photos as payment proof, then submits them by one of two
 * requests chosen by the intent's "type" extra. Picked images are uploaded at once in
 * onActivityResult, and the comma-separated URLs the server returns pile up in imgList; on commit,
 * initUploadPath joins them into uploadImg for the submit call. The grid's list ends with an
 * empty-string entry that acts as the add tile, so new paths go in before it and list, preList and
 * imgList share indices for preview and delete. On success a popup confirms, then the screen
 * either sets result 777 or posts an OrderEvent before finishing.
 */
package com.quameza.houselease.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.event.OrderEvent;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.PictureSelectorUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.housingresources.callback.OnSomethingPopCallback;
import com.quameza.houselease.ui.housingresources.view.SomethingPop;
import com.quameza.houselease.ui.mine.adapter.DepositAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 用途：上传凭证
 */
public class UploadDocumentActivity extends BaseActivity {


    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.et_price)
    AppCompatEditText mEtPrice;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    private GridLayoutManager gridLayoutManager;
    private DepositAdapter depositAdapter;
    /**
     * Adapter data: local file paths of picked images followed by one trailing empty string for
     * the add tile, so with two images it is [path1, path2, ""].
     */
    private List<String> list = new ArrayList<>();
    /**
     * 1 submits a booking deposit using bookId; any other value submits a water bill using billId.
     * It defaults to 1 when the extra is absent.
     */
    private int type;
    /**
     * Holds only the latest picker result; it is replaced on each result and used to size the
     * rollback when that batch's upload fails.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Every picked media in display order, handed to the previewer; index i matches list index i
     * because images sit before the placeholder.
     */
    private List<LocalMedia> preList = new ArrayList<>();
    /**
     * Server URLs from successful uploads, appended in the order the server returned them.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Comma-joined form of imgList, rebuilt by initUploadPath on each commit tap.
     */
    private String uploadImg;
    private String bookId;
    private String billId;
    /**
     * Reads the extras before setting the label, since type decides which string the label shows.
     */
    @Override
    public void initView() {
        bookId = getIntent().getStringExtra("bookingId");
        billId = getIntent().getStringExtra("billId");
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            mName.setText(getString(R.string.lifting_level_deposit_price));
        } else {
            mName.setText(getString(R.string.lifting_level_deposit_price_water));
        }
        // Three tiles per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        depositAdapter = new DepositAdapter(list);
        mRecycle.setLayoutManager(gridLayoutManager);
        mRecycle.setAdapter(depositAdapter);
    }

    @Override
    public void initData() {
        // Clearing first keeps exactly one placeholder if initData runs again.
        list.clear();
        list.add("");
        depositAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.commit})
    public void onClicked(View view) {
        // Drops rapid repeat taps so one commit does not send two requests.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.commit:
                // Rebuilds uploadImg before validation, so the request carries only URLs already
                // returned; a batch whose upload has not answered yet is not included.
                initUploadPath();
                if (TextUtils.isEmpty(mEtPrice.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.hint_deposit_price));
                } else if (list.size() <= 1) {
                    // the last item is always the "add" placeholder
                    ToastUtil.showToast(this, getString(R.string.hint_deposit_photo));
                } else {
                    // The loader is dismissed in both callbacks of whichever request is sent.
                    showLoadDialog("");
                    if (type == 1) {
                        // Booking deposit: sends bookId, the typed amount and the joined URLs.
                        HttpRequest.bookDepositCommit(this, bookId, mEtPrice.getText().toString(), uploadImg, new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msg, String msgEn) {
                                dismissLoadDialog();
                                new SomethingPop(UploadDocumentActivity.this, new OnSomethingPopCallback() {
                                    @Override
                                    public void onSomethingRight() {
                                        // Hands result code 777 back to the caller, then closes
                                        // once the popup's right action fires.
                                        setResult(777);
                                        finishActivity();
                                    }
                                }).initDeposit();
                            }

                            @Override
                            public void onFail(int code, String msg, String msgEn) {
                                dismissLoadDialog();
                                // App.LANGUAGE == 2 shows msg; any other language shows msgEn.
                                ToastUtil.showToast(UploadDocumentActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                            }
                        });
                    } else {
                        // Water bill: sends the joined URLs, billId and the typed amount, in that
                        // argument order.
                        HttpRequest.waterCommit(this, uploadImg, billId, mEtPrice.getText().toString(), new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msg, String msgEn) {
                                dismissLoadDialog();
                                new SomethingPop(UploadDocumentActivity.this, new OnSomethingPopCallback() {
                                    @Override
                                    public void onSomethingRight() {
                                        // This path reports completion by posting an OrderEvent
                                        // instead of setting a result.
                                        EventBus.getDefault().post(new OrderEvent());
                                        finishActivity();
                                    }
                                }).initDeposit();
                            }

                            @Override
                            public void onFail(int code, String msg, String msgEn) {
                                dismissLoadDialog();
                                ToastUtil.showToast(UploadDocumentActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void initListener() {
        // Only taps on each tile's image and delete views reach the listener below.
        depositAdapter.addChildClickViewIds(R.id.img, R.id.del);
        depositAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        RxPermissions rxPermissions = new RxPermissions(UploadDocumentActivity.this);
                        // The last position is the add tile: it asks for storage and camera
                        // permissions, then opens the multi-picker with request code 999, which
                        // onActivityResult handles.
                        if (position == list.size() - 1) {
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            if (granted) {
                                                PictureSelectorUtils.selectImgMore(UploadDocumentActivity.this, 999);
                                            } else {
                                                ToastUtil.showToast(UploadDocumentActivity.this, "权限未开启");
                                                startActivity(new Intent(Settings.ACTION_SETTINGS));
                                            }
                                        }
                                    });
                        } else {
                            // Any other position previews preList from the tapped index.
                            PictureSelectorUtils.previewPic(UploadDocumentActivity.this, preList, position);
                        }
                        break;
                    case R.id.del:
                        // The same position is removed from all three lists, so each must hold
                        // that image at that index. imgList is shorter when an upload answered
                        // fewer URLs than images.
                        list.remove(position);
                        if (position < imgList.size()) imgList.remove(position);
                        preList.remove(position);
                        depositAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // preList takes the new picks before the empty check, so an empty result adds nothing to
        // it.
        selectList.clear();
        selectList = PictureSelector.obtainMultipleResult(data);
        preList.addAll(selectList);
        if (selectList.isEmpty()) {
            return;
        }
        // The loader shown here is dismissed only in the upload callbacks of request 999.
        showLoadDialog("");
        switch (requestCode) {
            case 999:
                File file = null;
                MultipartBody.Part[] parts = new MultipartBody.Part[selectList.size()];
                int index = 0;
                for (LocalMedia localMedia : selectList) {
                    // Picks the file to send by priority: compressed, cropped, Android Q copy,
                    // original, then the raw path.
                    if (localMedia.isCompressed()) {
                        file = new File(localMedia.getCompressPath());
                    } else if (localMedia.isCut()) {
                        file = new File(localMedia.getCutPath());
                    } else if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                        file = new File(localMedia.getAndroidQToPath());
                    } else if (localMedia.isOriginal()) {
                        file = new File(localMedia.getOriginalPath());
                    } else {
                        file = new File(localMedia.getPath());
                    }
                    // Inserts before the placeholder: with [a, ""] and a new pick b, index 1 gives
                    // [a, b, ""].
                    list.add(list.size() - 1, file.getAbsolutePath());
                    // Each image becomes its own part under the form field "file", named after the
                    // file.
                    RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                            file.getName(), requestBody);
                    parts[index] = part;
                    index++;
                }
                depositAdapter.notifyDataSetChanged();
                // A fixed upload type string and the current user's id go along as extra form
                // fields beside the parts.
                RequestBody uploadType = RequestBody.create("4", MediaType.parse("multipart/form-data"));
                RequestBody userId = RequestBody.create(UserInfo.getUserInfos().getUserId(), MediaType.parse("multipart/form-data"));
                HttpRequest.uploadFile(this, parts, uploadType, userId, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg, String msgEn) {
                        dismissLoadDialog();
                        if (!TextUtils.isEmpty(data)) {
                            // The answer is one comma-separated string, so "u1,u2" appends two
                            // URLs; an empty answer adds none.
                            for (String s : data.split(",")) {
                                imgList.add(s);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, String msgEn) {
                        dismissLoadDialog();
                        ToastUtil.showToast(UploadDocumentActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                        // Rolls back this batch: each pass removes the entry just before the
                        // placeholder in list and the last entry of preList. With [a, b, c, ""]
                        // and a batch of two, list ends as [a, ""].
                        if (selectList.size() > 0) {
                            for (int i = 0; i < selectList.size(); i++) {
                                list.remove(list.size() - 2);
                                preList.remove(preList.size() - 1);
                            }
                            depositAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }


    /**
     * Joins imgList with commas, so [u1, u2] gives "u1,u2"; an empty imgList gives an empty
     * string.
     */
    private void initUploadPath() {
        if (imgList.size() > 0) {
            uploadImg = "";
            for (String url : imgList) {
                if (TextUtils.isEmpty(uploadImg)) {
                    uploadImg = url;
                } else {
                    uploadImg = uploadImg + "," + url;
                }
            }
        } else {
            uploadImg = "";
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_document;
    }


    @Override
    protected void onDestroy() {
        // Clears the picture selector's cache directories before the base class runs its own
        // teardown.
        PictureFileUtils.deleteCacheDirFile(this, 1);
        PictureFileUtils.deleteCacheDirFile(this, 2);
        PictureFileUtils.deleteAllCacheDirFile(this);
        super.onDestroy();
    }
}
