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

    public void setList(List<ListBean> list) {
        this.list = list;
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

        public void setEn(String en) {
            this.en = en;
        }

        public String getZh() {
            return zh;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        public String getShoupinyin() {
            return shoupinyin;
        }

        public void setShoupinyin(String shoupinyin) {
            this.shoupinyin = shoupinyin;
        }
    }
}
