// Stand-in for the customer-service SDK's VisitorInfo: who the visitor is, set fluently; the name,
// phone and email are kept.
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

public class VisitorInfo implements Serializable {
    private String name;
    private String phone;
    private String email;

    /**
     * This stub drops nickName, qq, companyName and description, which the SDK's VisitorInfo
     * keeps.
     */
    public VisitorInfo nickName(String nickName) {
        return this;
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo qq(String qq) {
        return this;
    }

    public VisitorInfo phone(String phone) {
        this.phone = phone;
        return this;
    }

    public VisitorInfo companyName(String companyName) {
        return this;
    }

    public VisitorInfo description(String description) {
        return this;
    }

    public VisitorInfo email(String email) {
        this.email = email;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
