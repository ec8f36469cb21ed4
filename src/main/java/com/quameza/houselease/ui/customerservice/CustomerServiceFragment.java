/*
 * Builds its screen from two chat clients: EMClient supplies the ordinary conversations and
 * ChatClient the customer-service one, whose id is Constans.KEFU_ID. refresh() recomputes the
 * list, the badge and the posted total. It runs on initData, whenever the fragment becomes
 * visible, and on the UI thread when a message arrives. Tapping the service row first makes sure
 * both the app user and the chat client are logged in, logging in on a worker thread if needed,
 * then opens ChatServiceActivity.
 */
package com.quameza.houselease.ui.customerservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.event.UnReadEvent;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ChatKefuUtils;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.common.view.QQBezierView;
import com.quameza.houselease.ui.home.activity.ChatActivity;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.zhowin.baselibrary.base.BaseFragment;
import com.zhowin.baselibrary.view.TitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 客服 tab: the customer-service row with its unread badge, then the user's chats, newest first.
 * The unread total of both goes to MainActivity's tab badge as an UnReadEvent.
 */
public class CustomerServiceFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleView mTitleBar;
    @BindView(R.id.unread)
    QQBezierView mUnread;
    @BindView(R.id.list)
    EaseConversationList conversationListView;

    /**
     * refresh() refills this same instance, the one handed to conversationListView.init(), before
     * calling conversationListView.refresh().
     */
    private List<EMConversation> conversationList = new ArrayList<>();

    /** New messages may come off the main thread; the list is refreshed on it. */
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // With no activity there is no UI thread to post to, so the message is dropped here
            // and the next visible refresh picks it up.
            if (mActivity == null) return;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_service;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(getString(R.string.bottom_tab_customer_service));
        conversationListView.init(conversationList);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The conversation id becomes the userId extra and chatType is 1; ChatActivity
                // reads both.
                bundle.putString("userId", conversationListView.getItem(position).conversationId());
                bundle.putInt("chatType", 1);
                mActivity.startActivity(ChatActivity.class, bundle);
            }
        });
        // Paired with the removal in onDestroyView, so each view creation adds the listener once
        // and removes it once.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Also refreshes on return from a chat, where ChatActivity has marked messages read, so
        // the counts drop.
        refresh();
    }

    /**
     * Reloads the chats (all but the customer-service one), both badges and the tab's unread total.
     */
    private void refresh() {
        // The listener can fire while no view is bound, and then there is nothing to update.
        if (conversationListView == null) return;
        conversationList.clear();
        int chatUnread = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Excluding the service conversation keeps it out of the list and out of chatUnread;
            // its count is taken from ChatClient below, so it is counted once.
            if (!Constans.KEFU_ID.equals(conversation.conversationId())) {
                conversationList.add(conversation);
                chatUnread += conversation.getUnreadMsgCount();
            }
        }
        // Sorts by descending last-message time: with times 100 and 200, Long.compare(200, 100) is
        // positive, so the conversation at 200 comes first.
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation c1, EMConversation c2) {
                return Long.compare(c2.getLastMessage().getMsgTime(), c1.getLastMessage().getMsgTime());
            }
        });
        conversationListView.refresh();
        // Example: 3 unread service messages show the badge with "3"; 0 hides it.
        int serviceUnread = ChatClient.getInstance().chatManager().getConversation(Constans.KEFU_ID).unreadMessagesCount();
        if (serviceUnread > 0) {
            mUnread.setVisibility(View.VISIBLE);
            mUnread.setText(String.valueOf(serviceUnread));
        } else {
            mUnread.setVisibility(View.GONE);
        }
        // Example: 2 unread chat messages plus 3 service messages post UnReadEvent(5).
        EventBus.getDefault().post(new UnReadEvent(chatUnread + serviceUnread));
    }

    @OnClick(R.id.rl_service)
    public void onClicked(View view) {
        // A click that ClickUtil.isFastClick() flags is dropped, so a double tap cannot start two
        // logins.
        if (ClickUtil.isFastClick()) return;
        // Without an app user there is no id for the chat account, so the user is sent to log in
        // first.
        if (UserInfo.getUserInfos() == null) {
            mActivity.startActivity(LoginActivity.class);
        } else if (ChatClient.getInstance().isLoggedInBefore()) {
            openService();
        } else {
            // The dialog stays up until the callback dismisses it on success or on error.
            mActivity.showLoadDialog("");
            // The login runs off the main thread, and both results are posted back with
            // runOnUiThread because they touch the dialog and start screens.
            new Thread() {
                @Override
                public void run() {
                    // The chat account name is "user" followed by the app user id; for example, id
                    // 42 gives "user42".
                    ChatClient.getInstance().login("user" + UserInfo.getUserInfos().getUserId(), "YOUR_IM_PASSWORD", new Callback() {
                        @Override
                        public void onSuccess() {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.dismissLoadDialog();
                                    openService();
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.dismissLoadDialog();
                                    ToastUtil.showToast(mActivity, error);
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });
                }
            }.start();
        }
    }

    private void openService() {
        // ChatServiceActivity reads the service number, visitor info and title back from the
        // IntentBuilder extras.
        Intent intent = new IntentBuilder(mActivity)
                .setTargetClass(ChatServiceActivity.class)
                .setVisitorInfo(ChatKefuUtils.createVisitorInfo())
                .setServiceIMNumber(Constans.KEFU_ID)
                .setTitleName(getString(R.string.leader_service))
                .setShowUserNick(true)
                .build();
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView so that no refresh is posted for a view that is going
        // away.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }
}
