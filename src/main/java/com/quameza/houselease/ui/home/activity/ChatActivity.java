/*
 * Shows and sends messages for the conversation whose id is passed in, through EMClient's chat
 * manager. initView reads the extras, marks the conversation read, wires the input menu to send
 * text messages, and registers a listener that refreshes on incoming messages for this
 * conversation; onDestroy removes that listener. initData then asks the server for the other
 * side's chat name and avatar to replace the id in the title.
 */
package com.quameza.houselease.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.quameza.houselease.R;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.ui.customerservice.bean.EaseInfoBean;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.view.TitleView;
import com.zhowin.library_http.HttpCallBack;

import java.util.List;

/**
 * 聊天 (extras: userId, the other side's chat id, and chatType)
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleView mTitleBar;
    @BindView(R.id.message_list)
    EaseChatMessageList messageList;
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;
    @BindView(R.id.voice_recorder)
    EaseVoiceRecorderView voiceRecorderView;
    @BindView(R.id.layout_alert_kicked_off)
    LinearLayout kickedForOfflineLayout;

    /**
     * Conversation id used for the message list, for sending, and for filtering incoming messages.
     */
    private String userId;
    private int chatType;

    /**
     * Messages of this conversation that arrive while the screen lives are marked read and shown.
     * The chat manager may call it off the main thread.
     */
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // One matching message is enough, since refresh reloads the whole conversation:
                // the loop posts a single refresh and returns. Messages for other chats are
                // ignored.
                if (message.conversationId() != null && message.conversationId().equals(userId)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The runnable may run after the views are gone.
                            if (messageList != null) {
                                // These messages are marked read while the screen is open, so the
                                // chat tab's unread total does not count them.
                                EMClient.getInstance().chatManager().getConversation(userId).markAllMessagesAsRead();
                                messageList.refresh();
                            }
                        }
                    });
                    return;
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        // chatType falls back to 1 when the extra is missing, and it is passed on to
        // messageList.init.
        chatType = getIntent().getIntExtra("chatType", 1);
        // Until the chat name comes back, the title shows the chat id.
        mTitleBar.setTitle(userId);
        // Opening the chat clears its unread count before the list is shown.
        EMClient.getInstance().chatManager().getConversation(userId).markAllMessagesAsRead();
        messageList.init(userId, chatType);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                EMMessage message = EMMessage.createTxtSendMessage(content, userId);
                EMClient.getInstance().chatManager().sendMessage(message);
                // Refreshed right after sending so that the outgoing message appears at once.
                messageList.refresh();
            }
        });
        // Paired with the removal in onDestroy; without that removal the listener would keep
        // refreshing a closed screen.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void initData() {
        HttpRequest.getUserEase(this, userId, new HttpCallBack<EaseInfoBean>() {
            @Override
            public void onSuccess(EaseInfoBean data, String msg, String msgEn) {
                if (data == null || mTitleBar == null) return;
                // An empty name keeps the chat id in the title.
                if (!TextUtils.isEmpty(data.getNickName())) {
                    mTitleBar.setTitle(data.getNickName());
                }
                if (!TextUtils.isEmpty(data.getHeadImg())) {
                    // The avatar slot becomes visible only when there is an avatar URL to load
                    // into it.
                    mTitleBar.getRightImageView().setVisibility(View.VISIBLE);
                    GlideUtils.loadHeadImage(ChatActivity.this, data.getHeadImg(), mTitleBar.getRightImageView());
                }
            }

            @Override
            public void onFail(int errorCode, String msg, String msgEn) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}
