// Stand-in for the chat SDK's push error listener.
package com.hyphenate.push;

public interface PushListener {
    void onError(EMPushType pushType, long errorCode);
}
