package com.quameza.houselease.ui.main.model;

/**
 * Answer of the SMS code request.
 */
public class SmsBean {

    private VerificationBeanBean verificationBean;

    public VerificationBeanBean getVerificationBean() {
        return verificationBean;
    }

    public void setVerificationBean(VerificationBeanBean verificationBean) {
        this.verificationBean = verificationBean;
    }

    /**
     * sendTime is "yyyy-MM-dd HH:mm".
     */
    public static class VerificationBeanBean {

        private String sendTime;
        private String verificationCode;

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getVerificationCode() {
            return verificationCode;
        }

        public void setVerificationCode(String verificationCode) {
            this.verificationCode = verificationCode;
        }
    }
}
