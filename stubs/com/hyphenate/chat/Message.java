// Stand-in for the customer-service SDK's Message. It is an EMMessage, so customer-service chats share the chat
// store: the service's IM number is the conversation id.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.VisitorInfo;

public class Message extends EMMessage {
    private VisitorInfo visitorInfo;

    Message(EMMessage m) {
        super(m.getFrom(), m.getTo(), m.direct(), m.getBody(), m.getMsgTime());
        setUnread(m.isUnread());
    }

    private Message(String from, String to, Direct direct, String content) {
        super(from, to, direct, new EMTextMessageBody(content), System.currentTimeMillis());
    }

    /** A text message from the visitor to the service IM number {@code to}. */
    public static Message createTxtSendMessage(String content, String to) {
        return new Message(ChatClient.getInstance().getCurrentUserName(), to, Direct.SEND, content);
    }

    /** The visitor's details, sent to the agent with the message. */
    public void addContent(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    /** A text message from the service IM number {@code from}; hand it to ChatManager.deliver. */
    public static Message createTxtReceiveMessage(String content, String from) {
        return new Message(from, ChatClient.getInstance().getCurrentUserName(), Direct.RECEIVE, content);
    }
}
