/*
 * Holds a single notice, a BullentBeanBean. Its eight String fields cover id, title and content
 * with En variants, a bulletinType, an isRead flag and a send time. MyMessageBean carries a list
 * of rows with the same fields. There is no logic beyond accessors, and the nested object is null
 * until set.
 */
package com.quameza.houselease.ui.mine.model;

public class MessageBean {


    private BullentBeanBean bullentBean;

    public BullentBeanBean getBullentBean() {
        return bullentBean;
    }

    public void setBullentBean(BullentBeanBean bullentBean) {
        this.bullentBean = bullentBean;
    }

    /**
     * This is separate from MyMessageBean.BullentBeansBean even though the fields are identical,
     * so a value of one can't be assigned to the other without copying each field.
     */
    public static class BullentBeanBean {

        private String bullentContent;
        private String bullentContentEn;
        private String bullentId;
        private String bullentTitle;
        private String bullentTitleEn;
        private String bulletinType;
        /**
         * isRead is text, not a boolean, so callers must compare strings with equals and handle
         * null.
         */
        private String isRead;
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
