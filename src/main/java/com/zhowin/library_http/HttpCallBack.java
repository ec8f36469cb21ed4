package com.zhowin.library_http;

/**
 * A request's answer: the data with the server's Chinese and English messages, or a failure with
 * the same two messages.
 */
public interface HttpCallBack<T> {
    void onSuccess(T data, String msg, String msgEn);

    void onFail(int errorCode, String msg, String msgEn);
}
