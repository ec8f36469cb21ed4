/*
 * A single callback fired for a popup's right-hand action.
 */
package com.quameza.houselease.ui.housingresources.callback;

public interface OnSomethingPopCallback {
    void onSomethingRight();
}
