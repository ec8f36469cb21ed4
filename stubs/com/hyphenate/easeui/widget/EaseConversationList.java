// Stand-in for the chat UI's conversation list: one row per conversation (name, last message, unread).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {
    private List<EMConversation> conversations = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row here is plain text, with no avatar or message time as in EaseUI's
            // conversation rows.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            row.setText(describe(getItem(position)));
            return row;
        }
    };

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    private String describe(EMConversation conversation) {
        EaseUser user = EaseUserUtils.getUserInfo(conversation.conversationId());
        String text = user != null ? user.getNickname() : conversation.conversationId();
        EMMessage last = conversation.getLastMessage();
        if (last != null) {
            text += "\n" + EaseCommonUtils.getMessageDigest(last, getContext());
        }
        int unread = conversation.getUnreadMsgCount();
        return unread > 0 ? text + " (" + unread + ")" : text;
    }
}
