/*
 * Delivers the selected rent type, the price range, the extended filters given as strings, or a
 * reset of all filters.
 */
package com.quameza.houselease.ui.housingresources.callback;

public interface OnHousingSelectCallback {
    void onHousingRentSet(int rentType);

    void onHousingPriceSet(String min, String max);

    void onHousingFilterSet(String houseType, String featureType, String houseStatus, String lowerArea, String upperArea);

    void onHousingAllSet();
}
