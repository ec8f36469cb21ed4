/*
 * Models the viewings reply: a list of appointments, each with its own id, status and times, plus
 * room fields much like those of a favourite entry and two sales fields, all strings.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

/**
 * The user's viewings.
 */
public class MyReservationBean {

    private List<AppointmentBeansBean> appointmentBeans;

    public List<AppointmentBeansBean> getAppointmentBeans() {
        return appointmentBeans;
    }

    /**
     * appointmentStatus "0" is a viewing still to come.
     */
    public static class AppointmentBeansBean {

        private String appointmentId;
        /**
         * The status is text; codes other than "0" are not defined here.
         */
        private String appointmentStatus;
        /**
         * appointmentTime and openTime are two separate time strings, neither parsed nor paired
         * with an En twin.
         */
        private String appointmentTime;
        private String openTime;
        private String description;
        private String descriptionEn;
        private String houseId;
        private String roomId;
        /**
         * Price and area stay text, unlike the int fields of the roommate model.
         */
        private String leasePrice;
        private String roomArea;
        private String roomImg;
        private String roomLable;
        private String roomLableEn;
        private String roomName;
        private String roomNameEn;
        /**
         * isSale and saleName are both strings; saleName is returned as received whatever isSale
         * holds.
         */
        private String isSale;
        private String saleName;

        /**
         * The appointment's own id, distinct from the house and room ids below.
         */
        public String getAppointmentId() {
            return appointmentId;
        }

        public String getAppointmentStatus() {
            return appointmentStatus;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getOpenTime() {
            return openTime;
        }

        /**
         * Pairs with getDescriptionEn; the caller chooses by language.
         */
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

        public String getIsSale() {
            return isSale;
        }

        public String getSaleName() {
            return saleName;
        }
    }
}
