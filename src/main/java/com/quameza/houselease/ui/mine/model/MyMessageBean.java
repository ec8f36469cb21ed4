/*
 * Wraps a list of notice rows of type BullentBeansBean. Each row has eight String fields: id,
 * title and content with En variants, bulletinType, isRead and sendTime. It mirrors MessageBean,
 * which holds one notice rather than a list. Only accessors exist.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

public class MyMessageBean {
    private List<BullentBeansBean> bullentBeans;

    /**
     * Returns the stored list itself, so changes made through it alter this bean. It is null until
     * setBullentBeans is called, so callers must check before iterating.
     */
    public List<BullentBeansBean> getBullentBeans() {
        return bullentBeans;
    }

    public void setBullentBeans(List<BullentBeansBean> bullentBeans) {
        this.bullentBeans = bullentBeans;
    }

    public static class BullentBeansBean {

        private String bullentContent;
        private String bullentContentEn;
        private String bullentId;
        private String bullentTitle;
        private String bullentTitleEn;
        private String bulletinType;
        /**
         * isRead is stored as a String, so any read or unread test is a string comparison done by
         * the caller.
         */
        private String isRead;
        /**
         * sendTime is raw text, so ordering rows by it as strings only matches time order if every
         * value has the same fixed-width format.
         */
        private String sendTime;

        public String getBullentContent() {
            return bullentContent;
        }

        public void setBullentContent(String bullentContent) {
            this.bullentContent = bullentContent;
        }

        public String getBullentContentEn() {
            return bullentContentEn;
        }

        public void setBullentContentEn(String bullentContentEn) {
            this.bullentContentEn = bullentContentEn;
        }

        public String getBullentId() {
            return bullentId;
        }

        public void setBullentId(String bullentId) {
            this.bullentId = bullentId;
        }

        public String getBullentTitle() {
            return bullentTitle;
        }

        public void setBullentTitle(String bullentTitle) {
            this.bullentTitle = bullentTitle;
        }

        public String getBullentTitleEn() {
            return bullentTitleEn;
        }

        public void setBullentTitleEn(String bullentTitleEn) {
            this.bullentTitleEn = bullentTitleEn;
        }

        public String getBulletinType() {
            return bulletinType;
        }

        public void setBulletinType(String bulletinType) {
            this.bulletinType = bulletinType;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }
    }
}
