/*
 * Lets the map popup report a close, with the card view, and a favorite change at a position.
 */
package com.quameza.houselease.ui.housingresources.callback;

import android.view.View;

public interface OnHousingMapPopCallback {
    void onHousingMapPopClose(View view);

    void onHousingMapPopFavorite(int index, boolean favorite);
}
