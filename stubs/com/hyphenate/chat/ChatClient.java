// Stand-in for the customer-service SDK's ChatClient: an in-process client, no network.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chatManager = new ChatManager();
    private volatile String currentUserName;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Any non-empty user name and password sign in; onSuccess runs on the calling thread. */
    public void login(String username, String password, Callback callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(202, "user name or password is empty");
            return;
        }
        currentUserName = username;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        currentUserName = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUserName != null;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
