/*
 * Groups three lists for one home-screen payload: room entries, apartment entries and banner
 * entries, each typed by its own static nested class. The outer getters return the very list that
 * was set, and null until a setter runs. Every entry field is a plain String with a matching
 * getter and setter, and no method checks, converts or links values. Banner entries also extend
 * the XBanner library's SimpleBannerInfo, so a list of them has that library's banner data type.
 */
package com.quameza.houselease.ui.home.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class HomeBean {

    /**
     * The lists have no default, so a list that was never set reads as null while an empty list
     * that was set reads as empty; callers need to handle both.
     */
    private List<IndexRoomBeansBean> indexRoomBeans;
    private List<IndexAparmentBeansBean> indexAparmentBeans;

    private List<BannerBeanListBean> bannerBeanList;

    /**
     * Returns the stored reference, not a copy, so adding to or clearing the result changes this
     * bean's list.
     */
    public List<IndexRoomBeansBean> getIndexRoomBeans() {
        return indexRoomBeans;
    }

    public void setIndexRoomBeans(List<IndexRoomBeansBean> indexRoomBeans) {
        this.indexRoomBeans = indexRoomBeans;
    }

    public List<IndexAparmentBeansBean> getIndexAparmentBeans() {
        return indexAparmentBeans;
    }

    public void setIndexAparmentBeans(List<IndexAparmentBeansBean> indexAparmentBeans) {
        this.indexAparmentBeans = indexAparmentBeans;
    }

    public List<BannerBeanListBean> getBannerBeanList() {
        return bannerBeanList;
    }

    public void setBannerBeanList(List<BannerBeanListBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
    }

    /**
     * Thirteen String fields describe one room entry; houseId and roomId are held side by side, so
     * each entry carries both ids.
     */
    public static class IndexRoomBeansBean {

        private String description;
        private String descriptionEn;
        private String houseId;
        /**
         * leasePrice and roomArea are Strings, so arithmetic needs explicit parsing, and sorting
         * them as text puts "1200" before "800".
         */
        private String leasePrice;
        private String roomArea;
        private String roomId;
        private String roomImg;
        private String roomLable;
        /**
         * Each field with an En twin is held twice, and each setter writes only its own field, so
         * updating roomLable leaves roomLableEn unchanged.
         */
        private String roomLableEn;
        private String roomName;
        private String roomNameEn;
        private String roomType;
        private String roomTypeEn;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescriptionEn() {
            return descriptionEn;
        }

        public void setDescriptionEn(String descriptionEn) {
            this.descriptionEn = descriptionEn;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(String leasePrice) {
            this.leasePrice = leasePrice;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public void setRoomArea(String roomArea) {
            this.roomArea = roomArea;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomImg() {
            return roomImg;
        }

        public void setRoomImg(String roomImg) {
            this.roomImg = roomImg;
        }

        public String getRoomLable() {
            return roomLable;
        }

        public void setRoomLable(String roomLable) {
            this.roomLable = roomLable;
        }

        public String getRoomLableEn() {
            return roomLableEn;
        }

        public void setRoomLableEn(String roomLableEn) {
            this.roomLableEn = roomLableEn;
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

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getRoomTypeEn() {
            return roomTypeEn;
        }

        public void setRoomTypeEn(String roomTypeEn) {
            this.roomTypeEn = roomTypeEn;
        }
    }

    /**
     * Nine String fields for one apartment entry, each with its own getter and setter and no logic
     * across fields.
     */
    public static class IndexAparmentBeansBean {

        private String aparmentAddress;
        private String aparmentAddressEn;
        private String aparmentId;
        private String aparmentImg;
        private String aparmentLable;
        private String aparmentLableEn;
        private String aparmentName;
        private String aparmentNameEn;
        /**
         * lowPrice is a String like the room prices, so comparing entries by it as text ranks "95"
         * above "100".
         */
        private String lowPrice;

        public String getAparmentAddress() {
            return aparmentAddress;
        }

        public void setAparmentAddress(String aparmentAddress) {
            this.aparmentAddress = aparmentAddress;
        }

        public String getAparmentAddressEn() {
            return aparmentAddressEn;
        }

        public void setAparmentAddressEn(String aparmentAddressEn) {
            this.aparmentAddressEn = aparmentAddressEn;
        }

        public String getAparmentId() {
            return aparmentId;
        }

        public void setAparmentId(String aparmentId) {
            this.aparmentId = aparmentId;
        }

        public String getAparmentImg() {
            return aparmentImg;
        }

        public void setAparmentImg(String aparmentImg) {
            this.aparmentImg = aparmentImg;
        }

        public String getAparmentLable() {
            return aparmentLable;
        }

        public void setAparmentLable(String aparmentLable) {
            this.aparmentLable = aparmentLable;
        }

        public String getAparmentLableEn() {
            return aparmentLableEn;
        }

        public void setAparmentLableEn(String aparmentLableEn) {
            this.aparmentLableEn = aparmentLableEn;
        }

        public String getAparmentName() {
            return aparmentName;
        }

        public void setAparmentName(String aparmentName) {
            this.aparmentName = aparmentName;
        }

        public String getAparmentNameEn() {
            return aparmentNameEn;
        }

        public void setAparmentNameEn(String aparmentNameEn) {
            this.aparmentNameEn = aparmentNameEn;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(String lowPrice) {
            this.lowPrice = lowPrice;
        }
    }

    /**
     * Extends SimpleBannerInfo so instances match the XBanner library's banner data type; the four
     * fields below are kept here alongside whatever the base class holds.
     */
    public static class BannerBeanListBean extends SimpleBannerInfo {
        private String bannerDetails;
        private String bannerImg;
        private String bannerType;
        private String httpUrl;

        public String getBannerDetails() {
            return bannerDetails;
        }

        public void setBannerDetails(String bannerDetails) {
            this.bannerDetails = bannerDetails;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getBannerType() {
            return bannerType;
        }

        public void setBannerType(String bannerType) {
            this.bannerType = bannerType;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        /**
         * Overridden to return null, so none of this bean's fields are returned through the
         * inherited hook; bannerImg and httpUrl are reachable only through their own getters.
         */
        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }
}
