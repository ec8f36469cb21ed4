// Stand-in for the chat SDK's chat manager: conversations live in this process (a static map). Messages from the
// other side come in through deliver(EMMessage).
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final Map<String, EMConversation> CONVERSATIONS = new LinkedHashMap<>();
    private static final List<EMMessageListener> LISTENERS = new CopyOnWriteArrayList<>();

    public void loadAllConversations() {
    }

    /** Conversations that hold at least one message, by conversation id. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> result = new LinkedHashMap<>();
        synchronized (CONVERSATIONS) {
            for (EMConversation conversation : CONVERSATIONS.values()) {
                if (conversation.getAllMsgCount() > 0) {
                    result.put(conversation.conversationId(), conversation);
                }
            }
        }
        return result;
    }

    /** The conversation with this id, made empty if there is none yet (never null). */
    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, true);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (CONVERSATIONS) {
            EMConversation conversation = CONVERSATIONS.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                CONVERSATIONS.put(id, conversation);
            }
            return conversation;
        }
    }

    /** Stores a message sent by this user in its conversation, as read. */
    public void sendMessage(EMMessage message) {
        message.setUnread(false);
        getConversation(message.conversationId()).add(message);
    }

    /** Delivers a message from the other side: stored as unread, then the listeners are told. */
    public void deliver(EMMessage message) {
        message.setUnread(true);
        getConversation(message.conversationId()).add(message);
        for (EMMessageListener listener : LISTENERS) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        LISTENERS.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        LISTENERS.remove(listener);
    }
}
