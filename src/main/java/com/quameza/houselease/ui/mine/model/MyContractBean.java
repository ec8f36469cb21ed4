/*
 * Models the contract list reply: each entry holds ids, an amount, a document link, a room name
 * and dates as strings, the name and two of the dates with English twins.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

/**
 * The user's contracts of one status.
 */
public class MyContractBean {

    private List<RetDataBean> retData;

    public List<RetDataBean> getRetData() {
        return retData;
    }

    /**
     * contractDetails is the URL of the contract PDF.
     */
    public static class RetDataBean {

        private String contractId;
        private String contractNo;
        private String contractAmount;
        private String contractDetails;
        private String roomName;
        private String roomNameEn;
        private String signTime;
        private String signTimeEn;
        private String checkInTime;
        private String checkInTimeEn;
        /**
         * Unlike signTime and checkInTime, endTime has no En twin, so one value serves both
         * languages.
         */
        private String endTime;
        /**
         * A status code kept as text, not parsed here.
         */
        private String signStatus;

        public String getContractId() {
            return contractId;
        }

        public String getContractNo() {
            return contractNo;
        }

        /**
         * The amount is text, so any sum or formatting is done by the caller.
         */
        public String getContractAmount() {
            return contractAmount;
        }

        /**
         * Returns the link as received; opening or downloading it is up to the caller.
         */
        public String getContractDetails() {
            return contractDetails;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomNameEn() {
            return roomNameEn;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getSignTimeEn() {
            return signTimeEn;
        }

        public String getCheckInTime() {
            return checkInTime;
        }

        public String getCheckInTimeEn() {
            return checkInTimeEn;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSignStatus() {
            return signStatus;
        }
    }
}
