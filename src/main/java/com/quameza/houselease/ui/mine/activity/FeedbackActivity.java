/*
 * Collects feedback text and posts it together with the current user's id. Empty input shows a
 * hint toast and sends nothing. A successful reply toasts the server's message and closes the
 * screen. A failed reply only toasts, so the text stays for a retry.
 */
package com.quameza.houselease.ui.mine.activity;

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
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et)
    AppCompatEditText mEt;
    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Both setup hooks are empty because all the work happens in the click handler.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.commit)
    public void onClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.commit:
                // TextUtils.isEmpty checks only for zero length, so text made only of spaces is
                // still sent.
                if (TextUtils.isEmpty(mEt.getText().toString())){
                    ToastUtil.showToast(this,getString(R.string.feedback_hint));
                }else {
                    // The user id comes from UserInfo.getUserInfos at the moment of sending.
                    HttpRequest.feedback(this, UserInfo.getUserInfos().getUserId(), mEt.getText().toString(), new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msgCn, String msgEn) {
                            // A LANGUAGE of 2 picks msgCn, otherwise msgEn.
                            ToastUtil.showToast(FeedbackActivity.this,App.LANGUAGE == 2 ? msgCn : msgEn);
                            // The screen closes only after a successful reply.
                            finishActivity();
                        }

                        @Override
                        public void onFail(int errorCode, String msgCn, String msgEn) {
                            // On failure the screen stays open and the typed text is kept.
                            ToastUtil.showToast(FeedbackActivity.this,App.LANGUAGE == 2 ? msgCn : msgEn);
                        }
                    });
                }
                break;
        }
    }
}
