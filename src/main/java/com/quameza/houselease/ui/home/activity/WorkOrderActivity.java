/*
 * Screen for filing a work order of the type passed in the "workType" extra, with an appointment
 * date, free text and attached photos and videos. Picked media arrive in onActivityResult, which
 * inserts thumbnails just before the trailing add slot in imgAndVideoBeanList and uploads the
 * files at once. The paths returned by the upload are appended to uploadList. On commit, onClicked
 * splits uploadList into video paths (those containing "mp4") and image paths, and initUploadPath
 * joins each group with ";". The request then carries both groups with the user, room, text, type
 * and appointmentTime, and a date must be chosen first.
 */
package com.quameza.houselease.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.ImgAndVideoBean;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.PictureSelectorUtils;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.common.utils.TimePickerUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.view.WorkOrderPop;
import com.quameza.houselease.ui.mine.adapter.DomesticEvaluationAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 工单申请
 */
public class WorkOrderActivity extends BaseActivity {

    /**
     * Shows the label for workType and is set once in initView.
     */
    @BindView(R.id.tx_type)
    TextView mTxType;
    /**
     * Empty until a date is picked; commit checks this text to require a date.
     */
    @BindView(R.id.tx_time)
    TextView mTxTime;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    private String workType;//工单类型
    private DomesticEvaluationAdapter domesticEvaluationAdapter;
    /**
     * Grid model: picked items first, then one placeholder (empty path, not video) added in
     * initData that acts as the add button; every insert goes at size() - 1, which keeps the
     * placeholder last.
     */
    private List<ImgAndVideoBean> imgAndVideoBeanList = new ArrayList<>();
    /**
     * Holds only the latest pick and is replaced on each onActivityResult; the upload failure
     * callback reads its size to know how many grid items to take back.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Rebuilt in onActivityResult from selectList, skipping items whose MIME type contains
     * "video".
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();//专用于预览图片操作
    private GridLayoutManager gridLayoutManager;
    private List<String> uploadImgList = new ArrayList<>();//刷选后的上传图片集合
    private List<String> uploadVideoList = new ArrayList<>();//刷选后的上传视频集合
    /**
     * Server paths from successful uploads across all picks, in the order each reply listed them;
     * the delete handler removes entries by grid position.
     */
    private List<String> uploadList = new ArrayList<>();//刷选后的上传集合
    private String uploadVideo;//刷选后视频集合拼接成字符串
    private String uploadImg;//刷选后图片集合拼接成字符串
    private TimePickerView timePickerView;//时间选择器
    private String appointmentTime;//提交的预约时间，始终为 yyyy-MM-dd

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order;
    }

    @Override
    public void initView() {
        // Values outside "1" to "7" match no case and leave the type label as laid out.
        workType = getIntent().getStringExtra("workType");
        switch (workType) {
            case "1":
                mTxType.setText(R.string.work_order_type_tv);
                break;
            case "2"://家具缺损
                mTxType.setText(R.string.work_order_type_fur);
                break;
            case "3"://内网问题
                mTxType.setText(R.string.work_order_type_net);
                break;
            case "4"://净水器问题
                mTxType.setText(R.string.work_order_type_water);
                break;
            case "5"://门锁问题
                mTxType.setText(R.string.work_order_type_lock);
                break;
            case "6"://管道问题
                mTxType.setText(R.string.work_order_type_guan);
                break;
            case "7"://其他问题
                mTxType.setText(R.string.work_order_type_other);
                break;
        }
        // Four columns with scrolling turned off in both directions, so the grid lays out all its
        // items instead of scrolling on its own.
        gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        domesticEvaluationAdapter = new DomesticEvaluationAdapter(imgAndVideoBeanList);
        mRecycle.setLayoutManager(gridLayoutManager);
        mRecycle.setAdapter(domesticEvaluationAdapter);
    }

    @Override
    public void initData() {
        // Adds the placeholder slot; without it the grid has no item to tap to start picking.
        imgAndVideoBeanList.add(new ImgAndVideoBean("", false));
        domesticEvaluationAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.rl_time, R.id.commit})
    public void onClicked(View view) {
        // Guards both the date picker and the submit against repeated taps, as judged by
        // ClickUtil.isFastClick().
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_time:
                // The result is stored back in timePickerView because the confirm listener below
                // calls returnData() and dismiss() on that field.
                timePickerView = TimePickerUtils.initCustomTimePicker(timePickerView, this, getString(R.string.work_order_time), true, true, true, false
                        , false, false, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The shown date follows App.LANGUAGE: 2 gives "yyyy-MM-dd", any
                                // other value gives "dd-MM-yyyy". appointmentTime is always
                                // "yyyy-MM-dd".
                                mTxTime.setText(TimeDateUtils.formatDate(date.getTime(), App.LANGUAGE == 2 ? "yyyy-MM-dd" : "dd-MM-yyyy"));
                                appointmentTime = TimeDateUtils.formatDate(date.getTime(), "yyyy-MM-dd");
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() delivers the wheel selection to the
                                // OnTimeSelectListener above, then dismiss closes the dialog.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                timePickerView.show();
                break;
            case R.id.commit:
                // Checks the shown text rather than appointmentTime; onTimeSelect sets both
                // together, so a non-empty label means appointmentTime is set.
                if (TextUtils.isEmpty(mTxTime.getText().toString())) {
                    ToastUtil.showToast(WorkOrderActivity.this, getString(R.string.work_order_time));
                    return;
                }
                showLoadDialog("");
                // 重新提交时不重复拼接上一次的路径
                uploadVideoList.clear();
                uploadImgList.clear();
                uploadVideo = "";
                uploadImg = "";
                // Classifies by substring: "/a/clip.mp4" goes to videos, "/a/b.jpg" goes to
                // images, and any path containing "mp4" anywhere counts as a video.
                for (String s : uploadList) {
                    if (s.contains("mp4")) {
                        uploadVideoList.add(s);
                    } else {
                        uploadImgList.add(s);
                    }
                }
                // Must run after the split and after uploadVideo and uploadImg were reset, because
                // initUploadPath appends to their current values.
                initUploadPath();
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfo.getUserInfos().getUserId());
                map.put("roomId", UserInfo.getUserInfos().getRoomId());
                map.put("video_url", uploadVideo);
                map.put("photoImg_url", uploadImg);
                // The text may be empty; only the date is required before sending.
                map.put("workContent", mEtContent.getText().toString());
                map.put("workType", workType);
                map.put("appointmentTime", appointmentTime);
                // The loading dialog opened above is closed in both callbacks.
                HttpRequest.creatMaintain(this, map, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg, String msgEn) {
                        dismissLoadDialog();
                        // On success the form fields and lists are left as they are.
                        new WorkOrderPop(WorkOrderActivity.this).showPopupWindow();
                    }

                    @Override
                    public void onFail(int code, String msg, String msgEn) {
                        dismissLoadDialog();
                        // LANGUAGE 2 shows msg, any other value shows msgEn.
                        ToastUtil.showToast(WorkOrderActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                    }
                });
                break;
        }
    }

    @Override
    public void initListener() {
        // Only the rl_img and del views inside each item reach the child click listener.
        domesticEvaluationAdapter.addChildClickViewIds(R.id.rl_img, R.id.del);
        domesticEvaluationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_img:
                        // The last position is the placeholder, so tapping it asks for storage and
                        // camera permissions and opens the picker with request code 999, which
                        // onActivityResult handles.
                        if (position == imgAndVideoBeanList.size() - 1) {
                            RxPermissions rxPermissions = new RxPermissions(WorkOrderActivity.this);
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            // RxPermissions emits true only when every requested
                                            // permission was granted.
                                            if (aBoolean) {
                                                PictureSelectorUtils.selectAll(WorkOrderActivity.this, 999);
                                            } else {
                                                ToastUtil.showToast(WorkOrderActivity.this, "权限未开启");
                                                // On denial, opens the system Settings screen so the
                                                // permissions can be granted there.
                                                startActivity(new Intent(Settings.ACTION_SETTINGS));
                                            }
                                        }
                                    });
                        } else {
                            // Videos preview from their own path; images open the preview at index
                            // 0 of localMediaList, which holds only the images of the latest pick.
                            if (imgAndVideoBeanList.get(position).isVideo()) {
                                PictureSelectorUtils.previewVideo(WorkOrderActivity.this, imgAndVideoBeanList.get(position).getPath());
                            } else {
                                PictureSelectorUtils.previewPic(WorkOrderActivity.this, localMediaList, 0);
                            }
                        }
                        break;
                    case R.id.del:
                        // uploadList is shorter when an upload answered fewer paths than files.
                        imgAndVideoBeanList.remove(position);
                        // The bounds check leaves uploadList unchanged when it has no entry at
                        // that index, e.g. grid position 3 with only two stored paths.
                        if (position < uploadList.size()) uploadList.remove(position);
                        domesticEvaluationAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, before the request code is checked; localMediaList is rebuilt
        // from the new selectList.
        selectList.clear();
        localMediaList.clear();
        selectList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia localMedia : selectList) {
            if (!localMedia.getMimeType().contains("video")) {
                localMediaList.add(localMedia);
            }
        }
        // An empty pick returns before the loading dialog opens, so no dialog is left showing.
        if (selectList.isEmpty()) return;
        showLoadDialog("");
        switch (requestCode) {
            case 999:
                // One part per picked item, filled in pick order through index i.
                MultipartBody.Part[] parts = new MultipartBody.Part[selectList.size()];
                int i = 0;
                for (LocalMedia localMedia : selectList) {
                    File file = null;
                    // Video path preference: getAndroidQToPath() when non-empty, otherwise
                    // getPath().
                    if (localMedia.getMimeType().contains("video")) {
                        if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                            file = new File(localMedia.getAndroidQToPath());
                            // Inserting at size() - 1 keeps pick order and the placeholder P last,
                            // e.g. [P] becomes [a, P] and then [a, b, P].
                            imgAndVideoBeanList.add(imgAndVideoBeanList.size() - 1, new ImgAndVideoBean(localMedia.getAndroidQToPath(), true));
                        } else {
                            file = new File(localMedia.getPath());
                            imgAndVideoBeanList.add(imgAndVideoBeanList.size() - 1, new ImgAndVideoBean(localMedia.getPath(), true));
                        }
                    } else {
                        // Image path preference, first match wins: compressed, cut, Android Q
                        // copy, original, then the plain path.
                        if (localMedia.isCompressed()) {
                            file = new File(localMedia.getCompressPath());
                            imgAndVideoBeanList.add(imgAndVideoBeanList.size() - 1, new ImgAndVideoBean(localMedia.getCompressPath(), false));
                        } else if (localMedia.isCut()) {
                            file = new File(localMedia.getCutPath());
                            imgAndVideoBeanList.add(imgAndVideoBeanList.size() - 1, new ImgAndVideoBean(localMedia.getCutPath(), false));
                        } else if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                            file = new File(localMedia.getAndroidQToPath());
                            imgAndVideoBeanList.add(imgAndVideoBeanList.size() - 1, new ImgAndVideoBean(localMedia.getAndroidQToPath(), false));
                        } else if (localMedia.isOriginal()) {
                            file = new File(localMedia.getOriginalPath());
                            imgAndVideoBeanList.add(imgAndVideoBeanList.size() - 1, new ImgAndVideoBean(localMedia.getOriginalPath(), false));
                        } else {
                            file = new File(localMedia.getPath());
                            imgAndVideoBeanList.add(imgAndVideoBeanList.size() - 1, new ImgAndVideoBean(localMedia.getPath(), false));
                        }
                    }
                    RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    // Every part uses the form field "file" with the file's own name.
                    parts[i] = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    i++;
                }
                // Thumbnails appear before the upload finishes; the failure callback takes them
                // back out.
                domesticEvaluationAdapter.notifyDataSetChanged();
                // Sends the parts together with a "1" text part and the user id.
                HttpRequest.uploadFile(this, parts, RequestBody.create("1", MediaType.parse("multipart/form-data")),
                        RequestBody.create(UserInfo.getUserInfos().getUserId(), MediaType.parse("multipart/form-data")), new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msg, String msgEn) {
                                dismissLoadDialog();
                                ToastUtil.showToast(WorkOrderActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                                // The reply is split on commas into uploadList; an empty reply
                                // adds nothing there while the thumbnails stay in the grid.
                                if (!TextUtils.isEmpty(data)) {
                                    for (String s : data.split(",")) {
                                        uploadList.add(s);
                                    }
                                }
                            }

                            @Override
                            public void onFail(int code, String msg, String msgEn) {
                                dismissLoadDialog();
                                ToastUtil.showToast(WorkOrderActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
                                // Removes as many items as the latest pick added, each at size() -
                                // 2, just before the placeholder: [a, b, c, P] with two picked
                                // removes c, then b, leaving [a, P].
                                if (selectList.size() > 0) {
                                    for (int i = 0; i < selectList.size(); i++) {
                                        imgAndVideoBeanList.remove(imgAndVideoBeanList.size() - 2);
                                    }
                                    domesticEvaluationAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 初始化刷选后   图片 视频  接口路径字符串
     */
    private void initUploadPath() {
        // Appends with ";" onto the current value, so callers reset the field first; from an empty
        // start, ["v1", "v2"] gives "v1;v2", and no paths give "".
        if (uploadVideoList.size() > 0) {
            for (String s : uploadVideoList) {
                if (TextUtils.isEmpty(uploadVideo)) {
                    uploadVideo = s;
                } else {
                    uploadVideo = uploadVideo + ";" + s;
                }
            }
        } else {
            uploadVideo = "";
        }
        if (uploadImgList.size() > 0) {
            for (String s : uploadImgList) {
                if (TextUtils.isEmpty(uploadImg)) {
                    uploadImg = s;
                } else {
                    uploadImg = uploadImg + ";" + s;
                }
            }
        } else {
            uploadImg = "";
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the picture library's cache directories for types 1 and 2, and then all of them,
        // before the activity is destroyed.
        PictureFileUtils.deleteCacheDirFile(this, 1);
        PictureFileUtils.deleteCacheDirFile(this, 2);
        PictureFileUtils.deleteAllCacheDirFile(this);
        super.onDestroy();
    }
}
