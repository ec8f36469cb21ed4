package com.quameza.houselease.ui.housingresources.model;

import java.util.List;

/**
 * Communities and their rooms for the map.
 */
public class HousingMapBean {

    private List<AparmentMapBeansBean> aparmentMapBeans;

    public List<AparmentMapBeansBean> getAparmentMapBeans() {
        return aparmentMapBeans;
    }

    public void setAparmentMapBeans(List<AparmentMapBeansBean> aparmentMapBeans) {
        this.aparmentMapBeans = aparmentMapBeans;
    }

    /**
     * A community on the map, with its rooms.
     */
    public static class AparmentMapBeansBean {

        private String aparmentName;
        private String aparmentNameEn;
        private String latitude;
        private String longitude;
        private String roomCount;
        private List<MapRommBeanListBean> mapRommBeanList;

        public String getAparmentName() {
            return aparmentName;
        }

        public void setAparmentName(String aparmentName) {
            this.aparmentName = aparmentName;
        }

        public String getAparmentNameEn() {
            return aparmentNameEn;
        }

        public void setAparmentNameEn(String aparmentNameEn) {
            this.aparmentNameEn = aparmentNameEn;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getRoomCount() {
            return roomCount;
        }

        public void setRoomCount(String roomCount) {
            this.roomCount = roomCount;
        }

        public List<MapRommBeanListBean> getMapRommBeanList() {
            return mapRommBeanList;
        }

        public void setMapRommBeanList(List<MapRommBeanListBean> mapRommBeanList) {
            this.mapRommBeanList = mapRommBeanList;
        }

        /**
         * A room of the community; isAppointment and isCollection are "1" or "0".
         */
        public static class MapRommBeanListBean {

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
            private String isAppointment;
            private String isCollection;
            private String saleName;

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

            public String getIsAppointment() {
                return isAppointment;
            }

            public void setIsAppointment(String isAppointment) {
                this.isAppointment = isAppointment;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public String getSaleName() {
                return saleName;
            }

            public void setSaleName(String saleName) {
                this.saleName = saleName;
            }
        }
    }
}
