// Stand-in for the chat SDK's EMPushHelper: no push channel runs here, so the listener is not kept.
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener listener) {
    }
}
