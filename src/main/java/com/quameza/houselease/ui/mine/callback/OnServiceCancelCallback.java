/*
 * Callback with one method, which CleanServiceFragment implements by reloading its cleaning order
 * list.
 */
package com.quameza.houselease.ui.mine.callback;

public interface OnServiceCancelCallback {

    void onServiceCancel();

}
