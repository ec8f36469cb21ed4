/*
 * Models the latest-version reply: a download URL, release notes in two languages, a version
 * number and two flags, all strings read through getters.
 */
package com.quameza.houselease.ui.main.model;

/**
 * The latest app version; the flags are "1" for yes.
 */
public class VisionBean {

    private String appUrl;
    private String description;
    /**
     * English counterpart of description; the class does not choose between the two.
     */
    private String descriptionEn;
    private String isForcedUpdate;
    private String isNewVersion;
    private String versionNumber;

    public String getAppUrl() {
        return appUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getIsForcedUpdate() {
        return isForcedUpdate;
    }

    public String getIsNewVersion() {
        return isNewVersion;
    }

    public String getVersionNumber() {
        return versionNumber;
    }
}
