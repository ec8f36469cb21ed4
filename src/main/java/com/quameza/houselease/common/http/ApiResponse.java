package com.quameza.houselease.common.http;

/**
 * Every answer of the app's server: a code (200 is success), its message in Chinese and in
 * English, and the data.
 */
public class ApiResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private String msgEn;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgEn() {
        return msgEn;
    }

    public T getData() {
        return data;
    }
}
