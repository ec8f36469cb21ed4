// Stand-in for the customer-service SDK's Conversation: a view of the shared EMConversation.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final EMConversation conversation;

    Conversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public String conversationId() {
        return conversation.conversationId();
    }

    public List<Message> getAllMessages() {
        List<Message> result = new ArrayList<>();
        for (EMMessage m : conversation.getAllMessages()) {
            result.add(m instanceof Message ? (Message) m : new Message(m));
        }
        return result;
    }

    public Message getLastMessage() {
        EMMessage m = conversation.getLastMessage();
        return m == null || m instanceof Message ? (Message) m : new Message(m);
    }

    public int unreadMessagesCount() {
        return conversation.getUnreadMsgCount();
    }

    public void markAllMessagesAsRead() {
        conversation.markAllMessagesAsRead();
    }
}
