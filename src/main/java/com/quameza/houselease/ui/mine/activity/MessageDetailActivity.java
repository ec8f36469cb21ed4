/*
 * Shows one message, chosen by the bulletinId intent extra, by calling HttpRequest.readMyMessage
 * with that id and the current user's id. The title, time and content views are filled from the
 * returned bullent bean. Title and content come in two variants, and App.LANGUAGE picks between
 * them. On failure the screen shows the error and closes.
 */
package com.quameza.houselease.ui.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.mine.model.MessageBean;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library_http.HttpCallBack;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.titles)
    TextView mTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.content)
    TextView mContent;
    private String bulletinId;

    @Override
    public void initView() {
        // This is read in initView so it is set before initData sends the request. If the extra is
        // absent, getStringExtra returns null and that null is passed on.
        bulletinId = getIntent().getStringExtra("bulletinId");
    }

    @Override
    public void initData() {
        HttpRequest.readMyMessage(this, bulletinId, UserInfo.getUserInfos().getUserId(), new HttpCallBack<MessageBean>() {
            @Override
            public void onSuccess(MessageBean data, String msg, String msgEn) {
                mTitle.setText(App.LANGUAGE == 2 ? data.getBullentBean().getBullentTitle() : data.getBullentBean().getBullentTitleEn());
                mTime.setText(data.getBullentBean().getSendTime());
                mContent.setText(App.LANGUAGE == 2 ? data.getBullentBean().getBullentContent() : data.getBullentBean().getBullentContentEn());
            }

            @Override
            public void onFail(int code, String msg, String msgEn) {
                ToastUtil.showToast(MessageDetailActivity.this,App.LANGUAGE == 2 ? msg : msgEn);
                // With no data there is nothing to show, so the page closes after the toast.
                finishActivity();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }
}
