/*
 * Holds a user as parsed from the server's JSON and keeps the signed-in one in shared preferences
 * as a JSON string. getUserInfos parses that string anew on each call and setUserInfos overwrites
 * it, so a change to a returned bean lasts only once it is passed back to setUserInfos.
 */
package com.quameza.houselease.common.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quameza.houselease.common.utils.Constans;
import com.zhowin.baselibrary.utils.SPUtils;

/**
 * The server's answer of a user; the signed-in user is kept across starts under
 * Constans.USER_INFO.
 */
public class UserInfo {
    /**
     * Gson fills this from the JSON key of the same name.
     */
    private UserInfoBean userInfoBean;

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /**
     * @return the signed-in user, or null when nobody is signed in
     */
    public static UserInfoBean getUserInfos() {
        String json = SPUtils.getString(Constans.USER_INFO);
        // An empty string, which setUserInfos(null) stores, reads as nobody signed in.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfoBean.class);
    }

    public static void setUserInfos(UserInfoBean bean) {
        // Passing null signs the user out by storing an empty string.
        SPUtils.set(Constans.USER_INFO, bean == null ? "" : new Gson().toJson(bean));
    }

    /**
     * Gson fills these fields by name, both from the server and from the saved string, so renaming
     * one leaves it null on both paths.
     */
    public static class UserInfoBean {
        private String userId;
        private String userName;
        private String userPhone;
        private String nickName;
        private String headImg;
        private String userSex;
        private String email;
        private String nationality;
        private String permitType;
        private String permitNumber;
        private String expireTime;
        private String ischeckIn;
        private String roomId;
        private String houseId;
        private String hxInfo;
        /**
         * Kept as text; it must be parsed before use as a number.
         */
        private String unReadCount;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getEmail() {
            return email;
        }

        public String getNationality() {
            return nationality;
        }

        public String getPermitType() {
            return permitType;
        }

        public String getPermitNumber() {
            return permitNumber;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getIscheckIn() {
            return ischeckIn;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHxInfo() {
            return hxInfo;
        }

        public String getUnReadCount() {
            return unReadCount;
        }
    }
}
