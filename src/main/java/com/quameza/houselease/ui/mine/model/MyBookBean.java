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

    public void setBookingBeans(List<BookingBeansBean> bookingBeans) {
        this.bookingBeans = bookingBeans;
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
        private String bookingTime;
        private String bookingTimeEn;
        private String checkInTime;
        private String checkInTimeEn;
        private String bookPrice;
        private String billImg;
        private String isSign;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getRoomImg() {
            return roomImg;
        }

        public void setRoomImg(String roomImg) {
            this.roomImg = roomImg;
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

        public String getBookingTime() {
            return bookingTime;
        }

        public void setBookingTime(String bookingTime) {
            this.bookingTime = bookingTime;
        }

        public String getBookingTimeEn() {
            return bookingTimeEn;
        }

        public void setBookingTimeEn(String bookingTimeEn) {
            this.bookingTimeEn = bookingTimeEn;
        }

        public String getCheckInTime() {
            return checkInTime;
        }

        public void setCheckInTime(String checkInTime) {
            this.checkInTime = checkInTime;
        }

        public String getCheckInTimeEn() {
            return checkInTimeEn;
        }

        public void setCheckInTimeEn(String checkInTimeEn) {
            this.checkInTimeEn = checkInTimeEn;
        }

        public String getBookPrice() {
            return bookPrice;
        }

        public void setBookPrice(String bookPrice) {
            this.bookPrice = bookPrice;
        }

        public String getBillImg() {
            return billImg;
        }

        public void setBillImg(String billImg) {
            this.billImg = billImg;
        }

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }
    }
}
