/*
 * Listener with two switches: onChangeToHousing carrying a position, and onChangeToEntrust.
 */
package com.quameza.houselease.ui.main.callback;

public interface OnHomeBottomChangeCallback {
    void onChangeToHousing(int position);
    void onChangeToEntrust();
}
