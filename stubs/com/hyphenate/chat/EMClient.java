// Stand-in for the chat SDK's EMClient: an in-process chat client, no network.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;
    private volatile String pushToken;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Any non-empty user name and password sign in; onSuccess runs on the calling thread. */
    public void login(String username, String password, EMCallBack callBack) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callBack.onError(202, "user name or password is empty");
            return;
        }
        currentUser = username;
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        currentUser = null;
        if (unbindToken) {
            pushToken = null;
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void sendHMSPushTokenToServer(String token) {
        pushToken = token;
    }

    /** The push token the chat server holds for this phone, null if none. */
    public String getPushToken() {
        return pushToken;
    }
}
