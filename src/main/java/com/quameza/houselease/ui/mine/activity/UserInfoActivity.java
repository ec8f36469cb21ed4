/*
 * Shows the signed-in user's profile from UserInfo and lets them switch into an edit mode where
 * the text fields are enabled and the photo, sex, country, card type and expiry date rows respond
 * to taps. Each picker (the two BottomPops, the time picker, the country activity and the image
 * selector) writes into shared fields, namely sexNum, typeNum, expireTime and userPhoto, which the
 * confirm tap gathers into one map for changeUserInfo. clickType records which BottomPop was
 * opened, so onBottomPopClick knows whether the chosen position indexes sexList or typeList. A new
 * photo is uploaded as soon as it is picked, and only the value the server returns is sent later
 * as headImg.
 */
package com.quameza.houselease.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.EditFilterUtil;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.PictureSelectorUtils;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.common.utils.TimePickerUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.main.activity.CountrySelActivity;
import com.quameza.houselease.ui.main.callback.OnBottomPopClickCallback;
import com.quameza.houselease.ui.main.view.BottomPop;
import com.quameza.houselease.ui.mine.model.ComplaintTypeBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.utils.RxKeyboardTool;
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
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity implements OnBottomPopClickCallback {

    @BindView(R.id.photo_ta)
    ImageView mPhotoTa;
    @BindView(R.id.photo)
    RoundedImageView mPhoto;
    @BindView(R.id.et_name)
    AppCompatEditText mEtName;
    @BindView(R.id.tx_sex)
    TextView mTxSex;
    @BindView(R.id.et_phone)
    AppCompatEditText mEtPhone;
    @BindView(R.id.tx_country)
    TextView mTxCountry;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.et_card)
    AppCompatEditText mEtCard;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.et_email)
    AppCompatEditText mEtEmail;
    @BindView(R.id.button)
    TextView mButton;
    /**
     * While false, the main button switches into edit mode and every other row ignores taps; while
     * true, the main button validates and submits.
     */
    private boolean canEdit = false;
    /**
     * 0 means the sex pop was opened last; any other value means the card-type pop. It is set
     * before the pop is filled so onBottomPopClick reads the right list.
     */
    private int clickType = 0;
    private List<String> sexList = new ArrayList<>();
    private BottomPop<String> bottomPop;
    private BottomPop<ComplaintTypeBean.SystemTypeBeansBean> bottomPopType;
    private List<ComplaintTypeBean.SystemTypeBeansBean> typeList = new ArrayList<>();
    private TimePickerView timePickerView;
    /**
     * Sex code sent as userSex: 1, 2 or 3, matching position + 1 in sexList (man, woman, secret).
     */
    private int sexNum;
    /**
     * Stays empty until a card type is picked; permitType is sent only once one is.
     */
    private String typeNum = "";
    /**
     * Expiry date sent as expireTime, always yyyy-MM-dd whatever the display language.
     */
    private String expireTime;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Value returned by the photo upload; while empty, headImg is left out of the change request.
     */
    private String userPhoto = "";
    /**
     * Last file built in onActivityResult; the upload success callback previews it, so with
     * several picks it is the final one.
     */
    private File file;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }


    @Override
    public void initView() {
        GlideUtils.loadHeadImage(this, UserInfo.getUserInfos().getHeadImg(), mPhoto);
        // The nickname "leader user" is shown as an empty name field rather than as text.
        if (UserInfo.getUserInfos().getNickName().equals("leader user")){
            mEtName.setText("");
        }else {
            mEtName.setText(UserInfo.getUserInfos().getNickName());
        }
        mTxSex.setText(UserInfo.getUserInfos().getUserSex());
        // sexNum is rebuilt from the stored display text: the man string gives 1, the woman string
        // gives 2, and anything else, including the secret string, gives 3.
        if (UserInfo.getUserInfos().getUserSex().equals(getString(R.string.man))) {
            sexNum = 1;
        } else if (UserInfo.getUserInfos().getUserSex().equals(getString(R.string.woman))) {
            sexNum = 2;
        } else {
            sexNum = 3;
        }
        mEtPhone.setText(UserInfo.getUserInfos().getUserPhone());
        mTxCountry.setText(UserInfo.getUserInfos().getNationality());
        mType.setText(UserInfo.getUserInfos().getPermitType());
        mEtCard.setText(UserInfo.getUserInfos().getPermitNumber());
        mTime.setText(UserInfo.getUserInfos().getExpireTime());
        // Seeds expireTime with the stored text, so an untouched date is sent back exactly as it
        // came.
        expireTime = mTime.getText().toString();
        mEtEmail.setText(UserInfo.getUserInfos().getEmail());

        // The screen opens read-only; the main button enables these fields.
        mEtName.setEnabled(false);
        mEtPhone.setEnabled(false);
        mEtCard.setEnabled(false);
        mEtEmail.setEnabled(false);
        mPhotoTa.setVisibility(View.GONE);
        // Both pops report back to this activity through onBottomPopClick, which tells them apart
        // by clickType.
        bottomPop = new BottomPop<>(this, this);
        bottomPopType = new BottomPop<>(this, this);
    }

    @Override
    public void initData() {
        // Clearing first keeps the three entries from being added twice if initData runs again.
        sexList.clear();
        sexList.add(getString(R.string.man));
        sexList.add(getString(R.string.woman));
        sexList.add(getString(R.string.srcret));
    }

    /**
     * Fetches card types again on every tap of the type row. typeList is cleared before the
     * request, and bottomPopType receives the list only in onSuccess, so a failed request leaves
     * just a toast.
     */
    private void loadCardType() {
        typeList.clear();
        HttpRequest.getCardType(this, new HttpCallBack<ComplaintTypeBean>() {
            @Override
            public void onSuccess(ComplaintTypeBean data, String reason, String reasonEn) {
                for (ComplaintTypeBean.SystemTypeBeansBean systemTypeBeansBean : data.getSystemTypeBeans()) {
                    typeList.add(systemTypeBeansBean);
                }
                bottomPopType.setDatas(typeList);
            }

            @Override
            public void onFail(int reasonCode, String reason, String reasonEn) {
                // App.LANGUAGE == 2 selects the reason text, any other value selects reasonEn;
                // every callback here uses the same choice.
                ToastUtil.showToast(UserInfoActivity.this, App.LANGUAGE == 2 ? reason : reasonEn);
            }
        });
    }

    @OnClick({R.id.button, R.id.rl_photo, R.id.rl_sex, R.id.rl_country, R.id.rl_type, R.id.rl_time})
    public void onClicked(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.button:
                if (canEdit) {
                    // Only the phone is checked: it must be non-empty and pass filter type 3; the
                    // other fields are sent unchecked.
                    if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                        ToastUtil.showToast(this, getString(R.string.toast_phone));
                        return;
                    }
                    if (!EditFilterUtil.stringFilter(3, mEtPhone.getText().toString())) {
                        ToastUtil.showToast(this, getString(R.string.toast_phone_geshi));
                        return;
                    }
                    showLoadDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", UserInfo.getUserInfos().getUserId());
                    map.put("userName", mEtName.getText().toString());
                    // headImg and permitType are added only when a photo was uploaded or a card
                    // type picked in this session.
                    if (!TextUtils.isEmpty(userPhoto)) {
                        map.put("headImg", userPhoto);
                    }
                    if (!TextUtils.isEmpty(typeNum)) {
                        map.put("permitType", typeNum);
                    }
                    map.put("permitNumber", mEtCard.getText().toString());
                    map.put("expireTime", expireTime);
                    map.put("userPhone", mEtPhone.getText().toString());
                    // sexNum is sent as a string, for example 2 becomes "2".
                    map.put("userSex", sexNum + "");
                    map.put("nationality", mTxCountry.getText().toString());
                    map.put("email", mEtEmail.getText().toString());
                    HttpRequest.changeUserInfo(this, map, new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String reason, String reasonEn) {
                            dismissLoadDialog();
                            ToastUtil.showToast(UserInfoActivity.this, App.LANGUAGE == 2 ? reason : reasonEn);
                            // Returns the screen to read-only before closing it.
                            canEdit = false;
                            mEtName.setEnabled(false);
                            mEtPhone.setEnabled(false);
                            mEtCard.setEnabled(false);
                            mEtEmail.setEnabled(false);
                            mPhotoTa.setVisibility(View.GONE);
                            mButton.setText(getString(R.string.userinfo_edit));
                            finishActivity();
                        }

                        @Override
                        public void onFail(int reasonCode, String reason, String reasonEn) {
                            dismissLoadDialog();
                            ToastUtil.showToast(UserInfoActivity.this, App.LANGUAGE == 2 ? reason : reasonEn);
                        }
                    });
                } else {
                    // The first tap only unlocks the fields, shows the photo marker and relabels
                    // the button; nothing is sent.
                    canEdit = true;
                    mEtName.setEnabled(true);
                    mEtPhone.setEnabled(true);
                    mEtCard.setEnabled(true);
                    mEtEmail.setEnabled(true);
                    mPhotoTa.setVisibility(View.VISIBLE);
                    mButton.setText(getString(R.string.userinfo_sure));
                }
                break;
            case R.id.rl_photo:
                if (canEdit) {
                    RxPermissions rxPermissions = new RxPermissions(UserInfoActivity.this);
                    // RxPermissions emits true only when all three permissions are granted; the
                    // selector uses request code 999, which onActivityResult handles.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                PictureSelectorUtils.selectPicturesRing(UserInfoActivity.this, 999);
                            } else {
                                ToastUtil.showToast(UserInfoActivity.this, "权限未开启");
                                // On denial the system settings screen opens so the user can grant
                                // the permissions there.
                                startActivity(new Intent(Settings.ACTION_SETTINGS));
                            }
                        }
                    });

                }
                break;
            case R.id.rl_sex:
                if (canEdit) {
                    RxKeyboardTool.hideSoftInput(UserInfoActivity.this);
                    // Marks the next pop pick as a sex choice before the list is shown.
                    clickType = 0;
                    bottomPop.setDatas(sexList);
                }
                break;
            case R.id.rl_country:
                if (canEdit) {
                    // Request code 888; onActivityResult applies the country only when the result
                    // code is also 888.
                    startActivityForResult(CountrySelActivity.class, 888);
                }
                break;
            case R.id.rl_type:
                if (canEdit) {
                    clickType = 1;
                    RxKeyboardTool.hideSoftInput(UserInfoActivity.this);
                    loadCardType();
                }
                break;
            case R.id.rl_time:
                if (canEdit) {
                    // The returned picker is stored back into timePickerView, which the confirm
                    // listener below needs.
                    timePickerView = TimePickerUtils.initCustomTimePicker(timePickerView, this, getString(R.string.find_roommate_intent_time),
                            true, true, true,
                            false, false, false, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // The displayed text follows the language while expireTime
                                    // always uses yyyy-MM-dd: with LANGUAGE 2, day 5 of month 3
                                    // shows as year-03-05, otherwise as 05-03-year, and expireTime
                                    // holds year-03-05 either way.
                                    mTime.setText(TimeDateUtils.formatDate(date.getTime(), App.LANGUAGE == 2 ? "yyyy-MM-dd" : "dd-MM-yyyy"));
                                    expireTime = TimeDateUtils.formatDate(date.getTime(), "yyyy-MM-dd");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData delivers the chosen date to onTimeSelect, then
                                    // the picker is closed.
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                }
                            });
                    timePickerView.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (file != null) {
            file = null;
        }
        // Clears the picture selector's cache directories when the screen closes.
        PictureFileUtils.deleteCacheDirFile(this, 1);
        PictureFileUtils.deleteAllCacheDirFile(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 888:
                if (resultCode == 888) {
                    // The country picker returns its choice in the "country" extra.
                    mTxCountry.setText(data.getStringExtra("country"));
                }
                break;
            case 999:
                // Handles the image selector result started with code 999; an empty result returns
                // before any loading dialog is shown.
                selectList.clear();
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.isEmpty()) return;
                showLoadDialog("");
                // One multipart part per selected item, each under the form field "file".
                MultipartBody.Part[] parts = new MultipartBody.Part[selectList.size()];
                int index = 0;
                for (LocalMedia localMedia : selectList) {
                    // The file path is chosen in order: compressed, cropped, the Android Q copy,
                    // the original, then the plain path.
                    if (localMedia.isCompressed()) {
                        file = new File(localMedia.getCompressPath());
                    } else if (localMedia.isCut()) {
                        file = new File(localMedia.getCutPath());
                    } else if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                        file = new File(localMedia.getAndroidQToPath());
                    } else {
                        if (localMedia.isOriginal()) {
                            file = new File(localMedia.getOriginalPath());
                        } else {
                            file = new File(localMedia.getPath());
                        }
                    }

                    RequestBody imgFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    parts[index] = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
                    index++;

                }
                // Upload type "3" and the user ID travel as plain text parts beside the files.
                RequestBody uploadType = RequestBody.create("3", MediaType.parse("multipart/form-data"));
                RequestBody userId = RequestBody.create(UserInfo.getUserInfos().getUserId(), MediaType.parse("multipart/form-data"));
                HttpRequest.uploadFile(UserInfoActivity.this, parts, uploadType, userId, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String reason, String reasonEn) {
                        dismissLoadDialog();
                        userPhoto = data;
                        // The preview uses the local file, while the server's returned value is
                        // kept in userPhoto for the later headImg.
                        GlideUtils.loadHeadImage(UserInfoActivity.this, file.getAbsolutePath(), mPhoto);
                    }

                    @Override
                    public void onFail(int reasonCode, String reason, String reasonEn) {
                        dismissLoadDialog();
                        ToastUtil.showToast(UserInfoActivity.this, App.LANGUAGE == 2 ? reason : reasonEn);
                    }
                });
                break;
        }
    }

    @Override
    public void onBottomPopClick(int position) {
        // clickType 0 means a sex pick: position 0, 1 or 2 maps to sexNum 1, 2 or 3 and shows the
        // matching sexList text.
        if (clickType == 0) {
            mTxSex.setText(sexList.get(position));
            sexNum = position + 1;
        } else {
            // A card-type pick shows the name in the current language and keeps typeId for
            // permitType.
            mType.setText(App.LANGUAGE == 2 ? typeList.get(position).getTypeName() : typeList.get(position).getTypeNameEn());
            typeNum = typeList.get(position).getTypeId();
        }

    }
}
