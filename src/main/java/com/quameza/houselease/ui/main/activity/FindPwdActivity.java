/*
 * Password reset screen whose two buttons both go through onClicked. The get-code button checks
 * the account, asks the server to send an SMS, and keeps the returned code and send time in
 * SPUtils. The confirm button validates the form, compares the typed code with that stored copy
 * and enforces a 15 minute window from the stored send time. Only after all that does it call the
 * reset endpoint. Confirming before a code has been requested compares against whatever those keys
 * already hold.
 */
package com.quameza.houselease.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.utils.CountDownTimerUtils;
import com.quameza.houselease.common.utils.EditFilterUtil;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.main.model.SmsBean;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.utils.SPUtils;
import com.zhowin.library_http.HttpCallBack;

public class FindPwdActivity extends BaseActivity {
    @BindView(R.id.tx_get_code)
    TextView mTxGetCode;
    @BindView(R.id.et_user)
    AppCompatEditText mEtUser;
    @BindView(R.id.et_code)
    AppCompatEditText mEtCode;
    @BindView(R.id.et_pwd)
    AppCompatEditText mEtPwd;
    @BindView(R.id.et_pwd_again)
    AppCompatEditText mEtPwdAgain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tx_get_code, R.id.sure})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_get_code:
                if (TextUtils.isEmpty(mEtUser.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.register_user_hint));
                    return;
                }
                // The account must pass stringFilter type 1 or type 3; otherwise toast_account is
                // shown and no request is sent.
                if (EditFilterUtil.stringFilter(1, mEtUser.getText().toString()) || EditFilterUtil.stringFilter(3, mEtUser.getText().toString())) {
                    showLoadDialog("");
                    HttpRequest.sendSms(this, mEtUser.getText().toString(), "2", new HttpCallBack<SmsBean>() {
                        @Override
                        public void onSuccess(SmsBean data, String zh_msg, String en_msg) {
                            dismissLoadDialog();
                            ToastUtil.showToast(FindPwdActivity.this, App.LANGUAGE == 2 ? zh_msg : en_msg);
                            // Stored under smsTimeFind and smsCodeFind, the keys the confirm
                            // branch reads back.
                            SPUtils.set("smsTimeFind", data.getVerificationBean().getSendTime());
                            SPUtils.set("smsCodeFind", data.getVerificationBean().getVerificationCode());
                            // Counts down 60 seconds in 1 second ticks on the get-code text view.
                            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(60000, 1000, mTxGetCode);
                            countDownTimerUtils.start();
                        }

                        @Override
                        public void onFail(int code, String zh_msg, String en_msg) {
                            dismissLoadDialog();
                            ToastUtil.showToast(FindPwdActivity.this, App.LANGUAGE == 2 ? zh_msg : en_msg);
                        }
                    });
                } else {
                    ToastUtil.showToast(this, getString(R.string.toast_account));
                }
                break;
            case R.id.sure:
                // The checks run in order and stop at the first failure: account, password, code,
                // account format, password format, matching confirmation, stored code, then the
                // code's age.
                if (TextUtils.isEmpty(mEtUser.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.register_user_hint));
                } else if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_pwd));
                } else if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.toast_code));
                } else if (EditFilterUtil.stringFilter(1, mEtUser.getText().toString()) || EditFilterUtil.stringFilter(3, mEtUser.getText().toString())) {
                    if (EditFilterUtil.stringFilter(2, mEtPwd.getText().toString())) {
                        // An empty confirmation field fails this comparison, because the password
                        // has already been checked as non-empty.
                        if (mEtPwd.getText().toString().equals(mEtPwdAgain.getText().toString())) {
                            //本地判断验证码
                            if (mEtCode.getText().toString().equals(SPUtils.getString("smsCodeFind"))) {
                                // The age is the current time in milliseconds minus the stored
                                // send time parsed with the pattern yyyy-MM-dd HH:mm, and more
                                // than 900000 ms is rejected. Example: a code stored as 10:00 and
                                // checked at 10:16 gives 960000 ms and shows code_error.
                                if (TimeDateUtils.getCurTimeLong() - TimeDateUtils.getStringToDate(SPUtils.getString("smsTimeFind"), "yyyy-MM-dd HH:mm") > 1000 * 60 * 15) {
                                    ToastUtil.showToast(this, getString(R.string.code_error));
                                } else {
                                    showLoadDialog("");
                                    HttpRequest.findPwd(this, mEtUser.getText().toString(), mEtPwd.getText().toString(), mEtCode.getText().toString(), new HttpCallBack<String>() {
                                        @Override
                                        public void onSuccess(String data, String zh_msg, String en_msg) {
                                            dismissLoadDialog();
                                            ToastUtil.showToast(FindPwdActivity.this, App.LANGUAGE == 2 ? zh_msg : en_msg);
                                            // The screen closes only after the server accepts the
                                            // reset; on failure the form stays open for another
                                            // try.
                                            finishActivity();
                                        }

                                        @Override
                                        public void onFail(int code, String zh_msg, String en_msg) {
                                            dismissLoadDialog();
                                            ToastUtil.showToast(FindPwdActivity.this, App.LANGUAGE == 2 ? zh_msg : en_msg);
                                        }
                                    });

                                }
                            } else {
                                ToastUtil.showToast(this, getString(R.string.code_error));
                            }

                        } else {
                            ToastUtil.showToast(this, getString(R.string.toast_twice_pwd));
                        }
                    } else {
                        ToastUtil.showToast(this, getString(R.string.toast_pwd_geshi));
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.toast_account));
                }

                // Runs after the chain above whatever the outcome, so an empty field, including
                // the confirmation, also produces this extra toast.
                if (TextUtils.isEmpty(mEtUser.getText().toString()) || TextUtils.isEmpty(mEtPwd.getText().toString()) || TextUtils.isEmpty(mEtCode.getText().toString()) || TextUtils.isEmpty(mEtPwdAgain.getText().toString())) {
                    ToastUtil.showToast(this, "信息不能为空");
                }
                break;
        }
    }
}
