/*
 * Runs the customer-service chat through ChatClient's chat manager for the service number passed
 * in by IntentBuilder. initView reads the extras, marks that conversation read, and wires sending
 * so that each text message carries the visitor info. It also registers two listeners, one for
 * incoming messages and one for the queue length ahead of the visitor; onDestroy removes both.
 */
package com.quameza.houselease.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.widget.EaseChatInputMenu;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.quameza.houselease.R;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.view.TitleView;

import java.util.List;

/**
 * 客服聊天 (opened through IntentBuilder: service IM number, visitor info and title name)
 */
public class ChatServiceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleView mTitleBar;
    @BindView(R.id.message_list)
    MessageList messageList;
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;
    @BindView(R.id.tv_tip_waitcount)
    TextView tvTipWaitCount;

    private String serviceIMNumber;
    /**
     * Read once from the intent and attached to every message this screen sends.
     */
    private VisitorInfo visitorInfo;

    /**
     * The agent's messages to this service number are marked read and shown; they may come off
     * the main thread.
     */
    private ChatManager.MessageListener messageListener = new ChatManager.MessageListener() {
        @Override
        public void onMessage(List<Message> messages) {
            for (Message message : messages) {
                // One matching message is enough for a single refresh of the whole conversation;
                // other conversations are ignored.
                if (message.conversationId() != null && message.conversationId().equals(serviceIMNumber)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The views may be gone by the time this runs.
                            if (messageList != null) {
                                // Marking these messages read while the screen is open keeps them
                                // out of the service badge on the customer-service tab.
                                ChatClient.getInstance().chatManager().getConversation(serviceIMNumber).markAllMessagesAsRead();
                                messageList.refresh();
                            }
                        }
                    });
                    return;
                }
            }
        }
    };

    /** The number of visitors queued before this one, shown while there are any; may come off the main thread. */
    private ChatManager.VisitorWaitListener waitListener = new ChatManager.VisitorWaitListener() {
        @Override
        public void waitCount(final int num) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Guards against a callback that lands after the views are gone.
                    if (tvTipWaitCount == null) return;
                    // Example: 3 waiting shows the tip with 3 formatted in, while 0 hides it; the
                    // text is updated in both cases.
                    tvTipWaitCount.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                    tvTipWaitCount.setText(getString(R.string.leader_service_wait_count, num));
                }
            });
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_service;
    }

    @Override
    public void initView() {
        serviceIMNumber = getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        String titleName = getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME);
        // An empty or missing title falls back to the default service name.
        mTitleBar.setTitle(TextUtils.isEmpty(titleName) ? getString(R.string.leader_service) : titleName);
        // This is null when the intent carries no visitor info.
        visitorInfo = (VisitorInfo) getIntent().getSerializableExtra(IntentBuilder.EXTRA_VISITOR_INFO);
        ChatClient.getInstance().chatManager().getConversation(serviceIMNumber).markAllMessagesAsRead();
        // The second argument is fixed at 1 for this chat.
        messageList.init(serviceIMNumber, 1);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                Message message = Message.createTxtSendMessage(content, serviceIMNumber);
                // The agent sees who the visitor is.
                message.addContent(visitorInfo);
                ChatClient.getInstance().chatManager().sendMessage(message);
                // Refreshed after sending so that the outgoing message shows at once.
                messageList.refresh();
            }
        });
        // Both listeners registered here are removed together in onDestroy.
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
        ChatClient.getInstance().chatManager().addVisitorWaitListener(waitListener);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
        ChatClient.getInstance().chatManager().removeVisitorWaitListener(waitListener);
        super.onDestroy();
    }
}
