/*
 * Delivers one chosen value; SearchCountryPopup passes the selected country name.
 */
package com.quameza.houselease.ui.main.callback;

public interface CountrySelCallBack<T> {
    void getCountry(T t);
}
