/*
 * Shows one thumbnail per grid cell for the maintenance list's videos and photos, with the play
 * marker shown only on videos.
 */
package com.quameza.houselease.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.ImgAndVideoBean;
import com.quameza.houselease.common.utils.GlideUtils;

import java.util.List;

public class MaintainServiceImgAdapter extends BaseQuickAdapter<ImgAndVideoBean, BaseViewHolder> {

    public MaintainServiceImgAdapter(List<ImgAndVideoBean> data) {
        super(R.layout.item_maintain_service_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgAndVideoBean item) {
        helper.setGone(R.id.play, !item.isVideo());
        // Every ".mp4" in a video's path is replaced by ".png" to get its thumbnail, so
        // "x/clip.mp4" loads "x/clip.png"; photos load their path as given.
        if (item.isVideo()) {
            GlideUtils.loadImage(getContext(), item.getPath().replace(".mp4", ".png"), helper.getView(R.id.img));
        } else {
            GlideUtils.loadImage(getContext(), item.getPath(), helper.getView(R.id.img));
        }
    }
}
