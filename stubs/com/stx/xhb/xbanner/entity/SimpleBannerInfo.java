// Stand-in for XBanner's com.stx.xhb.xbanner.entity.SimpleBannerInfo: the base of a banner's data items.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
