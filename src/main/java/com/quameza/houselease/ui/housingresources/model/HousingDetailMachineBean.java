package com.quameza.houselease.ui.housingresources.model;

/**
 * One facility of a room, named in Chinese and English.
 */
public class HousingDetailMachineBean {

    private String ch;
    private String en;

    public HousingDetailMachineBean(String ch, String en) {
        this.ch = ch;
        this.en = en;
    }

    public String getCh() {
        return ch;
    }

    public String getEn() {
        return en;
    }
}
