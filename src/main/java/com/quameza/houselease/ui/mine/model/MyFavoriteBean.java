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

    public void setMyCollectionBeans(List<MyCollectionBeansBean> myCollectionBeans) {
        this.myCollectionBeans = myCollectionBeans;
    }

    public static class MyCollectionBeansBean {

        private String description;
        private String descriptionEn;
        private String houseId;
        private String roomId;
        private String leasePrice;
        private String roomArea;
        private String roomImg;
        private String roomLable;
        private String roomLableEn;
        private String roomName;
        private String roomNameEn;
        private String roomType;
        private String roomStatus;
        private String isAppointment;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescriptionEn() {
            return descriptionEn;
        }

        public void setDescriptionEn(String descriptionEn) {
            this.descriptionEn = descriptionEn;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(String leasePrice) {
            this.leasePrice = leasePrice;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public void setRoomArea(String roomArea) {
            this.roomArea = roomArea;
        }

        public String getRoomImg() {
            return roomImg;
        }

        public void setRoomImg(String roomImg) {
            this.roomImg = roomImg;
        }

        public String getRoomLable() {
            return roomLable;
        }

        public void setRoomLable(String roomLable) {
            this.roomLable = roomLable;
        }

        public String getRoomLableEn() {
            return roomLableEn;
        }

        public void setRoomLableEn(String roomLableEn) {
            this.roomLableEn = roomLableEn;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRoomNameEn() {
            return roomNameEn;
        }

        public void setRoomNameEn(String roomNameEn) {
            this.roomNameEn = roomNameEn;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getRoomStatus() {
            return roomStatus;
        }

        public void setRoomStatus(String roomStatus) {
            this.roomStatus = roomStatus;
        }

        public String getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(String isAppointment) {
            this.isAppointment = isAppointment;
        }
    }
}
