/*
 * Reports that the favorite toggle at a list position was checked or unchecked.
 */
package com.quameza.houselease.ui.housingresources.callback;

public interface OnFavoriteCheckCallBack {
    void onFavoriteChecked(int position);

    void onFavoriteUnCheck(int position);
}
