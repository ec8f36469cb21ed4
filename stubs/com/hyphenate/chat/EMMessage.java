// Stand-in for the chat SDK's EMMessage: a text message between two users.
package com.hyphenate.chat;

public class EMMessage {
    public enum Type {
        TXT
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final String from;
    private final String to;
    private final Direct direct;
    private final EMMessageBody body;
    private final long msgTime;
    private volatile boolean unread;

    protected EMMessage(String from, String to, Direct direct, EMMessageBody body, long msgTime) {
        this.from = from;
        this.to = to;
        this.direct = direct;
        this.body = body;
        this.msgTime = msgTime;
    }

    /** A text message from the signed-in user to {@code to}; send it with the chat manager. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, Direct.SEND,
                new EMTextMessageBody(content), System.currentTimeMillis());
    }

    /** A text message from {@code from} to the signed-in user; hand it to the chat manager's deliver. */
    public static EMMessage createTxtReceiveMessage(String content, String from) {
        return new EMMessage(from, EMClient.getInstance().getCurrentUser(), Direct.RECEIVE,
                new EMTextMessageBody(content), System.currentTimeMillis());
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return Type.TXT;
    }

    public Direct direct() {
        return direct;
    }

    /** The other side's id: the receiver of a sent message, the sender of a received one. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
