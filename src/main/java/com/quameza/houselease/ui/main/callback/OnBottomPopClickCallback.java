/*
 * Receives the tapped row index from BottomPop after it has dismissed.
 */
package com.quameza.houselease.ui.main.callback;

public interface OnBottomPopClickCallback {
    void onBottomPopClick(int position);
}
