/*
 * Models one reply holding a list of typed entries, each an id with a name and an English name,
 * read through getters.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

/**
 * A list of typed entries (complaint, cleaning, permit types and hot keys).
 */
public class ComplaintTypeBean {

    private List<SystemTypeBeansBean> systemTypeBeans;

    public List<SystemTypeBeansBean> getSystemTypeBeans() {
        return systemTypeBeans;
    }

    public static class SystemTypeBeansBean {

        /**
         * Kept as a string; nothing here parses it into a number.
         */
        private String typeId;
        private String typeName;
        private String typeNameEn;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeNameEn() {
            return typeNameEn;
        }
    }
}
