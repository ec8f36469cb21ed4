/*
 * Models the roommate reply: one house with an image and names, holding a list of rooms, each with
 * its id, names, a head count and a gender list.
 */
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

    public static class RoomMateBeanBean {

        private String houseImg;
        private String houseName;
        private String houseNameEn;
        private List<RoomInfoBeansBean> roomInfoBeans;

        public String getHouseImg() {
            return houseImg;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getHouseNameEn() {
            return houseNameEn;
        }

        public List<RoomInfoBeansBean> getRoomInfoBeans() {
            return roomInfoBeans;
        }

        /**
         * genders holds ";"-separated codes: "1" man, "2" woman.
         */
        public static class RoomInfoBeansBean {

            /**
             * Unlike the other models, room id and head count are ints, so a value never set reads
             * as 0, not null.
             */
            private int room_id;
            private String room_name;
            private String room_name_en;
            private int person_count;
            /**
             * For example "1;2;1" splits into three codes: two men and one woman.
             */
            private String genders;

            public int getRoom_id() {
                return room_id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getRoom_name_en() {
                return room_name_en;
            }

            /**
             * Returned as an int; nothing here checks that it equals the number of codes in
             * genders.
             */
            public int getPerson_count() {
                return person_count;
            }

            public String getGenders() {
                return genders;
            }
        }
    }
}
