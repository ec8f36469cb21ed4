/*
 * Receives TipPop's confirm or cancel tap, fired after the popup dismisses.
 */
package com.quameza.houselease.ui.main.callback;

public interface OnTipPopClickCallback {
    void onTipOk();
    void onTipCancel();
}
