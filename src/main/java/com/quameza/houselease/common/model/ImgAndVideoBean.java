package com.quameza.houselease.common.model;

/**
 * A picked photo or video: its path (or URL) and whether it is a video.
 */
public class ImgAndVideoBean {
    private String path;
    private boolean isVideo;

    public ImgAndVideoBean(String path, boolean isVideo) {
        this.path = path;
        this.isVideo = isVideo;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return isVideo;
    }
}
