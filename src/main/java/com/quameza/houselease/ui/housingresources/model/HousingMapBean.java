/*
 * Holds map data as nested lists: communities, each with a position, a name in two languages and
 * its rooms. Every value is a string, coordinates and counts included, so any arithmetic needs
 * parsing first. Nothing here sets a field except isCollection.
 */
package com.quameza.houselease.ui.housingresources.model;

import java.util.List;

/**
 * Communities and their rooms for the map.
 */
public class HousingMapBean {

    /**
     * Can be null, because nothing here defaults it to an empty list.
     */
    private List<AparmentMapBeansBean> aparmentMapBeans;

    public List<AparmentMapBeansBean> getAparmentMapBeans() {
        return aparmentMapBeans;
    }

    /**
     * A community on the map, with its rooms.
     */
    public static class AparmentMapBeansBean {

        /**
         * Names come as a pair: a plain one and an En one.
         */
        private String aparmentName;
        private String aparmentNameEn;
        /**
         * Coordinates are strings, so they must be parsed to numbers before any map math.
         */
        private String latitude;
        private String longitude;
        /**
         * roomCount is a separate string and is not derived from mapRommBeanList here, so the two
         * can differ.
         */
        private String roomCount;
        /**
         * Rooms of this community; like the outer list, this can be null.
         */
        private List<MapRommBeanListBean> mapRommBeanList;

        public String getAparmentName() {
            return aparmentName;
        }

        public String getAparmentNameEn() {
            return aparmentNameEn;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRoomCount() {
            return roomCount;
        }

        public List<MapRommBeanListBean> getMapRommBeanList() {
            return mapRommBeanList;
        }

        /**
         * A room of the community; isAppointment and isCollection are "1" or "0".
         */
        public static class MapRommBeanListBean {

            /**
             * Has the same room fields as HousingBean.AllInfoBeanBean, plus roomType, the two
             * flags and saleName.
             */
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

            public String getIsAppointment() {
                return isAppointment;
            }

            public String getIsCollection() {
                return isCollection;
            }

            /**
             * This is the only setter, so a room's collection state can be switched in place
             * without reloading the map data.
             */
            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public String getSaleName() {
                return saleName;
            }
        }
    }
}
