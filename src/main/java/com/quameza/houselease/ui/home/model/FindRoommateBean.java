/*
 * Holds one roommate-search record: the outer class wraps a single nested RoommateBeanBean, and
 * that nested class carries the record's values as plain String fields with a getter and setter
 * each. No method validates, converts or derives anything, so whatever is set is returned
 * unchanged, and the nested object stays null until setRoommateBean is called.
 */
package com.quameza.houselease.ui.home.model;

public class FindRoommateBean {

    /**
     * Null until set, so anything reading through getRoommateBean has to allow for a missing
     * record.
     */
    private RoommateBeanBean roommateBean;

    public RoommateBeanBean getRoommateBean() {
        return roommateBean;
    }

    public void setRoommateBean(RoommateBeanBean roommateBean) {
        this.roommateBean = roommateBean;
    }

    /**
     * Static nested class, so it can be created and filled without an outer FindRoommateBean
     * instance and attached later through setRoommateBean.
     */
    public static class RoommateBeanBean {

        /**
         * Every one of the ten fields is a String, budget and checkinTime included, so any numeric
         * or date handling is left to the code that reads them.
         */
        private String budget;
        private String checkinPerson;
        /**
         * checkinTime and checkinTimeEn, like roommateSex and roommateSexEn, are separate fields
         * with no link between them, so setting one leaves its twin as it was.
         */
        private String checkinTime;
        private String checkinTimeEn;
        private String intentionArea;
        private String memo;
        private String roommateOccupation;
        private String roommateSex;
        private String roommateSexEn;
        private String userId;

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getCheckinPerson() {
            return checkinPerson;
        }

        public void setCheckinPerson(String checkinPerson) {
            this.checkinPerson = checkinPerson;
        }

        public String getCheckinTime() {
            return checkinTime;
        }

        public void setCheckinTime(String checkinTime) {
            this.checkinTime = checkinTime;
        }

        public String getCheckinTimeEn() {
            return checkinTimeEn;
        }

        public void setCheckinTimeEn(String checkinTimeEn) {
            this.checkinTimeEn = checkinTimeEn;
        }

        public String getIntentionArea() {
            return intentionArea;
        }

        public void setIntentionArea(String intentionArea) {
            this.intentionArea = intentionArea;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getRoommateOccupation() {
            return roommateOccupation;
        }

        public void setRoommateOccupation(String roommateOccupation) {
            this.roommateOccupation = roommateOccupation;
        }

        public String getRoommateSex() {
            return roommateSex;
        }

        public void setRoommateSex(String roommateSex) {
            this.roommateSex = roommateSex;
        }

        public String getRoommateSexEn() {
            return roommateSexEn;
        }

        public void setRoommateSexEn(String roommateSexEn) {
            this.roommateSexEn = roommateSexEn;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
