/*
 * Wraps a list of identity-paper records. Each BookingPapersBeanBean holds a name, a number, an
 * expiry time, front and reverse image strings, a permit type code with two name strings, and a
 * type code. Only accessors exist, the list is null until set, and the getter returns the stored
 * list itself.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

public class CardInfoBean {

    private List<BookingPapersBeanBean> BookingPapersBean;

    public List<BookingPapersBeanBean> getBookingPapersBean() {
        return BookingPapersBean;
    }

    public void setBookingPapersBean(List<BookingPapersBeanBean> bookingPapersBean) {
        // No this. is needed, because Java treats the parameter bookingPapersBean and the field
        // BookingPapersBean as two different names.
        BookingPapersBean = bookingPapersBean;
    }


    public static class BookingPapersBeanBean {

        private String name;
        /**
         * The expiry time is held as raw text with no parsing, so any date check belongs to the
         * caller.
         */
        private String papersExpireTime;
        private String papersFrontImg;
        /**
         * papersId, permitType and type are ints, so an unset value reads as 0. papersNumber is a
         * String, which keeps any leading zeros or letters intact.
         */
        private int papersId;
        private String papersNumber;
        private String papersReverseImg;
        private int permitType;
        private String permitTypeName;
        private String permitTypeNameEn;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPapersExpireTime() {
            return papersExpireTime;
        }

        public void setPapersExpireTime(String papersExpireTime) {
            this.papersExpireTime = papersExpireTime;
        }

        public String getPapersFrontImg() {
            return papersFrontImg;
        }

        public void setPapersFrontImg(String papersFrontImg) {
            this.papersFrontImg = papersFrontImg;
        }

        public int getPapersId() {
            return papersId;
        }

        public void setPapersId(int papersId) {
            this.papersId = papersId;
        }

        public String getPapersNumber() {
            return papersNumber;
        }

        public void setPapersNumber(String papersNumber) {
            this.papersNumber = papersNumber;
        }

        public String getPapersReverseImg() {
            return papersReverseImg;
        }

        public void setPapersReverseImg(String papersReverseImg) {
            this.papersReverseImg = papersReverseImg;
        }

        public int getPermitType() {
            return permitType;
        }

        public void setPermitType(int permitType) {
            this.permitType = permitType;
        }

        public String getPermitTypeName() {
            return permitTypeName;
        }

        public void setPermitTypeName(String permitTypeName) {
            this.permitTypeName = permitTypeName;
        }

        public String getPermitTypeNameEn() {
            return permitTypeNameEn;
        }

        public void setPermitTypeNameEn(String permitTypeNameEn) {
            this.permitTypeNameEn = permitTypeNameEn;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
