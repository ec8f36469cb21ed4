/*
 * Models the favourites reply: a list of saved rooms, each with house and room ids, price, area,
 * image, label, name, type and two state fields, all strings with getters.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

/**
 * The user's favourite rooms.
 */
public class MyFavoriteBean {

    private List<MyCollectionBeansBean> myCollectionBeans;

    public List<MyCollectionBeansBean> getMyCollectionBeans() {
        return myCollectionBeans;
    }

    public static class MyCollectionBeansBean {

        /**
         * description and the other text fields come in plain and En pairs; the caller picks one.
         */
        private String description;
        private String descriptionEn;
        /**
         * houseId and roomId are separate ids, both strings.
         */
        private String houseId;
        private String roomId;
        /**
         * Price and area are kept as text, so no unit or number format is applied here.
         */
        private String leasePrice;
        private String roomArea;
        private String roomImg;
        private String roomLable;
        private String roomLableEn;
        private String roomName;
        private String roomNameEn;
        /**
         * roomType and roomStatus are codes left as strings; their values are not defined here.
         */
        private String roomType;
        private String roomStatus;
        /**
         * An appointment flag as a string, returned unparsed by getIsAppointment.
         */
        private String isAppointment;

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

        public String getRoomType() {
            return roomType;
        }

        public String getRoomStatus() {
            return roomStatus;
        }

        public String getIsAppointment() {
            return isAppointment;
        }
    }
}
