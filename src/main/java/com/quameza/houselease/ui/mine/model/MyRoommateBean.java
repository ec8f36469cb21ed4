package com.quameza.houselease.ui.mine.model;

import java.util.List;

/**
 * The rooms of the user's house and who lives in them.
 */
public class MyRoommateBean {

    private RoomMateBeanBean roomMateBean;

    public RoomMateBeanBean getRoomMateBean() {
        return roomMateBean;
    }

    public void setRoomMateBean(RoomMateBeanBean roomMateBean) {
        this.roomMateBean = roomMateBean;
    }

    public static class RoomMateBeanBean {

        private String houseImg;
        private String houseName;
        private String houseNameEn;
        private List<RoomInfoBeansBean> roomInfoBeans;

        public String getHouseImg() {
            return houseImg;
        }

        public void setHouseImg(String houseImg) {
            this.houseImg = houseImg;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHouseNameEn() {
            return houseNameEn;
        }

        public void setHouseNameEn(String houseNameEn) {
            this.houseNameEn = houseNameEn;
        }

        public List<RoomInfoBeansBean> getRoomInfoBeans() {
            return roomInfoBeans;
        }

        public void setRoomInfoBeans(List<RoomInfoBeansBean> roomInfoBeans) {
            this.roomInfoBeans = roomInfoBeans;
        }

        /**
         * genders holds ";"-separated codes: "1" man, "2" woman.
         */
        public static class RoomInfoBeansBean {

            private int room_id;
            private String room_name;
            private String room_name_en;
            private int person_count;
            private String genders;

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getRoom_name_en() {
                return room_name_en;
            }

            public void setRoom_name_en(String room_name_en) {
                this.room_name_en = room_name_en;
            }

            public int getPerson_count() {
                return person_count;
            }

            public void setPerson_count(int person_count) {
                this.person_count = person_count;
            }

            public String getGenders() {
                return genders;
            }

            public void setGenders(String genders) {
                this.genders = genders;
            }
        }
    }
}
