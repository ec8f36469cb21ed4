// Stand-in for the customer-service SDK's chat manager. Its conversations are those of EMClient's chat manager,
// one per service IM number; deliver(Message) brings an agent's reply.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    public interface MessageListener {
        void onMessage(List<Message> messages);
    }

    private static final List<MessageListener> LISTENERS = new CopyOnWriteArrayList<>();

    /** The conversation with this service IM number, made empty if there is none yet. */
    public Conversation getConversation(String serviceIMNumber) {
        return new Conversation(EMClient.getInstance().chatManager().getConversation(serviceIMNumber));
    }

    public void sendMessage(Message message) {
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /** Stores an agent's message as unread and tells both SDKs' listeners. */
    public void deliver(Message message) {
        EMClient.getInstance().chatManager().deliver(message);
        for (MessageListener listener : LISTENERS) {
            listener.onMessage(Collections.singletonList(message));
        }
    }

    public void addMessageListener(MessageListener listener) {
        LISTENERS.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        LISTENERS.remove(listener);
    }
}
