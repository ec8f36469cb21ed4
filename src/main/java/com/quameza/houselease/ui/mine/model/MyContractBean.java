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

    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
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
        private String endTime;
        private String signStatus;

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public String getContractDetails() {
            return contractDetails;
        }

        public void setContractDetails(String contractDetails) {
            this.contractDetails = contractDetails;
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

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getSignTimeEn() {
            return signTimeEn;
        }

        public void setSignTimeEn(String signTimeEn) {
            this.signTimeEn = signTimeEn;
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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }
    }
}
