/*
 * Holds one booking form as plain data: a wrapper around a single BookingDetailsBeanBean, which
 * carries contact, money, time, signature image and count fields, two furniture lists and an
 * untyped papers list. Nothing here computes, validates or converts, so each value is read back
 * exactly as it was set. Rows of listFurniture are ListFurnitureBean objects filled through
 * setters. Rows of listFurnitureNew are ListFurnitureNewBean objects that get their id, name and
 * count through a constructor.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

/**
 * Its only state is one nested details object, which stays null until setBookingDetailsBean is
 * called, so callers of getBookingDetailsBean must handle null.
 */
public class BookFormBean  {

    private BookingDetailsBeanBean bookingDetailsBean;

    /**
     * Returns the same details instance that was set, not a copy, so a field changed through it is
     * seen by every code path holding this form.
     */
    public BookingDetailsBeanBean getBookingDetailsBean() {
        return bookingDetailsBean;
    }

    public void setBookingDetailsBean(BookingDetailsBeanBean bookingDetailsBean) {
        this.bookingDetailsBean = bookingDetailsBean;
    }

    /**
     * A static nested class, so it can be created without an enclosing BookFormBean. Each field
     * has exactly one getter and setter pair, with no checks or defaults beyond Java's own.
     */
    public static class BookingDetailsBeanBean {

        private String address;
        /**
         * Identifier, amount and count fields are int, so an unset value reads as 0 and can't be
         * told apart from a real 0. Values outside the int range can't be held.
         */
        private int appointmentId;
        private int bookAmount;
        private int bookingId;
        private int companyId;
        private int elevatorCardDeposit;
        private int furniture;
        /**
         * Time values are kept as raw strings with no parsing, so any format check or date
         * comparison falls to the caller, and null means the value was never set.
         */
        private String housingTime;
        private int modcaDeposit;
        private int monthPay;
        private String moreDemand;
        private String name;
        private int personCount;
        private String proceedsTime;
        private int rentDeposit;
        private String saleSignImg;
        private int stayTerm;
        private String telPhone;
        private String userSignImg;
        private int whiteFuel;
        /**
         * Both furniture lists are null, not empty, until a setter is called, so callers must
         * check before iterating.
         */
        private List<ListFurnitureBean> listFurniture;
        private List<ListFurnitureNewBean> listFurnitureNew;
        /**
         * Because the element type is a wildcard, items read back only as Object and need a cast,
         * and nothing but null can be added through this reference.
         */
        private List<?> listPapers;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(int appointmentId) {
            this.appointmentId = appointmentId;
        }

        public int getBookAmount() {
            return bookAmount;
        }

        public void setBookAmount(int bookAmount) {
            this.bookAmount = bookAmount;
        }

        public int getBookingId() {
            return bookingId;
        }

