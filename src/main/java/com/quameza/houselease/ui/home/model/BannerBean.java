package com.quameza.houselease.ui.home.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * One page of an image banner. type: 1 image, 2 image with video, 3 image with VR, 4 image with
 * video and VR.
 */
public class BannerBean extends SimpleBannerInfo {

    private String url;
    private int type;
    private String videoUrl;
    private String vrUrl;

    public BannerBean(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    @Override
    public Object getXBannerUrl() {
        return url;
    }
}
