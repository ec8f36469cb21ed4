/*
 * Holds one community's detail data: a block of apartment-level text, two int values, and two
 * lists of room entries typed by the nested classes below. Each member is a plain field behind a
 * getter and setter, with no logic, checks or defaults beyond Java's own. So both ints start at 0,
 * and every reference, including both lists, is null until set. Getters return the stored objects
 * themselves, so a caller who changes a returned list or nested bean changes this bean's state.
 */
package com.quameza.houselease.ui.housingresources.model;

import java.util.List;

public class CommunityDetailBean {

    /**
     * Null until set, so code that reads apartment text must check it first.
     */
    private AparmentDetailsBeanBean aparmentDetailsBean;
    /**
     * Because these are primitive ints, an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int wholeInt;
    private int rentsInt;
    /**
     * Both lists are stored by reference with no copy and no null check. A list that was never set
     * stays null rather than empty, so loops over getRentsRoomBean or getHouseListBean need a null
     * guard.
     */
    private List<RentsRoomBeanBean> rentsRoomBean;
    private List<HouseListBeanBean> houseListBean;

    public AparmentDetailsBeanBean getAparmentDetailsBean() {
        return aparmentDetailsBean;
    }

    public void setAparmentDetailsBean(AparmentDetailsBeanBean aparmentDetailsBean) {
        this.aparmentDetailsBean = aparmentDetailsBean;
    }

    public int getWholeInt() {
        return wholeInt;
    }

    public void setWholeInt(int wholeInt) {
        this.wholeInt = wholeInt;
    }

    public int getRentsInt() {
        return rentsInt;
    }

    public void setRentsInt(int rentsInt) {
        this.rentsInt = rentsInt;
    }

    /**
     * Returns the very list this bean holds, so adding or removing through it edits the bean.
     */
    public List<RentsRoomBeanBean> getRentsRoomBean() {
        return rentsRoomBean;
    }

    public void setRentsRoomBean(List<RentsRoomBeanBean> rentsRoomBean) {
        this.rentsRoomBean = rentsRoomBean;
    }

    public List<HouseListBeanBean> getHouseListBean() {
        return houseListBean;
    }

    public void setHouseListBean(List<HouseListBeanBean> houseListBean) {
        this.houseListBean = houseListBean;
    }

    /**
     * Element type of houseListBean. It has the same fields as RentsRoomBeanBean except
     * roomTypeEn, so code copying from that class into this one drops that value.
     */
    public static class HouseListBeanBean {

        private String description;
        private String descriptionEn;
        private String houseId;
        /**
         * Price and area are kept as Strings, so sorting or arithmetic needs parsing by the
         * caller, which must handle null and non-numeric text.
         */
        private String leasePrice;
        private String roomArea;
        private String roomId;
        private String roomImg;
        private String roomLable;
        /**
         * Most text fields here come with an En-suffixed twin; the bean stores both and picks
         * neither, leaving the choice to whoever reads it.
         */
        private String roomLableEn;
        private String roomName;
        private String roomNameEn;
        private String roomType;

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
    }

    /**
     * Element type of rentsRoomBean. As a static nested class, it can be created and filled
     * without any CommunityDetailBean instance.
     */
    public static class RentsRoomBeanBean {

        private String description;
        private String descriptionEn;
        private String houseId;
        private String leasePrice;
        private String roomArea;
        private String roomId;
        private String roomImg;
        private String roomLable;
        private String roomLableEn;
        private String roomName;
        private String roomNameEn;
        private String roomType;
        /**
         * Only this entry type, not HouseListBeanBean, carries an En twin for roomType.
         */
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
     * Apartment-level text for the community. Every field is a String with an En twin, and none is
     * checked, trimmed or defaulted on set.
     */
    public static class AparmentDetailsBeanBean {

        private String aparmentAddress;
        private String aparmentAddressEn;
        private String aparmentImg;
        private String aparmentLable;
        private String aparmentLableEn;
        private String aparmentName;
        private String aparmentNameEn;
        /**
         * These two fields are spelled apartment..., unlike this class's other aparment... fields.
         * Each accessor name follows its field exactly, so both spellings are part of the getter
         * and setter names callers use.
         */
        private String apartmentSurvey;
        private String apartmentSurveyEn;
        /**
         * The supFacilities pair is the last text of this block; like the rest, a null passed to
         * its setter is stored as given.
         */
        private String supFacilities;
        private String supFacilitiesEn;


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

        public String getApartmentSurvey() {
            return apartmentSurvey;
        }

        public void setApartmentSurvey(String apartmentSurvey) {
            this.apartmentSurvey = apartmentSurvey;
        }

        public String getApartmentSurveyEn() {
            return apartmentSurveyEn;
        }

        public void setApartmentSurveyEn(String apartmentSurveyEn) {
            this.apartmentSurveyEn = apartmentSurveyEn;
        }

        public String getSupFacilities() {
            return supFacilities;
        }

        public void setSupFacilities(String supFacilities) {
            this.supFacilities = supFacilities;
        }

        public String getSupFacilitiesEn() {
            return supFacilitiesEn;
        }

        public void setSupFacilitiesEn(String supFacilitiesEn) {
            this.supFacilitiesEn = supFacilitiesEn;
        }
    }
}
