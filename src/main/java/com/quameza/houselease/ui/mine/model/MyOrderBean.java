/*
 * Wraps a list of bill rows of type UserBillBeansBean, each with nineteen String fields for
 * amounts, times, ids, titles, type, status, a return reason and an image. Every field is text, so
 * sums, comparisons and status checks all need parsing or string matching in the caller. Nothing
 * is computed here; for example, totalAccount is stored as given and is not derived from the other
 * account fields. The list getter returns the stored reference and is null until set.
 */
package com.quameza.houselease.ui.mine.model;

import java.util.List;

public class MyOrderBean {

    private List<UserBillBeansBean> userBillBeans;

    public List<UserBillBeansBean> getUserBillBeans() {
        return userBillBeans;
    }

    public void setUserBillBeans(List<UserBillBeansBean> userBillBeans) {
        this.userBillBeans = userBillBeans;
    }

    /**
     * A static nested row type whose accessors are not in field order. For example, setAuditTime
     * sits after the billTitleEn pair, and billImg's pair comes first, so look up accessors by
     * name rather than position.
     */
    public static class UserBillBeansBean {

        /**
         * The account fields are strings, so adding them with + concatenates instead of summing.
         * For example, 10 and 5 give 105 rather than 15, so parse them first.
         */
        private String airCleanAccount;
        private String auditTime;
        private String auditTimeEn;
        private String billAccount;
        private String billId;
        private String billMonth;
        private String billTitle;
        private String billTitleEn;
        private String billType;
        private String cleaningAccount;
        private String endTime;
        private String entryStaus;
        /**
         * last_pay and entryStaus keep their spelling in both the field and accessor names, so
         * callers must use getLast_pay and getEntryStaus exactly.
         */
        private String last_pay;
        private String otherAccount;
        /**
         * returnReason is null until set, and nothing here ties it to any particular entryStaus
         * value.
         */
        private String returnReason;
        /**
         * startTime and endTime are raw text, and no check here keeps the start before the end.
         */
        private String startTime;
        private String totalAccount;
        private String workAccount;
        /**
         * Here billImg is a single String, whereas in ReceiptBean billImg is a list.
         */
        private String billImg;

        public String getBillImg() {
            return billImg;
        }

        public void setBillImg(String billImg) {
            this.billImg = billImg;
        }

        public String getAirCleanAccount() {
            return airCleanAccount;
        }

        public void setAirCleanAccount(String airCleanAccount) {
            this.airCleanAccount = airCleanAccount;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getAuditTimeEn() {
            return auditTimeEn;
        }

        public void setAuditTimeEn(String auditTimeEn) {
            this.auditTimeEn = auditTimeEn;
        }

        public String getBillTitleEn() {
            return billTitleEn;
        }

        public void setBillTitleEn(String billTitleEn) {
            this.billTitleEn = billTitleEn;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getBillAccount() {
            return billAccount;
        }

        public void setBillAccount(String billAccount) {
            this.billAccount = billAccount;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getBillMonth() {
            return billMonth;
        }

        public void setBillMonth(String billMonth) {
            this.billMonth = billMonth;
        }

        public String getBillTitle() {
            return billTitle;
        }

        public void setBillTitle(String billTitle) {
            this.billTitle = billTitle;
        }

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public String getCleaningAccount() {
            return cleaningAccount;
        }

        public void setCleaningAccount(String cleaningAccount) {
            this.cleaningAccount = cleaningAccount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEntryStaus() {
            return entryStaus;
        }

        public void setEntryStaus(String entryStaus) {
            this.entryStaus = entryStaus;
        }

        public String getLast_pay() {
            return last_pay;
        }

        public void setLast_pay(String last_pay) {
            this.last_pay = last_pay;
        }

        public String getOtherAccount() {
            return otherAccount;
        }

        public void setOtherAccount(String otherAccount) {
            this.otherAccount = otherAccount;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTotalAccount() {
            return totalAccount;
        }

        public void setTotalAccount(String totalAccount) {
            this.totalAccount = totalAccount;
        }

        public String getWorkAccount() {
            return workAccount;
        }

        public void setWorkAccount(String workAccount) {
            this.workAccount = workAccount;
        }
    }
}
