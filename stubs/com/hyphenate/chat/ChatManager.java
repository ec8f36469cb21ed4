// Stand-in for the customer-service SDK's chat manager. Its conversations are those of EMClient's chat manager,
// one per service IM number; deliver(Message) brings an agent's reply, setWaitCount the queue before the visitor.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    public interface MessageListener {
        void onMessage(List<Message> messages);
    }

    public interface VisitorWaitListener {
        void waitCount(int num);
    }

    private static final List<MessageListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<VisitorWaitListener> WAIT_LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile int waitCount;

    /** The conversation with this service IM number, made empty if there is none yet. */
    public Conversation getConversation(String serviceIMNumber) {
        return new Conversation(EMClient.getInstance().chatManager().getConversation(serviceIMNumber));
    }

    public void sendMessage(Message message) {
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /** Stores an agent's message as unread and tells both SDKs' listeners; an agent answering ends the wait. */
    public void deliver(Message message) {
        EMClient.getInstance().chatManager().deliver(message);
        for (MessageListener listener : LISTENERS) {
            listener.onMessage(Collections.singletonList(message));
        }
        setWaitCount(0);
    }

    /** The service side: how many visitors wait before this one; the wait listeners are told. */
    public void setWaitCount(int count) {
        waitCount = count;
        for (VisitorWaitListener listener : WAIT_LISTENERS) {
            listener.waitCount(count);
        }
    }

    /** The listener is told the current count at once, then each change. */
    public void addVisitorWaitListener(VisitorWaitListener listener) {
        WAIT_LISTENERS.add(listener);
        listener.waitCount(waitCount);
    }

    public void removeVisitorWaitListener(VisitorWaitListener listener) {
        WAIT_LISTENERS.remove(listener);
    }

    public void addMessageListener(MessageListener listener) {
        LISTENERS.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        LISTENERS.remove(listener);
    }
}
