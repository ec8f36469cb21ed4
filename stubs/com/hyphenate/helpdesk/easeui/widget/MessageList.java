// Stand-in for the customer-service UI's message list: init(serviceIMNumber, chatType) and refresh() as
// EaseChatMessageList; nicks and avatars come from UIProvider's profile provider.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.helpdesk.easeui.UIProvider;

import java.util.List;

public class MessageList extends EaseChatMessageList {
    public MessageList(Context context) {
        super(context);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<? extends EMMessage> loadMessages(String conversationId) {
        return ChatClient.getInstance().chatManager().getConversation(conversationId).getAllMessages();
    }

    @Override
    protected void setNickAndAvatar(EMMessage message, ImageView avatar, TextView nick) {
        UIProvider.UserProfileProvider provider = UIProvider.getInstance().getUserProfileProvider();
        if (provider != null) {
            provider.setNickAndAvatar(getContext(), (Message) message, avatar, nick);
        } else {
            super.setNickAndAvatar(message, avatar, nick);
        }
    }
}
