package com.quameza.houselease.ui.main.model;

import java.util.List;

/**
 * The country list.
 */
public class CountryBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A country: English and Chinese names and the pinyin initial.
     */
    public static class ListBean {

        private String en;
        private String zh;
        private String shoupinyin;

        public String getEn() {
            return en;
        }

        public String getZh() {
            return zh;
        }

        public String getShoupinyin() {
            return shoupinyin;
        }
    }
}
