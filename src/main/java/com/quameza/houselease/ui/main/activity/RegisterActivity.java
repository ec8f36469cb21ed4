/*
 * Runs the registration form. The get-code button validates the account and requests an SMS code,
 * storing the returned code and send time in SPUtils and starting a countdown on the button. The
 * register button checks the fields in a fixed order, compares the typed code with the stored one,
 * and rejects it if the stored send time is more than 15 minutes old before calling
 * HttpRequest.register. A checkbox listener keeps isAgree in sync, and registering without
 * agreement opens the agreement popup instead, while the agreement link opens H5Activity with a
 * title and URL.
 */
package com.quameza.houselease.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.common.utils.CountDownTimerUtils;
import com.quameza.houselease.common.utils.EditFilterUtil;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.main.model.SmsBean;
import com.quameza.houselease.ui.main.view.UserAgreementPop;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.utils.SPUtils;
import com.zhowin.library_http.HttpCallBack;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tx_get_code)
    TextView mTxGetCode;
    @BindView(R.id.check)
    CheckBox mCheck;
    @BindView(R.id.et_user)
    AppCompatEditText mEtUser;
    @BindView(R.id.et_code)
    AppCompatEditText mEtCode;
    @BindView(R.id.et_pwd)
    AppCompatEditText mEtPwd;
    /**
     * Mirrors the checkbox and starts false, so the box must be ticked before a register request
     * can be sent.
     */
    private boolean isAgree = false;

    private UserAgreementPop userAgreementPop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        userAgreementPop = new UserAgreementPop(this);
    }

    @Override
    public void initListener() {
        // isAgree is set straight from isChecked, so after every change it matches the box.
        mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAgree = true;
                } else {
                    isAgree = false;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.agree, R.id.register, R.id.tx_get_code})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_get_code:  //获取验证码 1 注册
                if (TextUtils.isEmpty(mEtUser.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.register_user_hint));
                } else if (!EditFilterUtil.stringFilter(1, mEtUser.getText().toString()) && !EditFilterUtil.stringFilter(3, mEtUser.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_account));
                } else {
                    showLoadDialog("");
                    // The request is sent only after the account passes the checks above; both
                    // callbacks dismiss the loading dialog.
                    HttpRequest.sendSms(this, mEtUser.getText().toString(), "1", new HttpCallBack<SmsBean>() {
                        @Override
                        public void onSuccess(SmsBean data, String msg, String msgEn) {
                            dismissLoadDialog();
                            // An App.LANGUAGE of 2 shows the msg text and any other value shows
                            // msgEn; every callback in this class makes the same choice.
                            if (App.LANGUAGE == 2) {
                                ToastUtil.showToast(RegisterActivity.this, msg);
                            } else {
                                ToastUtil.showToast(RegisterActivity.this, msgEn);
                            }
                            // The code and send time are kept locally so the register branch can
                            // check them without another request; each new code overwrites the
                            // previous one.
                            SPUtils.set("smsTime", data.getVerificationBean().getSendTime());
                            SPUtils.set("smsCode", data.getVerificationBean().getVerificationCode());
                            //开始60s倒计时
                            new CountDownTimerUtils(60000, 1000, mTxGetCode).start();
                        }

                        @Override
                        public void onFail(int errorCode, String msg, String msgEn) {
                            dismissLoadDialog();
                            if (App.LANGUAGE == 2) {
                                ToastUtil.showToast(RegisterActivity.this, msg);
                            } else {
                                ToastUtil.showToast(RegisterActivity.this, msgEn);
                            }
                        }
                    });
                }
                break;
            case R.id.register: //注册
                // Checks run in this order and stop at the first failure: empty account, empty
                // password, empty code, account format, password format (filter mode 2), then
                // agreement.
                if (TextUtils.isEmpty(mEtUser.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.register_user_hint));
                } else if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_pwd));
                } else if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_code));
                } else if (!EditFilterUtil.stringFilter(1, mEtUser.getText().toString()) && !EditFilterUtil.stringFilter(3, mEtUser.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_account));
                } else if (!EditFilterUtil.stringFilter(2, mEtPwd.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_pwd_geshi));
                } else if (isAgree) {
                    // Compared with the last code saved by the get-code branch; any other input
                    // shows the code error.
                    if (mEtCode.getText().toString().equals(SPUtils.getString("smsCode"))) {
                        // 1000 * 60 * 15 = 900000, which is 15 minutes if both times are in
                        // milliseconds. The send time is parsed at minute precision, so a code
                        // sent at 10:00 and checked at 10:16 gives 960000 > 900000 and is
                        // rejected, while at exactly 10:15:00 it gives 900000 and passes.
                        if (TimeDateUtils.getCurTimeLong() - TimeDateUtils.getStringToDate(SPUtils.getString("smsTime"), "yyyy-MM-dd HH:mm") > 1000 * 60 * 15) {
                            ToastUtil.showToast(this, getString(R.string.code_error));
                        } else {
                            showLoadDialog(getString(R.string.register_ing));
                            HttpRequest.register(this, mEtUser.getText().toString(), mEtPwd.getText().toString(), mEtCode.getText().toString(), new HttpCallBack<String>() {
                                @Override
                                public void onSuccess(String data, String msg, String msgEn) {
                                    dismissLoadDialog();
                                    if (App.LANGUAGE == 2) {
                                        ToastUtil.showToast(RegisterActivity.this, msg);
                                    } else {
                                        ToastUtil.showToast(RegisterActivity.this, msgEn);
                                    }
                                    // On success the screen closes after the toast; on failure the
                                    // form stays filled for another try.
                                    finishActivity();
                                }

                                @Override  
                                public void onFail(int errorCode, String msg, String msgEn) {
                                    dismissLoadDialog();
                                    if (App.LANGUAGE == 2) {
                                        ToastUtil.showToast(RegisterActivity.this, msg);
                                    } else {
                                        ToastUtil.showToast(RegisterActivity.this, msgEn);
                                    }
                                }
                            });
                        }
                    } else {
                        ToastUtil.showToast(this, getString(R.string.code_error));
                    }
                } else {
                    // Without agreement the code is not checked and no request is sent; the
                    // agreement popup opens instead.
                    userAgreementPop.showPopupWindow();
                }
                break;
            case R.id.agree:    //用户协议
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.register_agreement_title));
                // H5Activity receives the agreement title and URL as bundle extras named title and
                // url.
                bundle.putString("url", Constans.USER_MENT_URL);
                startActivity(H5Activity.class, bundle);
                break;
        }
    }

}
