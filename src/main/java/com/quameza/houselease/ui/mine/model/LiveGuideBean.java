/*
 * Wraps a list of guide entries. Each entry holds name, content, type and sort strings, the first
 * two with En variants, plus a boolean show flag. Only accessors exist, and the list getter
 * returns the stored reference.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

public class LiveGuideBean {
    private List<RoomGuideBeansBean> roomGuideBeans;

    public List<RoomGuideBeansBean> getRoomGuideBeans() {
        return roomGuideBeans;
    }

    public void setRoomGuideBeans(List<RoomGuideBeansBean> roomGuideBeans) {
        this.roomGuideBeans = roomGuideBeans;
    }

    public static class RoomGuideBeansBean {

        private String guideContent;
        private String guideContentEn;
        private String guideName;
        private String guideNameEn;
        private String guideType;
        /**
         * sort is a String, so ordering by it as text differs from numeric order: 10 sorts before
         * 9.
         */
        private String sort;
        /**
         * This is a primitive, so it defaults to false and is never null, unlike the String
         * fields.
         */
        private boolean isShow;

        public String getGuideContent() {
            return guideContent;
        }

        public void setGuideContent(String guideContent) {
            this.guideContent = guideContent;
        }

        public String getGuideContentEn() {
            return guideContentEn;
        }

        public void setGuideContentEn(String guideContentEn) {
            this.guideContentEn = guideContentEn;
        }

        public String getGuideName() {
            return guideName;
        }

        public void setGuideName(String guideName) {
            this.guideName = guideName;
        }

        public String getGuideNameEn() {
            return guideNameEn;
        }

        public void setGuideNameEn(String guideNameEn) {
            this.guideNameEn = guideNameEn;
        }

        public String getGuideType() {
            return guideType;
        }

        public void setGuideType(String guideType) {
            this.guideType = guideType;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * The accessor pair follows the boolean bean pattern isShow/setShow, which makes the
         * property name show rather than isShow.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }
}
