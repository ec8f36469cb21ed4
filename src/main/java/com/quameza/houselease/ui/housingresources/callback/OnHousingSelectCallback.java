package com.quameza.houselease.ui.housingresources.callback;

/**
 * Price bounds arrive as strings. The five filter values are passed positionally.
 */
public interface OnHousingSelectCallback {
    void onHousingRentSet(int pos);

    void onHousingPriceSet(String min, String max);

    void onHousingFilterSet(String s1, String s2, String s3, String s4, String s5);

    void onHousingAllSet();
}
