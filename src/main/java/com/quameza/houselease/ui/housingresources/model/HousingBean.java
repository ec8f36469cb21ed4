/*
 * Wraps one list of room summaries. Nothing in these classes sets the fields, so they stay null
 * unless filled from outside.
 */
package com.quameza.houselease.ui.housingresources.model;

import java.util.List;

/**
 * One page of the house list.
 */
public class HousingBean {

    /**
     * Can be null, because nothing here defaults it to an empty list.
     */
    private List<AllInfoBeanBean> allInfoBean;

    public List<AllInfoBeanBean> getAllInfoBean() {
        return allInfoBean;
    }

    /**
     * One room of the house list. Labels are ";"-separated.
     */
    public static class AllInfoBeanBean {

        /**
         * Each text field has an English twin with the En suffix: description, roomLable and
         * roomName.
         */
        private String description;
        private String descriptionEn;
        private String houseId;
        private String roomId;
        /**
         * Price and area are kept as strings, so they must be parsed before any arithmetic.
         */
        private String leasePrice;
        private String roomArea;
        private String roomImg;
        private String roomLable;
        private String roomLableEn;
        private String roomName;
        private String roomNameEn;

        public String getDescription() {
            return description;
        }

        public String getDescriptionEn() {
            return descriptionEn;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public String getRoomImg() {
            return roomImg;
        }

        public String getRoomLable() {
            return roomLable;
        }

        public String getRoomLableEn() {
            return roomLableEn;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomNameEn() {
            return roomNameEn;
        }
    }
}
