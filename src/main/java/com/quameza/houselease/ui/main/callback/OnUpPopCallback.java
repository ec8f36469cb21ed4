/*
 * Called when UpVisionPop's update button is tapped; the popup stays open.
 */
package com.quameza.houselease.ui.main.callback;

public interface OnUpPopCallback {
    void onUpVisionNow();
}
