/*
 * A single callback that asks the listener to start the login flow.
 */
package com.quameza.houselease.ui.housingresources.callback;

public interface OnGoLoginCallback {
    void onGoLogin();
}
