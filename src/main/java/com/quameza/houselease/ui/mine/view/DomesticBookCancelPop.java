/*
 * Centered confirm dialog reused for three actions: cancelling a cleaning order, cancelling a
 * maintenance order, or opening the customer-service chat. onCreateContentView binds the icon,
 * message and two buttons, and the left button only dismisses. Each init method then sets the icon
 * and texts and installs its own handler on the confirm button. The two cancel flows show a
 * loading dialog, send a request through HttpRequest, and on success notify the caller, close the
 * popup and toast the server message. The context is cast to BaseActivity in those flows, so it
 * must be one.
 */
package com.quameza.houselease.ui.mine.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.utils.ChatKefuUtils;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.quameza.houselease.ui.mine.callback.OnServiceCancelCallback;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library.radius.RadiusTextView;
import com.zhowin.library_http.HttpCallBack;

import razerdp.basepopup.BasePopupWindow;

public class DomesticBookCancelPop extends BasePopupWindow {
    private View mView;
    private ImageView img;
    private TextView content;
    private RadiusTextView cancel;
    private TextView sure;

    public DomesticBookCancelPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_domestic_book_cancel);
        img = mView.findViewById(R.id.img);
        content = mView.findViewById(R.id.content);
        cancel = mView.findViewById(R.id.cancel);
        sure = mView.findViewById(R.id.sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return mView;
    }

    /**
     * The popup is shown before the confirm handler is attached. Each init call replaces that
     * handler, so the most recent init decides what confirm does.
     */
    public void initClean(String cleanId, OnServiceCancelCallback onServiceCancelCallback) {
        img.setBackgroundResource(R.mipmap.icon_domestic_pop);
        sure.setText(getContext().getString(R.string.sure));
        cancel.setText(getContext().getString(R.string.domestic_service_pop_think));
        content.setText(getContext().getString(R.string.domestic_service_pop_cancel));
        showPopupWindow();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getContext()).showLoadDialog("");
                HttpRequest.cleanCancel((BaseActivity) getContext(), cleanId, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg, String msgEn) {
                        // The caller is notified first; after that the loading dialog and this
                        // popup are closed.
                        onServiceCancelCallback.onServiceCancel();
                        ((BaseActivity) DomesticBookCancelPop.this.getContext()).dismissLoadDialog();
                        DomesticBookCancelPop.this.dismiss();
                        // App.LANGUAGE equal to 2 selects msg, and any other value selects msgEn.
                        ToastUtil.showToast(DomesticBookCancelPop.this.getContext(), App.LANGUAGE == 2 ? msg : msgEn);
                    }

                    @Override
                    public void onFail(int code, String msg, String msgEn) {
                        ((BaseActivity) DomesticBookCancelPop.this.getContext()).dismissLoadDialog();
                        ToastUtil.showToast(DomesticBookCancelPop.this.getContext(), App.LANGUAGE == 2 ? msg : msgEn);
                    }
                });
            }
        });
    }

    /**
     * Same flow as initClean; only the request differs, calling maintainCancel with the
     * maintenance id.
     */
    public void initMaintain(String maintenanceId, OnServiceCancelCallback onServiceCancelCallback) {
        img.setBackgroundResource(R.mipmap.icon_domestic_pop);
        sure.setText(getContext().getString(R.string.sure));
        cancel.setText(getContext().getString(R.string.domestic_service_pop_think));
        content.setText(getContext().getString(R.string.domestic_service_pop_cancel));
        showPopupWindow();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getContext()).showLoadDialog("");
                HttpRequest.maintainCancel((BaseActivity) getContext(), maintenanceId, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg, String msgEn) {
                        onServiceCancelCallback.onServiceCancel();
                        ((BaseActivity) DomesticBookCancelPop.this.getContext()).dismissLoadDialog();
                        DomesticBookCancelPop.this.dismiss();
                        ToastUtil.showToast(DomesticBookCancelPop.this.getContext(), App.LANGUAGE == 2 ? msg : msgEn);
                    }

                    @Override
                    public void onFail(int code, String msg, String msgEn) {
                        ((BaseActivity) DomesticBookCancelPop.this.getContext()).dismissLoadDialog();
                        ToastUtil.showToast(DomesticBookCancelPop.this.getContext(), App.LANGUAGE == 2 ? msg : msgEn);
                    }
                });
            }
        });
    }

    /**
     * Unlike the cancel flows, the handler is set before the popup is shown, and confirm does not
     * dismiss the popup after it starts the chat.
     */
    public void initService() {
        img.setBackgroundResource(R.mipmap.icon_pop_service);
        sure.setText(getContext().getString(R.string.pop_talk_serivce));
        cancel.setText(getContext().getString(R.string.cancel));
        content.setText(getContext().getString(R.string.pop_talk_serivce_content));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the chat-screen intent for the support IM number, with visitor info, the
                // leader-service title and nicknames shown.
                Intent intent = new IntentBuilder(getContext()).setTargetClass(ChatServiceActivity.class)
                        .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                        .setServiceIMNumber(Constans.KEFU_ID)
                        .setTitleName(getContext().getString(R.string.leader_service))
                        .setShowUserNick(true)
                        .build();
                getContext().startActivity(intent);
                // After the chat opens, the conversation with the same IM number passed to the
                // builder is marked fully read, if it already exists locally.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(Constans.KEFU_ID);
                if (conversation != null) conversation.markAllMessagesAsRead();
            }
        });
        showPopupWindow();
    }
}
