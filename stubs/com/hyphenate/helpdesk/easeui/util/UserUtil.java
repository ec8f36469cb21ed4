// Stand-in for the customer-service UI's UserUtil: names the agent and the visitor (no avatar download).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;

public class UserUtil {
    public static void setAgentNickAndAvatar(Context context, Message message, ImageView avatarView, TextView nickView) {
        if (nickView != null) {
            nickView.setText(message.getFrom());
        }
    }

    public static void setCurrentUserNickAndAvatar(Context context, ImageView avatarView, TextView nickView, String avatarUrl) {
        if (nickView != null) {
            nickView.setText(ChatClient.getInstance().getCurrentUserName());
        }
    }
}
