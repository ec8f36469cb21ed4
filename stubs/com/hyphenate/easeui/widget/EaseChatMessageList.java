// Stand-in for the chat UI's message list: one row (avatar, nick, text) per message of a conversation.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

public class EaseChatMessageList extends ScrollView {
    private final LinearLayout list;
    private String toChatUsername;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * chatType is ignored in this stub, unlike in EaseUI's list.
     */
    public void init(String toChatUsername, int chatType) {
        this.toChatUsername = toChatUsername;
        refresh();
    }

    /** Rebuilds the rows from the conversation; call on the main thread. */
    public void refresh() {
        list.removeAllViews();
        if (toChatUsername == null) {
            return;
        }
        for (EMMessage message : loadMessages(toChatUsername)) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            ImageView avatar = new ImageView(getContext());
            TextView nick = new TextView(getContext());
            TextView content = new TextView(getContext());
            content.setText(EaseCommonUtils.getMessageDigest(message, getContext()));
            setNickAndAvatar(message, avatar, nick);
            row.addView(avatar);
            row.addView(nick);
            row.addView(content);
            list.addView(row);
        }
    }

    protected List<? extends EMMessage> loadMessages(String conversationId) {
        return EMClient.getInstance().chatManager().getConversation(conversationId).getAllMessages();
    }

    protected void setNickAndAvatar(EMMessage message, ImageView avatar, TextView nick) {
        EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
        nick.setText(user != null ? user.getNickname() : message.getFrom());
    }
}
