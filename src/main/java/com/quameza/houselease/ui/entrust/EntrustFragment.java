/*
 * Shows a form with two phone fields, each with its own submit button, and sends an entrust
 * request with the typed number and the current user's name. Both buttons take the same path. An
 * empty field is rejected with a toast. Otherwise the user name is looked up and
 * HttpRequest.entrust is called, and the server's message is shown, msgcn or msgen depending on
 * App.LANGUAGE. On success both fields are cleared and the keyboard is hidden, whichever button
 * was used.
 */
package com.quameza.houselease.ui.entrust;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ToastUtil;
import com.zhowin.baselibrary.base.BaseFragment;
import com.zhowin.baselibrary.utils.RxKeyboardTool;
import com.zhowin.library_http.HttpCallBack;

public class EntrustFragment extends BaseFragment {
    @BindView(R.id.et_phone)
    AppCompatEditText mEtPhone;
    @BindView(R.id.et_phone_bottom)
    AppCompatEditText mEtPhoneBottom;
    /**
     * Set again on every submit. It is the empty string when no user info exists, and the request
     * is still sent in that case.
     */
    private String userName;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Hides any open soft keyboard each time the fragment becomes visible to the user.
        RxKeyboardTool.hideSoftInput(mActivity);
    }

    @OnClick({R.id.entrust, R.id.entrust_bottom})
    public void onClicked(View view) {
        // Both button ids share this handler, and the switch decides which field's text is checked
        // and sent.
        switch (view.getId()) {
            case R.id.entrust:
                // Only emptiness is checked. Any non-empty text, for example "123", is sent as the
                // phone number exactly as typed.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtil.showToast(mActivity, getString(R.string.toast_phone));
                } else {
                    // Null user info sends the request with an empty user name instead of stopping
                    // it.
                    if (UserInfo.getUserInfos() == null) {
                        userName = "";
                    } else {
                        userName = UserInfo.getUserInfos().getUserName();
                    }
                    HttpRequest.entrust(mActivity, userName, mEtPhone.getText().toString(), new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msgcn, String msgen) {
                            // A LANGUAGE of 2 shows msgcn, and every other value shows msgen. The
                            // same rule is used in every callback in this file.
                            if (App.LANGUAGE == 2) {
                                ToastUtil.showToast(mActivity, msgcn);
                            } else {
                                ToastUtil.showToast(mActivity, msgen);
                            }
                            // Both fields are cleared, not only the one that was submitted, so the
                            // whole form resets after any successful request.
                            mEtPhone.setText("");
                            mEtPhoneBottom.setText("");
                            RxKeyboardTool.hideSoftInput(mActivity);
                        }

                        @Override
                        public void onFail(int errorCode, String msgcn, String msgen) {
                            if (App.LANGUAGE == 2) {
                                ToastUtil.showToast(mActivity, msgcn);
                            } else {
                                ToastUtil.showToast(mActivity, msgen);
                            }
                        }
                    });

                }
                break;
            case R.id.entrust_bottom:
                // Same flow as the upper button, but it reads and sends the bottom field.
                if (TextUtils.isEmpty(mEtPhoneBottom.getText().toString())) {
                    ToastUtil.showToast(mActivity, getString(R.string.toast_phone));
                } else {
                    if (UserInfo.getUserInfos() == null) {
                        userName = "";
                    } else {
                        userName = UserInfo.getUserInfos().getUserName();
                    }
                    HttpRequest.entrust(mActivity, userName, mEtPhoneBottom.getText().toString(), new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msgcn, String msgen) {
                            if (App.LANGUAGE == 2) {
                                ToastUtil.showToast(mActivity, msgcn);
                            } else {
                                ToastUtil.showToast(mActivity, msgen);
                            }
                            mEtPhone.setText("");
                            mEtPhoneBottom.setText("");
                            RxKeyboardTool.hideSoftInput(mActivity);
                        }

                        @Override
                        public void onFail(int errorCode, String msgcn, String msgen) {
                            if (App.LANGUAGE == 2) {
                                ToastUtil.showToast(mActivity, msgcn);
                            } else {
                                ToastUtil.showToast(mActivity, msgen);
                            }
                        }
                    });

                }
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_entrust;
    }
}
