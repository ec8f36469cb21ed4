package com.quameza.houselease.common.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Splits the server's answer into success (code 200) and failure; a network error is a failure
 * with code -1 and the error's text in both languages.
 */
public abstract class ApiObserver<T> implements Observer<ApiResponse<T>> {

    public abstract void onSuccess(T data, String message, String msgEn);

    public abstract void onFail(int errorNo, String message, String msgEn);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse<T> response) {
        if (response.getCode() == ApiResponse.SUCCESS) {
            onSuccess(response.getData(), response.getMsg(), response.getMsgEn());
        } else {
            onFail(response.getCode(), response.getMsg(), response.getMsgEn());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(-1, String.valueOf(e.getMessage()), String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
