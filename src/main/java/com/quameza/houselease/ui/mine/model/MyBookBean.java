/*
 * Models the booking list reply: a list of bookings, each with ids, room details, times and price
 * as strings, several of them paired with an English version.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

/**
 * The user's bookings.
 */
public class MyBookBean {

    private List<BookingBeansBean> bookingBeans;

    public List<BookingBeansBean> getBookingBeans() {
        return bookingBeans;
    }

    /**
     * billImg holds ";"-separated image URLs.
     */
    public static class BookingBeansBean {

        private String bookId;
        private String orderNum;
        private String roomImg;
        private String roomName;
        private String roomNameEn;
        /**
         * bookingTime and checkInTime each have an En twin below, as roomName has roomNameEn; the
         * class picks neither.
         */
        private String bookingTime;
        private String bookingTimeEn;
        private String checkInTime;
        private String checkInTimeEn;
        /**
         * The price stays text; nothing here parses or formats it.
         */
        private String bookPrice;
        private String billImg;
        private String isSign;

        public String getBookId() {
            return bookId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getRoomImg() {
            return roomImg;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomNameEn() {
            return roomNameEn;
        }

        public String getBookingTime() {
            return bookingTime;
        }

        public String getBookingTimeEn() {
            return bookingTimeEn;
        }

        public String getCheckInTime() {
            return checkInTime;
        }

        public String getCheckInTimeEn() {
            return checkInTimeEn;
        }

        public String getBookPrice() {
            return bookPrice;
        }

        /**
         * Returns the raw string, so a value like "a.jpg;b.jpg" must still be split by the caller
         * into its two URLs.
         */
        public String getBillImg() {
            return billImg;
        }

        /**
         * A string flag left unparsed; its codes are not defined in this class.
         */
        public String getIsSign() {
            return isSign;
        }
    }
}
