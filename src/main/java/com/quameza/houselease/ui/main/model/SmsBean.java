/*
 * Models the reply to an SMS code request as one nested object whose send time and code are read
 * as strings through getters.
 */
package com.quameza.houselease.ui.main.model;

/**
 * Answer of the SMS code request.
 */
public class SmsBean {

    /**
     * Null when the reply carries no such object.
     */
    private VerificationBeanBean verificationBean;

    public VerificationBeanBean getVerificationBean() {
        return verificationBean;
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

        public String getVerificationCode() {
            return verificationCode;
        }
    }
}
