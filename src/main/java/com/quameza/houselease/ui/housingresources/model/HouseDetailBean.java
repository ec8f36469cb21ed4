/*
 * Holds one room's detail data together with its apartment, two String flags, and a list of
 * related rooms, all as plain fields behind getters and setters with no logic. The outer class and
 * every nested class implement Serializable, so an instance and everything it refers to can go
 * through Java serialization. That only works while every field type reachable from it stays
 * serializable. References default to null, and getters return the stored objects rather than
 * copies.
 */
package com.quameza.houselease.ui.housingresources.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances written before the change then
 * fail to read back with InvalidClassException.
 */
public class HouseDetailBean implements Serializable{

    private AparmentInfoBeanBean aparmentInfoBean;
    /**
     * isAppointment and isCollection are Strings rather than booleans. Callers must compare text
     * and handle null, and this class defines no allowed values.
     */
    private String isAppointment;
    private RoomDetailsBeanBean roomDetailsBean;
    private String isCollection;
    /**
     * Serializing this bean also writes this list, so the list object must itself be serializable,
     * as ArrayList is. Otherwise writing fails with NotSerializableException.
     */
    private List<RelationRoomBean> relationRoom;

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public RoomDetailsBeanBean getRoomDetailsBean() {
        return roomDetailsBean;
    }

    public void setRoomDetailsBean(RoomDetailsBeanBean roomDetailsBean) {
        this.roomDetailsBean = roomDetailsBean;
    }

    public String getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(String isAppointment) {
        this.isAppointment = isAppointment;
    }

    public AparmentInfoBeanBean getAparmentInfoBean() {
        return aparmentInfoBean;
    }

    public void setAparmentInfoBean(AparmentInfoBeanBean aparmentInfoBean) {
        this.aparmentInfoBean = aparmentInfoBean;
    }

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<RelationRoomBean> getRelationRoom() {
        return relationRoom;
    }

    public void setRelationRoom(List<RelationRoomBean> relationRoom) {
        this.relationRoom = relationRoom;
    }

    /**
     * Related-room entry with the same thirteen fields as CommunityDetailBean.RentsRoomBeanBean.
     * It is a separate type and also Serializable, so moving data between the two means copying
     * field by field.
     */
    public static class RelationRoomBean implements Serializable{

        private String description;
        private String descriptionEn;
        private String houseId;
        /**
         * leasePrice and roomArea are Strings, so any numeric use needs parsing and null handling
         * by the caller.
         */
        private String leasePrice;
        private String roomArea;
        private String roomId;
        private String roomImg;
        private String roomLable;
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
     * Apartment summary. It adds aparmentId to the name, address, image and label fields that
     * CommunityDetailBean.AparmentDetailsBeanBean also has, but lacks that class's survey and
     * facilities fields.
     */
    public static class AparmentInfoBeanBean implements Serializable{

        private String aparmentAddress;
        private String aparmentAddressEn;
        private String aparmentImg;
        private String aparmentId;
        private String aparmentLable;
        private String aparmentLableEn;
        private String aparmentName;
        private String aparmentNameEn;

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

        public String getAparmentImg() {
            return aparmentImg;
        }

        public void setAparmentImg(String aparmentImg) {
            this.aparmentImg = aparmentImg;
        }

        public String getAparmentId() {
            return aparmentId;
        }

        public void setAparmentId(String aparmentId) {
            this.aparmentId = aparmentId;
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
    }

    /**
     * Full room record and the largest type here. It is storage only, and every field is a String,
     * including floor, orientation, price and area.
     */
    public static class RoomDetailsBeanBean implements Serializable{

        /**
         * The capitalised field gives accessors getVRUrl and setVRUrl. Under JavaBeans naming, the
         * property is VRUrl, not vRUrl, because its first two letters are capitals, so anything
         * mapping by property name must use that form.
         */
        private String VRUrl;
        /**
         * Language pairs in this class use two suffix styles: Ch and En for configureInfos and
         * roomInformations, and no suffix and En for the other pairs.
         */
        private String configureInfosCh;
        private String configureInfosEn;
        private String description;
        private String descriptionEn;
        private String traitDescription;
        private String traitDescriptionEn;
        private String houseId;
        private String leasePrice;
        private String roomArea;
        private String roomFloor;
        private String roomId;
        private String roomImg;
        private String roomInformationsCh;
        private String roomInformationsEn;
        private String roomLable;
        private String roomLableEn;
        private String roomName;
        private String roomNameEn;
        private String roomOrientation;
        private String roomType;
        /**
         * urlPrefix is stored next to the image, video and VR fields, but nothing in this class
         * joins it to them; any combining is left to the reader.
         */
        private String urlPrefix;
        private String videoUrl;
        private String saleName;

        public String getVRUrl() {
            return VRUrl;
        }

        public void setVRUrl(String VRUrl) {
            this.VRUrl = VRUrl;
        }

        public String getConfigureInfosCh() {
            return configureInfosCh;
        }

        public void setConfigureInfosCh(String configureInfosCh) {
            this.configureInfosCh = configureInfosCh;
        }

        public String getConfigureInfosEn() {
            return configureInfosEn;
        }

        public void setConfigureInfosEn(String configureInfosEn) {
            this.configureInfosEn = configureInfosEn;
        }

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

        public String getTraitDescription() {
            return traitDescription;
        }

        public void setTraitDescription(String traitDescription) {
            this.traitDescription = traitDescription;
        }

        public String getTraitDescriptionEn() {
            return traitDescriptionEn;
        }

        public void setTraitDescriptionEn(String traitDescriptionEn) {
            this.traitDescriptionEn = traitDescriptionEn;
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

        public String getRoomFloor() {
            return roomFloor;
        }

        public void setRoomFloor(String roomFloor) {
            this.roomFloor = roomFloor;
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

        public String getRoomInformationsCh() {
            return roomInformationsCh;
        }

        public void setRoomInformationsCh(String roomInformationsCh) {
            this.roomInformationsCh = roomInformationsCh;
        }

        public String getRoomInformationsEn() {
            return roomInformationsEn;
        }

        public void setRoomInformationsEn(String roomInformationsEn) {
            this.roomInformationsEn = roomInformationsEn;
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

        public String getRoomOrientation() {
            return roomOrientation;
        }

        public void setRoomOrientation(String roomOrientation) {
            this.roomOrientation = roomOrientation;
        }

        /**
         * Unlike RelationRoomBean, this record has no roomTypeEn, so only this single roomType
         * value is available here.
         */
        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getUrlPrefix() {
            return urlPrefix;
        }

        public void setUrlPrefix(String urlPrefix) {
            this.urlPrefix = urlPrefix;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * saleName, like roomFloor and roomOrientation, has no En twin, and its setter stores any
         * value, null included, without checks.
         */
        public String getSaleName() {
            return saleName;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }
    }
}