        public void setBookingId(int bookingId) {
            this.bookingId = bookingId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getElevatorCardDeposit() {
            return elevatorCardDeposit;
        }

        public void setElevatorCardDeposit(int elevatorCardDeposit) {
            this.elevatorCardDeposit = elevatorCardDeposit;
        }

        public int getFurniture() {
            return furniture;
        }

        public void setFurniture(int furniture) {
            this.furniture = furniture;
        }

        public String getHousingTime() {
            return housingTime;
        }

        public void setHousingTime(String housingTime) {
            this.housingTime = housingTime;
        }

        public int getModcaDeposit() {
            return modcaDeposit;
        }

        public void setModcaDeposit(int modcaDeposit) {
            this.modcaDeposit = modcaDeposit;
        }

        public int getMonthPay() {
            return monthPay;
        }

        public void setMonthPay(int monthPay) {
            this.monthPay = monthPay;
        }

        public String getMoreDemand() {
            return moreDemand;
        }

        public void setMoreDemand(String moreDemand) {
            this.moreDemand = moreDemand;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPersonCount() {
            return personCount;
        }

        public void setPersonCount(int personCount) {
            this.personCount = personCount;
        }

        public String getProceedsTime() {
            return proceedsTime;
        }

        public void setProceedsTime(String proceedsTime) {
            this.proceedsTime = proceedsTime;
        }

        public int getRentDeposit() {
            return rentDeposit;
        }

        public void setRentDeposit(int rentDeposit) {
            this.rentDeposit = rentDeposit;
        }

        public String getSaleSignImg() {
            return saleSignImg;
        }

        public void setSaleSignImg(String saleSignImg) {
            this.saleSignImg = saleSignImg;
        }

        public int getStayTerm() {
            return stayTerm;
        }

        public void setStayTerm(int stayTerm) {
            this.stayTerm = stayTerm;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getUserSignImg() {
            return userSignImg;
        }

        public void setUserSignImg(String userSignImg) {
            this.userSignImg = userSignImg;
        }

        public int getWhiteFuel() {
            return whiteFuel;
        }

        public void setWhiteFuel(int whiteFuel) {
            this.whiteFuel = whiteFuel;
        }

        /**
         * Returns the stored list itself, so adding or removing rows through the result changes
         * this bean.
         */
        public List<ListFurnitureBean> getListFurniture() {
            return listFurniture;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later edits by the caller
         * show through this bean.
         */
        public void setListFurniture(List<ListFurnitureBean> listFurniture) {
            this.listFurniture = listFurniture;
        }

        public List<ListFurnitureNewBean> getListFurnitureNew() {
            return listFurnitureNew;
        }

        public void setListFurnitureNew(List<ListFurnitureNewBean> listFurnitureNew) {
            this.listFurnitureNew = listFurnitureNew;
        }

        public List<?> getListPapers() {
            return listPapers;
        }

        public void setListPapers(List<?> listPapers) {
            this.listPapers = listPapers;
        }

        /**
         * Keeps the implicit no-argument constructor, so rows are created empty and filled field
         * by field. furnitureNumber is an int count that reads 0 until set.
         */
        public static class ListFurnitureBean {

            private int furnitureId;
            private String furnitureName;
            private String furnitureNameEn;
            private int furnitureNew;
            private int furnitureNumber;

            public int getFurnitureId() {
                return furnitureId;
            }

            public void setFurnitureId(int furnitureId) {
                this.furnitureId = furnitureId;
            }

            public String getFurnitureName() {
                return furnitureName;
            }

            public void setFurnitureName(String furnitureName) {
                this.furnitureName = furnitureName;
            }

            public String getFurnitureNameEn() {
                return furnitureNameEn;
            }

            public void setFurnitureNameEn(String furnitureNameEn) {
                this.furnitureNameEn = furnitureNameEn;
            }

            public int getFurnitureNew() {
                return furnitureNew;
            }

            public void setFurnitureNew(int furnitureNew) {
                this.furnitureNew = furnitureNew;
            }

            public int getFurnitureNumber() {
                return furnitureNumber;
            }

            public void setFurnitureNumber(int furnitureNumber) {
                this.furnitureNumber = furnitureNumber;
            }
        }

        /**
         * Has the same five fields as ListFurnitureBean but is a separate type, so a list of one
         * can't be passed where the other is expected without converting each row.
         */
        public static class ListFurnitureNewBean {

            private int furnitureId;
            private String furnitureName;
            private String furnitureNameEn;
            private int furnitureNew;
            private int furnitureNumber;

            /**
             * This is the only constructor, and it takes id, name and count. Declaring it removes
             * the implicit no-argument constructor, so any code that builds this type must pass
             * all three values.
             */
            public ListFurnitureNewBean(int furnitureId, String furnitureName, int furnitureNumber) {
                this.furnitureId = furnitureId;
                this.furnitureName = furnitureName;
                this.furnitureNameEn = furnitureNameEn;
                this.furnitureNew = furnitureNew;
                this.furnitureNumber = furnitureNumber;
            }

            public int getFurnitureId() {
                return furnitureId;
            }

            public void setFurnitureId(int furnitureId) {
                this.furnitureId = furnitureId;
            }

            public String getFurnitureName() {
                return furnitureName;
            }

            public void setFurnitureName(String furnitureName) {
                this.furnitureName = furnitureName;
            }

            public String getFurnitureNameEn() {
                return furnitureNameEn;
            }

            public void setFurnitureNameEn(String furnitureNameEn) {
                this.furnitureNameEn = furnitureNameEn;
            }

            public int getFurnitureNew() {
                return furnitureNew;
            }

            public void setFurnitureNew(int furnitureNew) {
                this.furnitureNew = furnitureNew;
            }

            public int getFurnitureNumber() {
                return furnitureNumber;
            }

            public void setFurnitureNumber(int furnitureNumber) {
                this.furnitureNumber = furnitureNumber;
            }
        }
    }
}
