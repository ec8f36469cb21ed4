/*
 * Carries two independent lists of service orders, one of WorkListBeanBean rows and one of
 * CleanListBeanBean rows, each set and read on its own. Every field in both row types is a String,
 * including ids, prices and times, so nothing is parsed or checked here and callers convert values
 * themselves. Both row types have appointmentTime, completeTime, houseId, roomId and userId. Work
 * rows add photo and video url strings and use work-prefixed names where clean rows use
 * cleaning-prefixed ones. Unset fields and lists read as null.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

public class DomesticBean {


    /**
     * Fields and accessors are interleaved in this class. workListBean and cleanListBean are
     * separate references, so setting one never touches the other.
     */
    private List<WorkListBeanBean> workListBean;

    /**
     * Returns the stored list itself, so adding or removing rows through it changes this bean.
     */
    public List<WorkListBeanBean> getWorkListBean() {
        return workListBean;
    }

    public void setWorkListBean(List<WorkListBeanBean> workListBean) {
        this.workListBean = workListBean;
    }

    private List<CleanListBeanBean> cleanListBean;

    public List<CleanListBeanBean> getCleanListBean() {
        return cleanListBean;
    }

    public void setCleanListBean(List<CleanListBeanBean> cleanListBean) {
        this.cleanListBean = cleanListBean;
    }

    /**
     * The row type for the clean list. It is a static nested class, so it can be created without a
     * DomesticBean instance.
     */
    public static class CleanListBeanBean {

        private String appointmentTime;
        /**
         * The price is text, so arithmetic or sorting on it needs parsing first, and the caller
         * must handle a null or non-numeric value. For example, sorting the strings 9 and 10 as
         * text puts 10 first.
         */
        private String cleanPrice;
        /**
         * Ids are strings, so equality checks must use equals rather than ==.
         */
        private String cleaningId;
        private String cleaningStatus;
        private String cleaningType;
        private String completeTime;
        private String houseId;
        private String orderContent;
        private String roomId;
        private String userId;

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getCleanPrice() {
            return cleanPrice;
        }

        public void setCleanPrice(String cleanPrice) {
            this.cleanPrice = cleanPrice;
        }

        public String getCleaningId() {
            return cleaningId;
        }

        public void setCleaningId(String cleaningId) {
            this.cleaningId = cleaningId;
        }

        public String getCleaningStatus() {
            return cleaningStatus;
        }

        public void setCleaningStatus(String cleaningStatus) {
            this.cleaningStatus = cleaningStatus;
        }

        public String getCleaningType() {
            return cleaningType;
        }

        public void setCleaningType(String cleaningType) {
            this.cleaningType = cleaningType;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * The row type for the work list. Besides the fields it has in common with the clean rows, it
     * adds photoImg_url and video_url, and their accessor names keep the underscore exactly.
     */
    public static class WorkListBeanBean {

        private String appointmentTime;
        private String completeTime;
        private String houseId;
        private String photoImg_url;
        private String roomId;
        private String userId;
        private String video_url;
        private String workContent;
        private String workId;
        /**
         * workPrice is text like cleanPrice and must also be parsed before it is summed or
         * compared.
         */
        private String workPrice;
        /**
         * Status and type are free strings, and no set of allowed values is enforced here.
         */
        private String workStatus;
        private String workType;


        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getPhotoImg_url() {
            return photoImg_url;
        }

        public void setPhotoImg_url(String photoImg_url) {
            this.photoImg_url = photoImg_url;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public String getWorkPrice() {
            return workPrice;
        }

        public void setWorkPrice(String workPrice) {
            this.workPrice = workPrice;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }
    }
}
